// Stand-in for kotlin.jvm.functions.Function1 as the UI passes it (value handlers).
package unnamed;

public interface ValueChangeHandler { Object invoke(Object value); }
