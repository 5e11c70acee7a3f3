/*
 * Reads the use-case event callback option from a CameraX use-case event config. One lookup
 * returns a caller-given fallback when the option is unset, and the other is for configs where the
 * option must be present.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public final class EventCallbackOptions {

    @Nullable
    public static UseCase.EventCallback retrieveEventCallback(UseCaseEventConfig config,
                                                              @Nullable UseCase.EventCallback valueIfMissing) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
    }

    @NonNull
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig config) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }
}
