// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class SuspendFrame { public SuspendFrame(ResumeTarget completion) {} public abstract Object invokeSuspend(Object result); }
