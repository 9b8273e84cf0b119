// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import dev.ralvizo.webvoice.app.MainActivity;

public final class ComposeHelpers { public static Object forActivity(MainActivity activity) { return null; } }  // the default factory case
