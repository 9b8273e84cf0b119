// Stand-in for the website's update files: /latest.json and the APK it names, as a test publishes them.
package site;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;

public final class UpdateFiles {
    private UpdateFiles() {}

    private static volatile JSONObject latest;
    private static volatile byte[] apk;

    /** Publishes a release: latest.json announces it, and its APK is served next to it. */
    public static void publish(int versionCode, String versionName, byte[] apkBytes, boolean mandatory) {
        try {
            latest = new JSONObject().put("versionCode", versionCode).put("versionName", versionName)
                    .put("url", "webvoice-" + versionCode + ".apk").put("mandatory", mandatory);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        apk = apkBytes;
    }

    /** Takes the release down: both paths answer 404 again. */
    public static void clear() {
        latest = null;
        apk = null;
    }

    /** The response for /latest.json or the published APK, or null when the path is not one of them. */
    public static MockResponse serve(RecordedRequest r) {
        final JSONObject release = latest;
        final String path = r.getPath() == null ? "" : r.getPath().replaceFirst("\\?.*", "");
        if (path.equals("/latest.json")) {
            return release == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "application/json").setBody(release.toString());
        }
        if (path.matches("/webvoice-\\d+\\.apk")) {
            if (release == null || !path.equals("/" + release.optString("url"))) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(apk));
        }
        return null;
    }
}
