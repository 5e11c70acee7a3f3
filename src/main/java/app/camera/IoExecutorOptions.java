/*
 * Reads the IO executor option from a CameraX IoConfig, either falling back to a caller-given
 * executor when it is unset or expecting it to be present.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoExecutorOptions {

    @Nullable
    public static Executor retrieveIoExecutor(IoConfig io, @Nullable Executor valueIfMissing) {
        return io.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, valueIfMissing);
    }

    @NonNull
    public static Executor getIoExecutor(IoConfig io) {
        return io.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }
}
