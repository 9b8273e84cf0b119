package unnamed;

/**
 * App's name for HttpClientConfig.
 */
public final class HttpClient extends HttpClientConfig {
    public HttpClient(HttpClientBuilder config) {
        super(config);
    }
}
