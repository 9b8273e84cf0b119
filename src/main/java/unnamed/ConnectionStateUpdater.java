/*
 * Handles a connection result as a single-argument callback in which every state write happens
 * before the refresh launch, so the launched work starts with running already false and the new
 * title and subtitle in place. It always returns Unit.
 */
package unnamed;

import dev.ralvizo.webvoice.app.App;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Callback de atualização de estado; encerra a execução, atualiza título e subtítulo e chama launchRefresh
public final class ConnectionStateUpdater implements Function1 {
    public final Function0 onDismiss;
    public final MutableState detailState;
    public final App app;
    public final MutableState subtitle;
    public final MutableState statusState;
    public final CoroutineScope coroutineScope;
    public final MutableState running;
    public final MutableState title;

    public ConnectionStateUpdater(MutableState running, MutableState title, MutableState subtitle, CoroutineScope coroutineScope, MutableState statusState, MutableState detailState, App app, Function0 onDismiss) {
        this.running = running;
        this.title = title;
        this.subtitle = subtitle;
        this.coroutineScope = coroutineScope;
        this.statusState = statusState;
        this.detailState = detailState;
        this.app = app;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object info) {
        // The argument is cast to ConnectionInfo, so any other type throws ClassCastException
        // before any state is touched.
        String status = ((ConnectionInfo) info).status;
        String detail = ((ConnectionInfo) info).detail;
        this.running.setValue(Boolean.FALSE);
        // A null status leaves the previous title in place, whereas the detail is written even
        // when it is null.
        if (status != null) {
            this.title.setValue(status);
        }
        this.subtitle.setValue(detail);
        // The arguments follow the order launchRefresh expects rather than the field order, with
        // the title passed last.
        CommonFunctions.launchRefresh(this.coroutineScope, this.statusState, this.subtitle, this.detailState, this.app, this.onDismiss, this.title);
        return Unit.INSTANCE;
    }
}
