/*
 * Supplies FeedbackPresenter objects for Dagger. Both get and newResult build a fresh presenter on
 * every call, while getInstance returns the single factory held by InstanceHolder.
 */
package app.provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderFactory implements Factory<FeedbackPresenter> {

    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static FeedbackPresenter newResult() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackPresenter get() {
        return newResult();
    }


    /**
     * The JVM initialises this nested class, and with it INSTANCE, the first time getInstance is
     * called.
     */
    public static final class InstanceHolder {

        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
