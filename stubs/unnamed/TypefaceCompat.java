// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class TypefaceCompat { public static TypefaceCompatImpl impl; }  // FL
