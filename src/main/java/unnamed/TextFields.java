/*
 * Binds an EditText to a MutableState both ways. A single TextWatcher, kept in the view's tag,
 * writes typed text into the state. Each call to field pushes the state's text into the view.
 */
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/** One-line text fields of the login: each writes what is typed into its state. */
public final class TextFields {
    private TextFields() {
    }

    public static void field(ComposerScope c, String hint, MutableState state) {
        EditText view = c.emit(EditText.class, () -> new EditText(c.context));
        // The watcher and the fixed input settings are set up once per view; later calls only
        // change the hint, the text and the bound state.
        Binding binding = (Binding) view.getTag();
        if (binding == null) {
            binding = new Binding();
            view.setSingleLine(true);
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            view.addTextChangedListener(binding);
            view.setTag(binding);
        }
        view.setHint(hint);
        // The text is set only when it differs, so the cursor and focus stay while typing.
        binding.state = null;
        // The state must hold a non-null String.
        String value = (String) state.getValue();
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
        binding.state = state;
    }

    /** Hands the typed text to whichever state the field shows now. */
    private static final class Binding implements TextWatcher {
        MutableState state;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null only while field is pushing text into the view.
            if (state != null) {
                state.setValue(s.toString());
            }
        }
    }
}
