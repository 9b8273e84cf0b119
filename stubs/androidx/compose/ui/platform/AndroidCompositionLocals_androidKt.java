// Stand-in: compile-only shell of a library internal.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt { public static unnamed.y40 a, b; }
