// Stand-in: compile-only shell of a library internal.
package unnamed;

public class FontThreadFactory implements java.util.concurrent.ThreadFactory { public FontThreadFactory(int p) {} public Thread newThread(Runnable r) { throw null; } }
