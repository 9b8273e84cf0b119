package unnamed;

import java.util.Map;

/**
 * What a parser gets besides the JSON body: the status and the response's Set-Cookie headers,
 * keyed by cookie name (the first header of each name wins).
 */
public final class ApiResponse {
    public final int code;
    public final Map<String, String> cookies;

    public ApiResponse(int code, Map<String, String> cookies) {
        this.code = code;
        this.cookies = cookies;
    }
}
