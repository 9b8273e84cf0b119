package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client, built from an HttpClientBuilder.
 */
public class HttpClientConfig extends OkHttpClient {
    public HttpClientConfig(HttpClientBuilder config) {
        super(new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .pingInterval(config.pingIntervalMillis, TimeUnit.MILLISECONDS));
    }
}
