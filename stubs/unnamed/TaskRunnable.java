// Stand-in: compile-only shell of a library internal.
package unnamed;

public class TaskRunnable implements Runnable { public TaskRunnable(int k, Object a, Object b, boolean c) {} public void run() {} }
