/*
 * One-shot gate built on AbstractQueuedSynchronizer: threads calling await block until countDown
 * has been called, after which all current and later waiters pass. The synchronizer state starts
 * at 1; countDown moves it to 0 and wakes the waiters, and further calls leave it at 0.
 */
package me.garrevo.cheshmakplussdk.eventlib.core.utils;

import java.util.concurrent.locks.AbstractQueuedSynchronizer;

public final class CountLatch {
    private final Sync sync = new Sync(1);

    // The count argument is not used; the latch always starts at one.
    public CountLatch(int count) {
    }

    public final void await() {
        try {
            this.sync.acquireSharedInterruptibly(1);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void countDown() {
        this.sync.releaseShared(1);
    }

    @Override
    public final String toString() {
        return super.toString() + "[Count = " + this.sync.getCount() + "]";
    }

    /**
     * Throws the given throwable unchanged through an unchecked generic cast, so a checked
     * exception such as InterruptedException leaves await without being declared. The return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class Sync extends AbstractQueuedSynchronizer {
        private int count;

        Sync(int count) {
            this.count = count;
            this.setState(count);
        }

        final int getCount() {
            return this.getState();
        }

        @Override
        public final int tryAcquireShared(int acquires) {
            // A positive result lets a shared acquire pass; a negative one queues the caller while
            // the state is above zero.
            return this.getState() == 0 ? 1 : -1;
        }

        @Override
        public final boolean tryReleaseShared(int releases) {
            int next;
            int state;
            // The CAS loop keeps concurrent decrements from being lost. Only the call that reaches
            // zero returns true, which makes AQS release queued threads.
            do {
                state = this.getState();
                if (state == 0) {
                    return false;
                }

                next = state - 1;
            } while(!this.compareAndSetState(state, next));

            return next == 0;
        }
    }
}
