// Stand-in for Compose's collectAsState of the engine's and the updater's state: each emission asks for a new pass.
package unnamed

import android.content.Context
import dev.ralvizo.webvoice.app.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

object HostFlows {
    @JvmStatic
    fun collect(context: Context, onChange: Runnable): Job {
        val app = context.applicationContext as App
        return MainScope().launch { merge(app.engine.stateFlow, app.updater.state).collect { onChange.run() } }
    }
}
