/*
 * Supplies named daemon threads for the engine's two background executors.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Daemon threads for the engine: kind 0 runs the stats task, kind 1 the socket's scheduler.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every kind other than 0 gets the socket name.
        Thread thread = new Thread(runnable, this.kind == 0 ? "voice-stats" : "voice-socket");
        // Daemon threads do not keep the process alive on their own.
        thread.setDaemon(true);
        return thread;
    }
}
