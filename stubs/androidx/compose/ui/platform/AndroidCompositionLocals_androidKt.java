// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt { public static unnamed.y40 a, b; }  // AD
