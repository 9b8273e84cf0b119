/*
 * Chains an asynchronous step. run() waits for the input future and passes its value to the
 * function. The future that returns becomes the output, and a callback is added to it. The
 * delegate holds the final result. cancel() first cancels the delegate, then passes the interrupt
 * flag to run() through a one-slot queue and cancels whichever of input and output are set. The
 * latch is counted down in run()'s finally block, so get() can block on input, then on the latch,
 * then on output, before it reads the delegate.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends DelegatingFuture implements Runnable {
    public FutureFunction function;

    
    public ObservableFuture input;

    
    /**
     * Carries the mayInterruptIfRunning flag from cancel() to run(), which needs it when it sees
     * the cancellation only after the output already exists.
     */
    public final LinkedBlockingQueue mayInterruptQueue = new LinkedBlockingQueue(1);

    
    /**
     * Released in run()'s finally block, so waiters are freed whether the output was created,
     * cancelled or never made because of a failure.
     */
    public final CountDownLatch outputCreated = new CountDownLatch(1);

    
    /**
     * Volatile because run() writes it while cancel() and get() read it on other threads; it goes
     * back to null when the output is cancelled as soon as it is created.
     */
    public volatile ObservableFuture output;

    public ChainedFuture(FutureFunction function, ObservableFuture input) {
        this.function = function;
        // Fails fast with a NullPointerException on a null input.
        input.getClass();
        this.input = input;
    }

    // Takes the next element, restoring the interrupt flag if the wait was interrupted.
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while (true) {
            try {
                Object take = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // When the delegate refuses cancellation, false is returned and neither the input nor the
        // output is touched.
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        boolean interrupted = false;
        while (true) {
            try {
                // If put is interrupted, the interruption is remembered and the put is retried;
                // the thread's interrupt flag is restored once the put succeeds or fails.
                this.mayInterruptQueue.put(Boolean.valueOf(mayInterruptIfRunning));
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Each field is read into a local once because run() may set it to null at the
                // same time.
                ObservableFuture inputFuture = this.input;
                if (inputFuture != null) {
                    inputFuture.cancel(mayInterruptIfRunning);
                }
                ObservableFuture outputFuture = this.output;
                if (outputFuture != null) {
                    outputFuture.cancel(mayInterruptIfRunning);
                }
                return true;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            // Works in nanoseconds so that time spent can be taken off the budget. For example, 2
            // seconds becomes 2,000,000,000 ns; if the input takes 500,000,000 ns, 1,500,000,000
            // ns are left for the later waits.
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (timeUnit != nanos) {
                timeout = nanos.convert(timeout, timeUnit);
                timeUnit = nanos;
            }
            ObservableFuture inputFuture = this.input;
            if (inputFuture != null) {
                long nanoTime = System.nanoTime();
                inputFuture.get(timeout, timeUnit);
                // Math.max stops a clock reading that went backwards from adding time to the
                // budget.
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long waitStart = System.nanoTime();
            // The output field is only meaningful after run() has counted the latch down.
            if (!this.outputCreated.await(timeout, timeUnit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - waitStart);
            ObservableFuture outputFuture = this.output;
            if (outputFuture != null) {
                outputFuture.get(timeout, timeUnit);
            }
        }
        // The delegate is waited on with whatever budget the earlier stages left.
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final void run() {
        try {
            Object value;
            try {
                // A cancelled input cancels this chain without interrupting. A failed input sends
                // its cause to the sink, if one is set, and the function is not applied.
                value = FutureUtils.getUninterruptibly(this.input);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                ErrorSink errorSink = this.sink;
                if (errorSink != null) {
                    errorSink.fail(cause);
                }
                return;
            }
            // The output is published before the cancellation check. A concurrent cancel()
            // therefore either sees it and cancels it, or has already cancelled the delegate and
            // queued the flag that is taken below.
            ObservableFuture result = this.function.apply(value);
            this.output = result;
            if (this.delegate.isCancelled()) {
                // Taking the flag waits until cancel() has put it, so the output is cancelled with
                // the caller's own interrupt choice.
                result.cancel(((Boolean) takeUninterruptibly(this.mayInterruptQueue)).booleanValue());
                this.output = null;
            } else {
                result.addCallback(new TaskRunnable(3, this, result, false), DirectExecutor.instance());
            }
        } catch (UndeclaredThrowableException e2) {
            Throwable cause2 = e2.getCause();
            ErrorSink undeclaredSink = this.sink;
            if (undeclaredSink != null) {
                undeclaredSink.fail(cause2);
            }
        } catch (Exception e3) {
            ErrorSink exceptionSink = this.sink;
            if (exceptionSink != null) {
                exceptionSink.fail(e3);
            }
        } catch (Error e4) {
            ErrorSink errorSink = this.sink;
            if (errorSink != null) {
                errorSink.fail(e4);
            }
        } finally {
            // Clearing function and input releases them after the single run; get() and cancel()
            // then skip the input.
            this.function = null;
            this.input = null;
            this.outputCreated.countDown();
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        if (!this.delegate.isDone()) {
            ObservableFuture inputFuture = this.input;
            if (inputFuture != null) {
                inputFuture.get();
            }
            this.outputCreated.await();
            ObservableFuture outputFuture = this.output;
            if (outputFuture != null) {
                outputFuture.get();
            }
        }
        return this.delegate.get();
    }
}
