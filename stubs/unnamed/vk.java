// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class vk { public boolean S; public T T; public abstract static class T { public xk f; public abstract boolean c(); } }
