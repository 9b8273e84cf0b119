package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's calls to the site. Each runs on the calling thread and never throws: a failure comes
 * back as an HttpErrorResult.
 */
public final class HttpCallFactory {
    public final OkHttpClient client;

    public HttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Runs the request. A 2xx JSON body goes to parser with the status and cookies; any other
     * status gives the body's "error" text (or "HTTP <code>"); a network or JSON failure gives
     * status 0.
     */
    public final HttpResult call(Request request, Function2 parser) {
        try (Response response = this.client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            int code = response.code();
            if (!response.isSuccessful()) {
                JSONObject error = null;
                try {
                    error = new JSONObject(text);
                } catch (JSONException ignored) {
                    // Not JSON: the status alone describes the failure.
                }
                return new HttpErrorResult(error != null ? error.optString("error", "HTTP " + code) : "HTTP " + code, code);
            }
            JSONObject json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            Map<String, String> cookies = new LinkedHashMap<>();
            for (String header : response.headers("Set-Cookie")) {
                int equals = header.indexOf('=');
                cookies.putIfAbsent(equals > 0 ? header.substring(0, equals).trim() : header, header);
            }
            return (HttpResult) parser.invoke(new ApiResponse(code, cookies), json);
        } catch (IOException | JSONException e) {
            return new HttpErrorResult(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName(), 0);
        }
    }

    /**
     * Logs in with the code from /voz at site. create asks the site to create the account
     * ("Criar e entrar"). Success holds a SessionLogin; the caller stores its cookie. An empty
     * code is refused without asking the site.
     */
    public final HttpResult login(String site, String code, boolean create) {
        if (code.trim().isEmpty()) {
            return new HttpErrorResult("Digite o código do /voz.", 0);
        }
        HttpUrl url = HttpUrl.parse(site.trim().replaceAll("/+$", "") + "/api/login");
        if (url == null) {
            return new HttpErrorResult("Endereço do site inválido.", 0);
        }
        try {
            JSONObject json = new JSONObject().put("code", code);
            if (create) {
                json.put("create", true);
            }
            RequestBody body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
            return call(new Request.Builder().url(url).post(body).build(), new TaskDispatcher(2));
        } catch (JSONException e) {
            return new HttpErrorResult(e.getMessage(), 0);
        }
    }
}
