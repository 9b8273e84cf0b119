/*
 * Runs one queued piece of work as a suspending function on a scope, choosing the work by kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A task launched on a coroutine scope; kind 29 resumes an update install whose permission is now granted. */
class SuspendTask(private val target: Any?, private val arg: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> {
                // Target must be the UpdateManager and arg the UpdatePermissionRequired state. The
                // install reuses the APK file the updater keeps for that update.
                val updater = target as UpdateManager
                val u = (arg as UpdatePermissionRequired).update
                updater.installApk(u, updater.getApkFile(u))
            }
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }
}
