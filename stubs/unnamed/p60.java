// Stand-in: compile-only shell of an empty alignment-lines map under its R8 name.
package unnamed;

public final class p60 { public static final Object R = java.util.Collections.emptyMap(); }
