// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface md0 { boolean a(); long b(eb v, eb c, eb t); eb f(long n, eb a, eb b, eb c); eb h(long n, eb a, eb b, eb c); eb j(eb a, eb b, eb c); }
