package app.provider;

import lil1IiIiIIIiiII.I1ilI1IiilIlI1l;
import lil1IiIiIIIiiII.iI1l1illl1i1_2;
import lil1IiIiIIIiiII.iIIiiI1IiII_2;
import lil1IiIiIIIiiII.li1iIIi1IliIi1_2;

@I1ilI1IiilIlI1l
@iI1l1illl1i1_2
@iIIiiI1IiII_2
public final class ProviderFactory implements li1iIIi1IliIi1_2<FeedbackPresenter> {

    /**
     * Returns the same instance on every call; the holder class is initialised only on first use,
     * so the JVM builds the instance lazily and once.
     */
    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call builds a new FeedbackPresenter; nothing is cached.
     */
    public static FeedbackPresenter newResult() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackPresenter get() {
        // Delegates to newResult, so every get() gives a distinct presenter.
        return newResult();
    }


    public static final class InstanceHolder {

        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
