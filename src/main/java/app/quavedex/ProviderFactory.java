package app.quavedex;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.il1I111iIll_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ProviderFactory implements il1I111iIll_2<QuaveDexPresenter> {
    @Override
    public QuaveDexPresenter get() {
        return ProviderFactory.create();
    }

    public static QuaveDexPresenter create() {
        return new QuaveDexPresenter();
    }

    public static ProviderFactory getInstance() {
        return Holder.getInstance();
    }

    /**
     * The JVM creates the instance only when Holder is first used, and creates it once.
     */
    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();

        public static ProviderFactory getInstance() {
            return instance;
        }
    }
}
