package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingPictureMakingPresenterFactory implements il1I111iIll_2<ReloadingPictureMakingPresenter> {
  /**
   * Takes no arguments and always returns a new object; get() and direct callers both end up here.
   */
  public static ReloadingPictureMakingPresenter newInstance() {
    return new ReloadingPictureMakingPresenter();
  }

  @Override
  public ReloadingPictureMakingPresenter get() {
    return newInstance();
  }

  public static ReloadingPictureMakingPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Built when the holder is first touched; class initialization makes this one instance visible
     * to all threads.
     */
    public static final ReloadingPictureMakingPresenterFactory INSTANCE = new ReloadingPictureMakingPresenterFactory();

    public static ReloadingPictureMakingPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
