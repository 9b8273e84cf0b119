// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class UnitValue { public static final UnitValue INSTANCE = new UnitValue(); }  // TD ★ | app: INSTANCE (UpdateReceiver, MainActivityTask, SettingsAction)
