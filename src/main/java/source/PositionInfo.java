/*
 * Immutable record of a playback position: window and period indices, the optional format and
 * period uid, a track index, and position and duration in milliseconds.
 */
package source;

import androidx.annotation.Nullable;

import player.Format;

public final class PositionInfo {

    public final int windowIndex;

    public final int periodIndex;

    @Nullable public final Format mediaItem;
    @Nullable public final Object periodUid;

    public final long positionMs;
    public final long durationMs;

    public final int trackIndex;

    /**
     * Only the window index varies. periodIndex is set to -1 and trackIndex to 0, the fourth
     * argument, while periodUid is null. Position and duration both get the same fixed constant
     * -9223372036854775807L.
     */
    public PositionInfo(int windowIndex) {
        this(windowIndex, -1, /* mediaItem= */ null, 0, /* periodUid= */ null, /* positionMs= */ -9223372036854775807L, /* durationMs= */ -9223372036854775807L);
    }

    /**
     * Parameter order differs from field order: trackIndex comes before periodUid, so callers must
     * pass the int fourth and the uid fifth.
     */
    public PositionInfo(
            int windowIndex,
            int periodIndex,
            @Nullable Format mediaItem,
            int trackIndex,
            @Nullable Object periodUid,
            long positionMs,
            long durationMs) {
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.mediaItem = mediaItem;
        this.trackIndex = trackIndex;
        this.periodUid = periodUid;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

}
