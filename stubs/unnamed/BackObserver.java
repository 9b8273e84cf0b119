// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import dev.ralvizo.webvoice.app.MainActivity;

public final class BackObserver { public BackObserver(BackDispatcher dispatcher, MainActivity activity) {} }  // the back-invoker lifecycle observer
