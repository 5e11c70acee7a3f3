package source;

import android.net.Uri;

import androidx.annotation.Nullable;

import base.MoreObjects;

import collect.ImmutableList;

import player.Format;
import player.MediaItem;
import player.Timeline;

import upstream.Allocator;
import upstream.DataSource;
import upstream.DataSpec;
import upstream.DefaultLoadErrorHandlingPolicy;
import upstream.LoadErrorHandlingPolicy;
import upstream.TransferListener;

import util.Assertions;

/**
 * Media source that plays one subtitle configuration as a single sample, with a timeline fixed at
 * construction.
 */
public final class StreamSource extends BaseMediaSource {

    public static final class Builder {

        public final DataSource.Factory dataSourceFactory;

        public LoadErrorHandlingPolicy loadErrorHandlingPolicy;
        public boolean retryEnabled;
        @Nullable public Object tag;
        @Nullable public String customCacheKey;

        /**
         * Creates a new builder for {@link StreamSource}.
         *
         * @param dataSourceFactory A factory from which to obtain {@link DataSource} instances.
         */
        public Builder(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = Assertions.checkNotNull(dataSourceFactory);
            // The defaults are a new DefaultLoadErrorHandlingPolicy with retries enabled.
            loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            retryEnabled = true;
        }

        /**
         * Sets a tag for the media source.
         *
         * @param tag A tag for the media source.
         * @return This builder.
         */
        public Builder setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Sets a custom key that is used as the format id when the subtitle configuration has none.
         *
         * @param customCacheKey A custom key for the stream.
         * @return This builder.
         */
        @Deprecated
        public Builder setCustomCacheKey(@Nullable String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        /**
         * Sets the {@link LoadErrorHandlingPolicy}. A null value restores a new {@link
         * DefaultLoadErrorHandlingPolicy}.
         *
         * @param loadErrorHandlingPolicy A {@link LoadErrorHandlingPolicy}.
         * @return This builder.
         */
        public Builder setLoadErrorPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy =
                    loadErrorHandlingPolicy != null ? loadErrorHandlingPolicy : new DefaultLoadErrorHandlingPolicy();
            return this;
        }

        /** Sets whether this source supports retries. The default value is {@code true}. */
        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        /**
         * Returns a new {@link StreamSource} using the current parameters.
         *
         * @param localConfiguration The {@link MediaItem.SubtitleConfiguration}.
         * @param durationMs The duration of the stream.
         * @return The newly built {@link StreamSource}.
         */
        public StreamSource build(
                MediaItem.SubtitleConfiguration localConfiguration, long durationMs) {
            // retryEnabled is passed as the constructor's isLive argument, and durationMs as its
            // durationUs argument.
            return new StreamSource(
                    customCacheKey,
                    localConfiguration,
                    dataSourceFactory,
                    durationMs,
                    loadErrorHandlingPolicy,
                    retryEnabled,
                    tag);
        }

    }

    public final DataSource.Factory dataSpec;
    public final Format innerSource;
    public final MediaItem request;

    public final DataSpec loadSpec;
    public final long durationMs;
    public final LoadErrorHandlingPolicy errorPolicy;
    public final boolean isLive;
    public final Timeline eventDispatcher;

    /**
     * Stays null until prepareSourceInternal runs, so periods created earlier receive null.
     */
    @Nullable
    public TransferListener manifest;

    public StreamSource(
            @Nullable String customCacheKey,
            MediaItem.SubtitleConfiguration localConfiguration,
            DataSource.Factory dataSourceFactory,
            long durationUs,
            LoadErrorHandlingPolicy errorPolicy,
            boolean isLive,
            @Nullable Object tag) {
        this.dataSpec = dataSourceFactory;
        this.durationMs = durationUs;
        this.errorPolicy = errorPolicy;
        this.isLive = isLive;
        // The item's own uri is empty; its media id is the subtitle uri as a string, and the
        // configuration is its only subtitle.
        this.request =
                new MediaItem
                        .Builder()
                        .setUri(Uri.EMPTY)
                        .setMediaId(localConfiguration.uri.toString())
                        .setSubtitleConfigurations(ImmutableList.of(localConfiguration))
                        .setTag(tag)
                        .build();
        // The mime type falls back to "text/x-unknown" when missing; the id uses the
        // configuration's id, else customCacheKey, which may also be null.
        this.innerSource =
                new Format
                        .Builder()
                        .setSampleMimeType(
                                MoreObjects.firstNonNull(localConfiguration.mimeType, "text/x-unknown"))
                        .setLanguage(localConfiguration.language)
                        .setSelectionFlags(localConfiguration.selectionFlags)
                        .setRoleFlags(localConfiguration.roleFlags)
                        .setLabel(localConfiguration.label)
                        .setId(
                                localConfiguration.id != null ? localConfiguration.id : customCacheKey)
                        .build();
        this.loadSpec =
                new DataSpec
                        .Builder()
                        .setUri(localConfiguration.uri)
                        .setFlags(1)
                        .build();
        // The duration given to every period also defines this single-period timeline, which
        // carries request as its media item.
        this.eventDispatcher = new SinglePeriodTimeline(durationUs, true,
                false, false,
                null, request);
    }

    @Override
    public MediaItem getMediaItem() {
        return request;
    }

    /**
     * The timeline is fixed at construction, so there is no refresh error to throw.
     */
    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    /**
     * Every period shares loadSpec, the factory and the format; each gets its own event dispatcher
     * for id.
     */
    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator mediaSourceEventDispatcher, long startPositionUs) {
        return new SingleSamplePeriod(
                loadSpec,
                dataSpec,
                manifest,
                innerSource,
                durationMs,
                errorPolicy,
                createEventDispatcher(id),
                isLive);
    }

    /**
     * Only periods returned by createPeriod may be released here; any other type fails the cast.
     */
    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((SingleSamplePeriod) mediaPeriod).release();
    }

    /**
     * The listener is stored before the timeline is published, so periods created after
     * preparation receive it.
     */
    @Override
    public void prepareSourceInternal(
            @Nullable TransferListener mediaTransferListener) {
        manifest = mediaTransferListener;
        refreshSourceInfo(eventDispatcher);
    }

    @Override
    public void releaseSourceInternal() {
        // Do nothing.
    }

}
