package unnamed;

/**
 * The three times App sets on its one HTTP client, in milliseconds.
 */
public final class HttpClientBuilder {
    public long connectTimeoutMillis;
    public long readTimeoutMillis;
    public long pingIntervalMillis;
}
