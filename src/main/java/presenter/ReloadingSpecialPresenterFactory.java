package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingSpecialPresenterFactory implements il1I111iIll_2<ReloadingSpecialPresenter> {
  public static ReloadingSpecialPresenter newInstance() {
    return new ReloadingSpecialPresenter();
  }

  /**
   * Builds a separate presenter each time; the factory itself is the only shared object.
   */
  @Override
  public ReloadingSpecialPresenter get() {
    return newInstance();
  }

  public static ReloadingSpecialPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Initialized lazily on first holder access; the JVM guarantees this runs only once, even
     * across threads.
     */
    public static final ReloadingSpecialPresenterFactory INSTANCE = new ReloadingSpecialPresenterFactory();

    public static ReloadingSpecialPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
