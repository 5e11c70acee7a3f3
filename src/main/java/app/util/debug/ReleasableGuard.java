/*
 * Guards an object against use after release. Owners call setReleased, and checkNotReleased before
 * each use throws IllegalStateException once the object is released. The factory picks the variant
 * from the constant ENABLED, which is false, so it returns the flag-based FastGuard.
 */
package app.util.debug;

import androidx.annotation.NonNull;

public abstract class ReleasableGuard {

    public static final boolean ENABLED = false;

    @NonNull
    public static ReleasableGuard createGuard() {
        if (ENABLED) {
            return new DebugGuard();
        } else {
            return new FastGuard();
        }
    }

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static class FastGuard extends ReleasableGuard {

        /**
         * volatile so that a release on one thread is seen by checks on other threads.
         */
        public volatile boolean released;

        public FastGuard() {

        }

        @Override
        public void setReleased(boolean state) {
            released = state;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public static class DebugGuard extends ReleasableGuard {

        // Keeps the stack of the release call so a later failure shows where it happened.
        public volatile RuntimeException releaseStack;

        @Override
        public void setReleased(boolean state) {
            if (state) {
                // Passing false clears the recorded stack, which lets the guard be used again.
                releaseStack = new RuntimeException("Released");
            } else {
                releaseStack = null;
            }
        }

        @Override
        public void checkNotReleased() {
            if (releaseStack != null) {
                // The recorded release exception is chained as the cause, so the trace shows both
                // the release point and the misuse point.
                throw new IllegalStateException("Already released", releaseStack);
            }
        }
    }
}
