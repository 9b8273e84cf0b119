package unnamed

import dev.ralvizo.webvoice.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Small shared calls of the UI: clickable and roundToInt hand on to the Compose stand-in and Kotlin. */
object CommonFunctions {
    /** Modifier.clickable: mask bit 1 means enabled was left at its default, true. */
    @JvmStatic
    fun clickable(modifier: yz0, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): UiModifier =
        Modifiers.clickable(modifier, (mask and 1) != 0 || enabled, onClick)

    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    /**
     * After a login attempt: the screen's status takes the new title and its detail the new
     * subtitle; once a session is saved without an error, onDismiss closes the link card.
     */
    @JvmStatic
    fun launchRefresh(scope: CoroutineScope, statusState: MutableState, subtitle: MutableState, detailState: MutableState, app: App,
                      onDismiss: Function0<*>, title: MutableState) {
        scope.launch {
            statusState.setValue(title.getValue())
            detailState.setValue(subtitle.getValue())
            if (subtitle.getValue() == null && app.getSettings().cookie() != null) {
                onDismiss.invoke()
            }
        }
    }
}
