package app.provider;

import iliilllll1liiIll.il1I111iIll_2;

@iliilllll1liiIll.i1lI1I11Il1lIii_2
@iliilllll1liiIll.lii1li1I1I1liil_2
@iliilllll1liiIll.lllIllil11I1ii_2
public final class ProviderThree implements il1I111iIll_2<ProviderThreeProduct> {
    /**
     * Returns a new product per call, and nothing is stored between calls.
     */
    public static ProviderThreeProduct create() {
        return new ProviderThreeProduct();
    }

    /**
     * The holder defers building INSTANCE until the first getInstance call reaches it.
     */
    public static final class ProviderThreeHolder {
        public static final ProviderThree INSTANCE = new ProviderThree();

        public static ProviderThree getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderThree getInstance() {
        return ProviderThreeHolder.getInstance();
    }

    @Override
    public ProviderThreeProduct get() {
        // Delegates to create(), so callers never receive a shared instance.
        return create();
    }
}
