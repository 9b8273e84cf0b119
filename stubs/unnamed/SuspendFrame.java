// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class SuspendFrame { public SuspendFrame(ResumeTarget completion) {} public abstract Object invokeSuspend(Object result); }  // CS
