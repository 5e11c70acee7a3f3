package app.provider;

import iliilllll1liiIll.il1I111iIll_2;

@iliilllll1liiIll.i1lI1I11Il1lIii_2
@iliilllll1liiIll.lii1li1I1I1liil_2
@iliilllll1liiIll.lllIllil11I1ii_2
public final class ProviderOne implements il1I111iIll_2<ReloadingSpecialPresenter> {
    /**
     * Returns a fresh presenter on every call, and nothing here caches it.
     */
    public static ReloadingSpecialPresenter create() {
        return new ReloadingSpecialPresenter();
    }

    /**
     * The nested holder keeps INSTANCE from being built until getInstance first touches it.
     */
    public static final class ProviderOneHolder {
        public static final ProviderOne INSTANCE = new ProviderOne();

        public static ProviderOne getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderOne getInstance() {
        return ProviderOneHolder.getInstance();
    }

    @Override
    public ReloadingSpecialPresenter get() {
        // Delegates to create(), so repeated get() calls never share one presenter.
        return create();
    }
}
