/*
 * Draws the voice controls' own widgets, a toggle chip and a level meter, as plain Android views.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

/** The voice controls' own widgets: a toggle chip and the mic level meter. */
public final class VoiceWidgets {
    public static final Object backgroundShape = il1.a(14.0F);

    private VoiceWidgets() {
    }

    /** A button showing label; selected, it is tinted with color. A click calls onClick. */
    public static void toggleChip(nk0 icon, String label, boolean selected, long color, yz0 modifier, Function0 onClick, ComposerScope c, int changed) {
        Button chip = c.emit(Button.class, () -> new Button(c.context));
        Modifiers.apply(chip, modifier);
        chip.setText(label);
        chip.setSelected(selected);
        // The upper 32 bits of color hold the ARGB tint. An unselected chip gets a null tint, so
        // it shows its default background.
        chip.setBackgroundTintList(selected ? ColorStateList.valueOf((int) (color >>> 32)) : null);
        // Replaced on every call, so the click always runs the newest onClick.
        chip.setOnClickListener(v -> onClick.invoke());
    }

    /**
     * The mic level in dB (-100 to 0) as a bar; the threshold, when given, as the second bar. The
     * bar is activated while transmitting.
     */
    public static void levelMeter(float levelDb, Float threshold, boolean transmitting, ComposerScope c, int changed) {
        ProgressBar meter = c.emit(ProgressBar.class, () -> new ProgressBar(c.context, null, android.R.attr.progressBarStyleHorizontal));
        meter.setMax(100);
        // For example, -50 dB gives 50 of 100. ProgressBar clamps values outside 0 to 100, so
        // levels below -100 dB or above 0 dB pin the bar.
        meter.setProgress(Math.round(levelDb + 100.0F));
        // A null threshold leaves the second bar empty.
        meter.setSecondaryProgress(threshold != null ? Math.round(threshold + 100.0F) : 0);
        meter.setActivated(transmitting);
    }
}
