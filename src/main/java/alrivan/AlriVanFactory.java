package alrivan;

import com.elvivan.implement_module_identification.ui.result.ResultActivity;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.il1I111iIll_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class AlriVanFactory implements il1I111iIll_2<ResultActivity> {

    /**
     * Every call builds a new ResultActivity, and nothing is reused.
     */
    public static ResultActivity createActivity() {
        return new ResultActivity();
    }

    public static AlriVanFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Called through the provider interface, it delegates to createActivity and never caches.
     */
    @Override
    public ResultActivity get() {
        return createActivity();
    }

    /**
     * The instance is created when this holder class is first initialised.
     */
    public static final class InstanceHolder {

        public static final AlriVanFactory instance = new AlriVanFactory();

        public static AlriVanFactory getInstance() {
            return instance;
        }
    }
}
