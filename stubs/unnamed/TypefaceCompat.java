// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class TypefaceCompat { public static TypefaceCompatImpl impl; }
