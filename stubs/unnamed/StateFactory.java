// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import android.app.Application;
import android.os.Bundle;

import dev.ralvizo.webvoice.app.MainActivity;

public final class StateFactory { public StateFactory(Application app, MainActivity owner, Bundle defaults) {} }  // SavedStateViewModelFactory
