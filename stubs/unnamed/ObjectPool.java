// Stand-in: compile-only shell of a library internal.
package unnamed;

public class ObjectPool { public ObjectPool(int n) {} }
