/*
 * Checks the site for a newer build of the app. fetchLatest runs on the IO dispatcher, reads the
 * site's latest.json and compares its versionCode with the installed package's. It returns an
 * UpdateRequest only when the announced build is newer.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The site's latest.json: where a newer release is announced. */
class UpdateSource(private val context: Context, private val client: OkHttpClient) {
    /**
     * With no collector, an emitted value is dropped. The one extra buffer slot lets tryEmit
     * succeed while a collector is still busy with the previous value.
     */
    val urls = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The release announced by [url], or null when there is none newer than the installed one. */
    suspend fun fetchLatest(url: String): UpdateRequest? = withContext(Dispatchers.IO) {
        // A blank site, as VoiceSettings gives before the first login, means no check at all.
        if (url.isBlank()) return@withContext null
        // Trailing slashes are cut first, so a site ending in '/' does not produce a doubled slash
        // before latest.json.
        val latest = (url.trimEnd('/') + LATEST).toHttpUrl()
        // The call blocks, which is why the whole body runs on Dispatchers.IO. use closes the
        // response on every path, the early null return included.
        val json = client.newCall(Request.Builder().url(latest).build()).execute().use { r ->
            if (!r.isSuccessful) return@withContext null
            JSONObject(r.body!!.string())
        }
        // A missing or non-numeric versionCode, or a missing versionName below, throws
        // JSONException out of fetchLatest.
        val versionCode = json.getInt("versionCode")
        // An equal version also counts as nothing new, so reinstalling the same build is never
        // offered.
        if (versionCode <= installedVersion()) return@withContext null
        // The APK link is resolved against the latest.json address. A relative name such as the
        // default webvoice.apk lands beside latest.json, while a full address is kept. A link that
        // cannot be resolved gives null.
        val apk = latest.resolve(json.optString("url", "webvoice.apk"))?.toString() ?: return@withContext null
        UpdateRequest(versionCode, json.getString("versionName"), apk, json.optBoolean("mandatory", false))
    }

    /**
     * Reads the installed package's version code, using the long form where the platform offers
     * it.
     */
    private fun installedVersion(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    companion object {
        const val LATEST = "/latest.json"
    }
}
