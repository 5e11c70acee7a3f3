package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingAiPresenterFactory implements il1I111iIll_2<ReloadingAiPresenter> {
  public static ReloadingAiPresenter newInstance() {
    return new ReloadingAiPresenter();
  }

  /**
   * Each call builds a new presenter; only the factory is shared, never the presenter.
   */
  @Override
  public ReloadingAiPresenter get() {
    return newInstance();
  }

  public static ReloadingAiPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Created on first use of this holder class, and the JVM runs that initialization once, even
     * across threads.
     */
    public static final ReloadingAiPresenterFactory INSTANCE = new ReloadingAiPresenterFactory();

    public static ReloadingAiPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
