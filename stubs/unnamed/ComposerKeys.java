// Stand-in for androidx.compose.runtime.Composer.Companion: Empty is the same object as rt.a.
package unnamed;

public final class ComposerKeys { public static final SlotMarker Empty = rt.a; }
