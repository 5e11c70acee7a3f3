/*
 * Static helpers around MediaSource. prepareMedia forwards to prepareSource with PlayerId.UNSET,
 * supportsMedia returns true for any source, and getEventDispatcher returns null for any source.
 */
package source;

import androidx.annotation.Nullable;

import analytics.PlayerId;

import player.Timeline;

import upstream.TransferListener;

public final class MediaSourceUtil {

    @Deprecated
    public static void prepareMedia(
            MediaSource mediaSource,
            MediaSource.MediaSourceCaller listener,
            @Nullable TransferListener mediaTransferListener) {
        // The caller supplies no player id, so UNSET is passed.
        mediaSource.prepareSource(listener, mediaTransferListener, PlayerId.UNSET);
    }

    public static boolean supportsMedia(MediaSource mediaSource) {
        return true;
    }

    @Nullable
    public static Timeline getEventDispatcher(
            MediaSource mediaSource) {
        return null;
    }
}
