// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class UnitValue { public static final UnitValue INSTANCE = new UnitValue(); }  // TD ★ | app: INSTANCE (UpdateReceiver, MainActivityTask, SettingsAction)
