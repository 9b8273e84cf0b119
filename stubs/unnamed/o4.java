// Stand-in: compile-only shell of a library internal.
package unnamed;

public class o4 implements Runnable { public o4(Object o, int k) {} public void run() {} }
