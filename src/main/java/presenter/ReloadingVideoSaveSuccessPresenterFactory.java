package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingVideoSaveSuccessPresenterFactory implements il1I111iIll_2<ReloadingVideoSaveSuccessPresenter> {
  public static ReloadingVideoSaveSuccessPresenter newInstance() {
    return new ReloadingVideoSaveSuccessPresenter();
  }

  /**
   * Never returns a cached presenter: each call goes through newInstance() and gets a distinct
   * object.
   */
  @Override
  public ReloadingVideoSaveSuccessPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoSaveSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * This factory is built once, when the holder class is first used; JVM class loading makes
     * that safe across threads.
     */
    public static final ReloadingVideoSaveSuccessPresenterFactory INSTANCE = new ReloadingVideoSaveSuccessPresenterFactory();

    public static ReloadingVideoSaveSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
