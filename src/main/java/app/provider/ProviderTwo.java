package app.provider;

import iliilllll1liiIll.il1I111iIll_2;

@iliilllll1liiIll.i1lI1I11Il1lIii_2
@iliilllll1liiIll.lii1li1I1I1liil_2
@iliilllll1liiIll.lllIllil11I1ii_2
public final class ProviderTwo implements il1I111iIll_2<ProviderTwoProduct> {
    /**
     * Each call builds a new product, and no instance is reused.
     */
    public static ProviderTwoProduct create() {
        return new ProviderTwoProduct();
    }

    /**
     * INSTANCE is created only when the holder class is first initialized.
     */
    public static final class ProviderTwoHolder {
        public static final ProviderTwo INSTANCE = new ProviderTwo();

        public static ProviderTwo getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderTwo getInstance() {
        return ProviderTwoHolder.getInstance();
    }

    @Override
    public ProviderTwoProduct get() {
        // Same path as create(), so every get() yields a distinct object.
        return create();
    }
}
