// Stand-in for androidx.compose.runtime.MutableState: a new value asks every screen for a new pass.
package unnamed;

import java.util.Objects;

public class MutableState {
    private volatile Object value;

    public MutableState(Object value) { this.value = value; }

    public Object getValue() { return value; }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        Recomposer.request();
    }
}
