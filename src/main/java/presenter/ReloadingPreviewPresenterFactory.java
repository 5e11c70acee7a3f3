package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingPreviewPresenterFactory implements il1I111iIll_2<ReloadingPreviewPresenter> {
  public static ReloadingPreviewPresenter newInstance() {
    return new ReloadingPreviewPresenter();
  }

  /**
   * Delegates to newInstance(), so every request gets its own presenter and only the factory is
   * reused.
   */
  @Override
  public ReloadingPreviewPresenter get() {
    return newInstance();
  }

  public static ReloadingPreviewPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on first access, so all callers receive this same
     * factory.
     */
    public static final ReloadingPreviewPresenterFactory INSTANCE = new ReloadingPreviewPresenterFactory();

    public static ReloadingPreviewPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
