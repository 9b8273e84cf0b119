// Stand-in: compile-only shell of a library internal.
package unnamed;

public class ge { public ge(Object a, Object b) {} public long b(eb a, eb b, eb c) { throw null; } public eb f(long t, eb a, eb b, eb c) { throw null; } public eb h(long t, eb a, eb b, eb c) { throw null; } public eb j(eb a, eb b, eb c) { throw null; } }
