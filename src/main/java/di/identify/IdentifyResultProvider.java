/*
 * Dagger factory that builds a new IdentifyResultPresenter with its no-argument constructor on
 * every get or createResult call, without caching. getInstance hands out one shared factory object
 * kept in the nested holder class.
 */
package di.identify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentifyResultProvider implements Factory<com.elvivan.identify.result.IdentifyResultPresenter> {
    @Override public com.elvivan.identify.result.IdentifyResultPresenter get() {
        return createResult();
    }

    public static IdentifyResultProvider getInstance() {
        return ProviderHolder.instance();
    }

    public static com.elvivan.identify.result.IdentifyResultPresenter createResult() {
        return new com.elvivan.identify.result.IdentifyResultPresenter();
    }

    /**
     * The JVM initializes this holder class on first use, so INSTANCE is created lazily and only
     * once.
     */
    public static final class ProviderHolder {
        public static final IdentifyResultProvider INSTANCE = new IdentifyResultProvider();

        public static IdentifyResultProvider instance() {
            return INSTANCE;
        }
    }
}
