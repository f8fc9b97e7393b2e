package me.garrevo.cheshmakplussdk.core.utils;

import java.util.concurrent.locks.AbstractQueuedSynchronizer;

/**
 * util class
 */

public final class CountingLatch {
    /**
     * Synchronization control For CountingLatch.
     * Uses AQS state to represent count.
     */
    static final class CountSync extends AbstractQueuedSynchronizer {
        private int initialCount;

        /**
         * initialCount is kept so reset can restore the count after it reaches zero.
         */
        CountSync(int initialCount) {
            this.initialCount = initialCount;
            setState(initialCount);
        }

        final int getCount() {
            return getState();
        }

        @Override
        public final int tryAcquireShared(int acquires) {
            // Waiters pass only once the count is zero; otherwise they block.
            return (getState() == 0) ? 1 : -1;
        }

        /**
         * Each release lowers the count by one and never below zero; only the step that reaches
         * zero wakes the waiters.
         */
        @Override
        public final boolean tryReleaseShared(int releases) {
            // Decrement count; signal when transition to zero
            for (; ; ) {
                int c = getState();
                if (c == 0)
                    return false;
                int nextc = c - 1;
                // If another thread changed the count first, the loop re-reads it and tries again.
                if (compareAndSetState(c, nextc))
                    return nextc == 0;
            }
        }

        /**
         * setState to initial count
         */
        public final void reset() {
            // A plain setState, so threads already released stay released, and later acquire calls
            // block until the count reaches zero again.
            setState(initialCount);
        }
    }

    private final CountSync sync;

    /**
     * The latch opens after count releases.
     */
    public CountingLatch(int count) {
        sync = new CountSync(count);
    }

    /**
     * acquire sharedInterruptibly in AQS
     */
    public final void acquire() {
        // An InterruptedException is rethrown unchecked, so callers need no throws clause and
        // still see the interrupt.
        try {
            sync.acquireSharedInterruptibly(1);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * reset
     */
    public final void reset() {
        sync.reset();
    }

    /**
     * release shared setState
     */
    public final void release() {
        sync.releaseShared(1);
    }

    /**
     * to string with count value
     */
    @Override
    public final String toString() {
        return super.toString() + "[Count = " + sync.getCount() + "]";
    }

    /**
     * Erasure turns the cast into a no-op, which lets a checked exception be thrown without being
     * declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
