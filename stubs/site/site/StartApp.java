// The start command's host (tests and the start only): runs the app on Robolectric with the site stand-in on loopback.
package site;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;

/**
 * App is created from the manifest, its site is pointed at the stand-in, MainActivity is launched, and what its
 * screen shows (texts, buttons, fields) is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartApp {
    @Test
    public void start() throws Exception {
        final Site site = new Site().start();
        try {
            final App app = (App) RuntimeEnvironment.getApplication();
            app.getSettings().setServerAddress(site.url);
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("WebVoice, site " + site.url + ":");
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        } finally {
            site.close();
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println(indent + "[field: " + ((EditText) v).getText() + " | " + ((EditText) v).getHint() + "]");
        } else if (v instanceof Button) {
            System.out.println(indent + "[" + ((Button) v).getText() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
