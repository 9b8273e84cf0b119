/*
 * Holds the updater's data types. UpdateRequest is one announced release; every UpdateState but
 * idle and installed carries the release it concerns, and a failure adds the message to show.
 */
package unnamed

/** One release as announced by the site's latest.json. */
data class UpdateRequest(val versionCode: Int, val versionName: String, val url: String, val mandatory: Boolean = false)

/** What the updater has to say; the update card shows it. */
sealed interface UpdateState
/**
 * No release is being offered or handled.
 */
object UpdateIdle : UpdateState
data class UpdateAvailable(val update: UpdateRequest) : UpdateState
data class UpdateDownloading(val update: UpdateRequest) : UpdateState
/** Downloaded and verified, waiting for the permission to install from this source. */
data class UpdatePermissionRequired(val update: UpdateRequest) : UpdateState
data class UpdateInstalling(val update: UpdateRequest) : UpdateState
/**
 * Message is the text the card shows for the failure.
 */
data class UpdateFailed(val update: UpdateRequest, val message: String) : UpdateState
data class UpdateAborted(val update: UpdateRequest) : UpdateState
object UpdateInstalled : UpdateState

/** A download or check of the APK that failed; its message is shown on the card. */
class ApkVerificationException(message: String) : Exception(message)
