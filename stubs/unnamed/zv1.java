// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface zv1 { Object e(Object collector, bw k); }
