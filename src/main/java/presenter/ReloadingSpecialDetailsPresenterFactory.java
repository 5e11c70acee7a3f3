package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingSpecialDetailsPresenterFactory implements il1I111iIll_2<ReloadingSpecialDetailsPresenter> {
  public static ReloadingSpecialDetailsPresenter newInstance() {
    return new ReloadingSpecialDetailsPresenter();
  }

  /**
   * Delegates to newInstance(), so every caller receives its own presenter rather than a shared
   * one.
   */
  @Override
  public ReloadingSpecialDetailsPresenter get() {
    return newInstance();
  }

  public static ReloadingSpecialDetailsPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Single factory, created on first use of the holder; JVM class initialization prevents
     * duplicates across threads.
     */
    public static final ReloadingSpecialDetailsPresenterFactory INSTANCE = new ReloadingSpecialDetailsPresenterFactory();

    public static ReloadingSpecialDetailsPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
