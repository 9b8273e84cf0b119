// Stand-in for kotlin.jvm.functions.Function1 as SettingsAction implements it.
package unnamed;

public interface OneArgFunction { Object apply(Object value); }
