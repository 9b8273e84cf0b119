package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Rows of the audio settings: the section title, a labelled slider and a switch. */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /**
     * Draws the title through TextWidgets.text with TextColors.primary, passing changed on to it.
     */
    public static void sectionTitle(String title, yz0 modifier, ComposerScope c, int changed, int mask) {
        TextWidgets.text(title, modifier, TextColors.primary, 0L, vb0.W, null, 0L, null, 0L, 0, false, 0, 0, null, c, changed, 0, 262130);
    }

    /**
     * The label and the value in a row, then a bar of 1000 steps over range. Moving it hands each
     * value to onChange; letting go calls onDone.
     */
    public static void sliderRow(String label, float value, ValueRange range, String valueText, Function1 onChange, Function0 onDone,
            ComposerScope c, int changed) {
        // The row holds two TextViews: the label at index 0 and the value at index 1.
        LinearLayout row = c.emit(LinearLayout.class, () -> new LinearLayout(c.context));
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = child(row, 0);
        name.setText(label);
        // A width of 0 with weight 1 gives the label all spare width, so the value text sits at
        // its own width on the right.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        child(row, 1).setText(valueText);
        SeekBar bar = c.emit(SeekBar.class, () -> new SeekBar(c.context));
        // The bar works in integer steps from 0 to 1000, and Slide maps them back onto range.
        bar.setMax(1000);
        // The listener is made only once per SeekBar and kept in its tag. Later calls only rebind
        // range and the callbacks, so a drag always reports through the newest ones.
        Slide slide = (Slide) bar.getTag();
        if (slide == null) {
            slide = new Slide();
            bar.setOnSeekBarChangeListener(slide);
            bar.setTag(slide);
        }
        slide.range = range;
        slide.onChange = onChange;
        slide.onDone = onDone;
        // A bar under the finger keeps its own position.
        if (!slide.dragging) {
            // For example, value 0.5 in range 0 to 2 gives round(0.25 * 1000) = 250, and Slide
            // maps 250 back to 0.5.
            bar.setProgress(Math.round((value - range.start) / (range.endInclusive - range.start) * 1000.0F));
        }
    }

    public static void switchRow(String label, boolean checked, Function1 onChange, ComposerScope c, int changed) {
        Switch view = c.emit(Switch.class, () -> new Switch(c.context));
        view.setText(label);
        view.setChecked(checked);
        // A click has already flipped the switch when this runs.
        view.setOnClickListener(v -> onChange.invoke(((Switch) v).isChecked()));
    }

    /**
     * Adds a TextView only when the row has none at that index, so repeat calls reuse the same two
     * views.
     */
    private static TextView child(LinearLayout row, int index) {
        if (row.getChildCount() <= index) {
            row.addView(new TextView(row.getContext()));
        }
        return (TextView) row.getChildAt(index);
    }

    private static final class Slide implements SeekBar.OnSeekBarChangeListener {
        ValueRange range;
        Function1 onChange;
        Function0 onDone;
        boolean dragging;

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only user moves are reported, so the setProgress in sliderRow does not echo the
            // value back into onChange.
            if (fromUser) {
                onChange.invoke(range.start + progress / 1000.0F * (range.endInclusive - range.start));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // While this is set, sliderRow leaves the bar's position alone.
            dragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared before onDone runs, so a redraw caused by onDone can place the bar again.
            dragging = false;
            onDone.invoke();
        }
    }
}
