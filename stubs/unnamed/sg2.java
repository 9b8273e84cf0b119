// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface sg2 extends java.util.concurrent.ThreadFactory {}
