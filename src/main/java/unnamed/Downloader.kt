package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Fetches the announced APK into the updates cache; every failure becomes an [ApkVerificationException]. */
class Downloader(private val client: OkHttpClient) {
    suspend fun download(request: UpdateRequest, file: File) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        val part = File(file.path + ".part")
        val call = client.newCall(Request.Builder().url(request.url).build())
        // Cancelling the job (dismiss) closes the socket, so a blocked read returns at once.
        val canceller = launch { try { awaitCancellation() } finally { call.cancel() } }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw ApkVerificationException("Falha ao baixar a atualização (HTTP ${response.code}).")
                part.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
            if (!part.renameTo(file)) throw IOException("rename")
        } catch (e: IOException) {
            coroutineContext.ensureActive()
            throw ApkVerificationException("Falha ao baixar a atualização (${e.message ?: e.javaClass.simpleName}).")
        } finally {
            part.delete()
            canceller.cancel()
        }
    }
}
