package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingVideoMakeSuccessPresenterFactory implements il1I111iIll_2<ReloadingVideoMakeSuccessPresenter> {
  public static ReloadingVideoMakeSuccessPresenter newInstance() {
    return new ReloadingVideoMakeSuccessPresenter();
  }

  /**
   * Each call yields a distinct presenter; only the factory returned by getInstance() is shared.
   */
  @Override
  public ReloadingVideoMakeSuccessPresenter get() {
    return newInstance();
  }

  public static ReloadingVideoMakeSuccessPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Made lazily on first holder access, and the JVM runs class initialization once, so there is
     * one factory.
     */
    public static final ReloadingVideoMakeSuccessPresenterFactory INSTANCE = new ReloadingVideoMakeSuccessPresenterFactory();

    public static ReloadingVideoMakeSuccessPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
