package app.presenter2;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.il1I111iIll_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class HelpPresenterFactory implements il1I111iIll_2<SubscribeManagerPresenter> {
    @Override
    public SubscribeManagerPresenter get() {
        return create();
    }

    /**
     * Builds a SubscribeManagerPresenter, and a new one on every call, since get() delegates here.
     */
    public static SubscribeManagerPresenter create() {
        return new SubscribeManagerPresenter();
    }

    public static HelpPresenterFactory instance() {
        return Holder.getInstance();
    }

    /**
     * The single factory is created when Holder is first loaded, not when the outer class is.
     */
    public static final class Holder {
        public static final HelpPresenterFactory instance = new HelpPresenterFactory();

        public static HelpPresenterFactory getInstance() {
            return instance;
        }
    }
}
