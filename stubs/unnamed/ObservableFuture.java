// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ObservableFuture extends java.util.concurrent.Future { void addCallback(Runnable r, java.util.concurrent.Executor e); }
