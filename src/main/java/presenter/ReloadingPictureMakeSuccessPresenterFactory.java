package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingPictureMakeSuccessPresenterFactory implements il1I111iIll_2<ReloadingPictureMakeSuccessPresenter> {
  public static ReloadingPictureMakeSuccessPresenter newInstance() {
    return new ReloadingPictureMakeSuccessPresenter();
  }

  /**
   * Hands out a new presenter per call, so state never carries over between callers.
   */
  @Override
  public ReloadingPictureMakeSuccessPresenter get() {
    return newInstance();
  }

  public static ReloadingPictureMakeSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * The shared factory, created exactly once when this holder class is first initialized by the
     * JVM.
     */
    public static final ReloadingPictureMakeSuccessPresenterFactory INSTANCE = new ReloadingPictureMakeSuccessPresenterFactory();

    public static ReloadingPictureMakeSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
