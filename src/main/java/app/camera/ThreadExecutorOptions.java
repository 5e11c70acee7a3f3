/*
 * Reads the background executor option from a CameraX ThreadConfig, returning a caller-given
 * fallback when it is unset, or, in the other lookup, expecting it to be set.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadExecutorOptions {

    @Nullable
    public static Executor retrieveBackgroundExecutor(ThreadConfig config, @Nullable Executor valueIfMissing) {
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, valueIfMissing);
    }

    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig config) {
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
