// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class DelegatingFuture { public java.util.concurrent.Future delegate; public ErrorSink sink; public abstract boolean cancel(boolean b); public abstract Object get() throws InterruptedException, java.util.concurrent.ExecutionException; public abstract Object get(long t, java.util.concurrent.TimeUnit u) throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException; }
