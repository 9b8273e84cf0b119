// Stand-in for androidx.compose.runtime.MutableFloatState.
package unnamed;

public class FloatState extends MutableState {
    public FloatState(float value) { super(value); }

    public float getFloatValue() { return (Float) getValue(); }

    public void setFloatValue(float value) { setValue(value); }
}
