package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingVideoMakingPresenterFactory implements il1I111iIll_2<ReloadingVideoMakingPresenter> {
  /**
   * Always a new presenter per call, including calls made through get().
   */
  public static ReloadingVideoMakingPresenter newInstance() {
    return new ReloadingVideoMakingPresenter();
  }

  @Override
  public ReloadingVideoMakingPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoMakingPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Single shared factory, created lazily when the holder class initializes, which the JVM does
     * only once.
     */
    public static final ReloadingVideoMakingPresenterFactory INSTANCE = new ReloadingVideoMakingPresenterFactory();

    public static ReloadingVideoMakingPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
