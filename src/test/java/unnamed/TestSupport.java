/*
 * Helpers that run the Robolectric main looper by hand and search a view tree depth-first, so
 * screen tests can wait for asynchronous UI changes and press controls by their visible text.
 * waitFor idles and then polls in a loop, and click finds a text through find before climbing to a
 * view that has a click listener.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** The few helpers the tests share: idle the main looper, wait for a state, find and click views by text. */
public final class TestSupport {
    private TestSupport() {}

    public static void idle() {
        // Runs the tasks already due on the paused main looper, so that UI work posted by
        // callbacks shows up before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idles before each check so that work posted since the last poll has been applied
            // when the condition reads the UI.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
            // The 10 ms sleep lets background threads such as network and coroutine workers make
            // progress between polls.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The first shown TextView (Button, Switch, EditText included) whose text is exactly {@code text}, or null. */
    public static TextView find(View root, String text) {
        // contentEquals compares characters, so Spanned or Editable text matches as well; the
        // match is exact, with no trimming and no case folding, and the first hit in depth-first
        // child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            final ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                final TextView v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first shown text field whose hint is exactly {@code hint}, or null. */
    public static TextView hinted(View root, String hint) {
        // The null check comes first because String.contentEquals throws on a null argument, and
        // most views have no hint.
        if (root instanceof TextView && ((TextView) root).getHint() != null && hint.contentEquals(((TextView) root).getHint())) return (TextView) root;
        if (root instanceof ViewGroup) {
            final ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                final TextView v = hinted(g.getChildAt(i), hint);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view with this text, or its nearest clickable ancestor, then idles. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\"");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // v is now the first of the view and its ancestors that has a click listener, or the top
        // View when none has one; the text often sits on a child of the clickable row.
        v.performClick();
        idle();
    }
}
