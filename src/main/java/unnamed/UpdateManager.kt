/*
 * Runs an app self-update as a state machine published through a StateFlow. Each URL from the
 * update source triggers a deduplicated fetch, and a version newer than the dismissed one moves
 * the state to available. startDownload then downloads, verifies and installs in one replaceable
 * job. Installation streams the APK into a PackageInstaller session and commits it with a
 * broadcast PendingIntent for the app's own UPDATE_STATUS action. A SharedPreferences marker
 * records the version handed to the installer.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock

import dev.ralvizo.webvoice.app.App

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

/**
 * Orquestra o pipeline checagem -> download -> verificacao -> instalacao.
 *
 * A instalacao passa sempre pela confirmacao nativa do Android; o app apenas
 * entrega o APK ja verificado ao instalador.
 */
class UpdateManager(
    @JvmField val app: App,
    val downloader: Downloader,
    val updateSource: UpdateSource,
) {
    /**
     * SupervisorJob keeps a failing child from cancelling the URL collector or other jobs, and
     * children start on the main thread unless they switch context.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val state = StateFlowRef<UpdateState>(UpdateIdle)
    val stateFlow: StateFlow<UpdateState> = state.asStateFlow()

    /**
     * Holds the running download pipeline, so a new startDownload or a dismiss can cancel it.
     */
    var downloadJob: Job? = null

    // Versao que o usuario adiou anteriormente; suprime o prompt ate uma versao
    // MAIS NOVA ser anunciada.
    var dismissedVersion: Int = 0

    // Checagens repetidas da mesma URL sao deduplicadas com janela de 30min.
    var lastCheckElapsedMs: Long = 0L
    /**
     * Only the last URL is remembered, so alternating between two URLs fetches every time.
     */
    var lastCheckUrl: String? = null

    init {
        // Agenda uma checagem sempre que uma URL de atualizacao e publicada.
        scope.launch(Dispatchers.IO) {
            updateSource.urls.collect { url -> checkForUpdate(url) }
        }
    }

    /**
     * Idle and Installed carry no request, and every other state keeps the request it was built
     * for. Download and dismiss act on whatever update the current state refers to.
     */
    fun currentUpdate(): UpdateRequest? = when (val s = state.value) {
        is UpdateIdle -> null
        is UpdateAvailable -> s.update
        is UpdateDownloading -> s.update
        is UpdatePermissionRequired -> s.update
        is UpdateInstalling -> s.update
        is UpdateFailed -> s.update
        is UpdateAborted -> s.update
        UpdateInstalled -> null
    }

    fun checkForUpdate(url: String) {
        val now = SystemClock.elapsedRealtime()
        if (url == lastCheckUrl) {
            val lastCheck = lastCheckElapsedMs
            // Zero means never checked. With a check at 1,000,000 ms, a repeat at 2,500,000 (25
            // min later) returns, and one at 2,900,000 (31.7 min) fetches again; the window is
            // 1,800,000 ms.
            if (lastCheck != 0L && now - lastCheck < 30 * 60 * 1000L) return
        }
        // Recorded before the fetch, so a failed fetch still blocks retries of that URL for the
        // window.
        lastCheckUrl = url
        lastCheckElapsedMs = now
        scope.launch {
            // Any exception or a null result ends quietly and leaves the state unchanged.
            val update = runCatching { updateSource.fetchLatest(url) }.getOrNull() ?: return@launch
            // dismissedVersion starts at 0, so any positive version passes until one is dismissed;
            // afterwards only strictly higher versions prompt.
            if (update.versionCode <= dismissedVersion) return@launch
            state.value = UpdateAvailable(update)
        }
    }

    fun startDownload() {
        // Does nothing while idle or installed.
        val request = currentUpdate() ?: return
        downloadJob?.cancel()
        downloadJob = scope.launch {
            state.value = UpdateDownloading(request)
            // The path depends only on versionCode, so downloads of the same version share one
            // file.
            val file = getApkFile(request)
            try {
                downloader.download(request, file)
                verifyDownloadedApk(request, file)
            } catch (error: ApkVerificationException) {
                // Only ApkVerificationException is mapped here, with an empty message if it has
                // none.
                state.value = UpdateFailed(request, error.message.orEmpty())
                return@launch
            }
            installApk(request, file)
        }
    }

    /** Adia a versao atual: remove o dialogo e registra a versao adiada. */
    fun dismiss() {
        val request = currentUpdate()
        // Mandatory updates cannot be dismissed, so the state stays as it is.
        if (request == null || request.mandatory) return
        // Cancels an in-flight download so it cannot later move the state away from idle.
        downloadJob?.cancel()
        // Kept only in memory, so the suppression lasts as long as this manager.
        dismissedVersion = request.versionCode
        state.value = UpdateIdle
    }

    /**
     * For example, versionCode 42 gives cacheDir/updates/webvoice-42.apk.
     */
    fun getApkFile(request: UpdateRequest): File =
        File(File(app.cacheDir, "updates"), "webvoice-${request.versionCode}.apk")

    /**
     * Verifica o APK baixado ANTES de passa-lo ao instalador: pacote correto e
     * versionCode >= o anunciado.
     */
    @Throws(ApkVerificationException::class)
    fun verifyDownloadedApk(request: UpdateRequest, file: File) {
        val packageManager = app.packageManager
        val sdk = Build.VERSION.SDK_INT
        // API 33 and later use the PackageInfoFlags overload, older levels the int-flags one;
        // flags 0 still return the package name and version.
        val archivePackageInfo: PackageInfo? = if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageArchiveInfo(file.path, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageArchiveInfo(file.path, 0)
        }
        // Null means Android could not parse the file as a package archive.
        if (archivePackageInfo == null) {
            throw ApkVerificationException("O arquivo baixado não é um APK válido.")
        }

        val archivePackageName = archivePackageInfo.packageName
        // Only an archive for this app's own package reaches the installer.
        if (archivePackageName != app.packageName) {
            throw ApkVerificationException("O APK do site é de outro app ($archivePackageName).")
        }

        // longVersionCode exists from API 28 on; older levels only expose the int versionCode.
        val archiveVersionCode = if (sdk >= Build.VERSION_CODES.P) {
            archivePackageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            archivePackageInfo.versionCode.toLong()
        }
        // A newer archive is accepted: with 42 announced, 43 passes and 41 throws.
        if (archiveVersionCode < request.versionCode) {
            throw ApkVerificationException("O APK do site é mais antigo que o anunciado no latest.json.")
        }
    }

    /**
     * Fluxo de instalacao. Antes de instalar, verifica se o app pode requisitar
     * instalacao de pacotes; sem essa permissao, sinaliza o estado correspondente
     * e nao prossegue.
     */
    suspend fun installApk(request: UpdateRequest, apk: File) {
        // Reflects the user's permission for this app to install packages; without it the flow
        // stops before writing anything.
        if (!app.packageManager.canRequestPackageInstalls()) {
            state.value = UpdatePermissionRequired(request)
            return
        }

        state.value = UpdateInstalling(request)

        // Marca a versao pendente (commit sincrono) antes de entregar o APK ao instalador.
        val p: SharedPreferences = app.getSharedPreferences("webvoice-update", Context.MODE_PRIVATE)
        // commit() blocks until the write is done, so the marker is stored before the installer
        // can replace the running app.
        p.edit().putString("pending", request.versionName).commit()

        try {
            // Creating the session and copying the file block, so they run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val installer = app.packageManager.packageInstaller
                val sessionId = installer.createSession(
                    PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL),
                )
                installer.openSession(sessionId).use { session ->
                    try {
                        // The full file length is declared as the expected size, and fsync forces
                        // the bytes to storage before the commit.
                        session.openWrite(apk.name, 0, apk.length()).use { out ->
                            apk.inputStream().use { it.copyTo(out) }
                            session.fsync(out)
                        }
                    } catch (e: IOException) {
                        // Abandoning releases the half-written session, and rethrowing lets the
                        // outer handler clear the marker.
                        session.abandon()
                        throw e
                    }
                    // sessionId is the request code, so each session gets its own PendingIntent;
                    // FLAG_MUTABLE lets the installer add its status extras.
                    val status = PendingIntent.getBroadcast(
                        app,
                        sessionId,
                        Intent(app.packageName + ".UPDATE_STATUS").setPackage(app.packageName),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                    )
                    // commit returns at once and the outcome arrives as the broadcast, so the
                    // state stays at installing here.
                    session.commit(status.intentSender)
                }
            }
        } catch (e: IOException) {
            // No install was handed over, so the marker is dropped; an asynchronous apply is
            // enough on this path.
            p.edit().remove("pending").apply()
            state.value = UpdateFailed(request, "O Android não aceitou o APK (${e.message ?: e.javaClass.simpleName}).")
            return
        } catch (e: SecurityException) {
            p.edit().remove("pending").apply()
            // A SecurityException is shown to the user as a missing install permission.
            state.value = UpdatePermissionRequired(request)
            return
        }
    }
}
