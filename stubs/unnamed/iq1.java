// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface iq1 { void a(Object key, Object value); }
