package textrecognition;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.il1I111iIll_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class TextRecognizeFactory implements il1I111iIll_2<TextRecognizePresenter> {

    /**
     * A new presenter is built on every call, with nothing cached.
     */
    public static TextRecognizePresenter createPresenter() {
        return new TextRecognizePresenter();
    }

    public static TextRecognizeFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public TextRecognizePresenter get() {
        return createPresenter();
    }

    /**
     * The single instance is created when this holder class is first initialised.
     */
    public static final class InstanceHolder {

        public static final TextRecognizeFactory instance = new TextRecognizeFactory();

        public static TextRecognizeFactory getInstance() {
            return instance;
        }
    }
}
