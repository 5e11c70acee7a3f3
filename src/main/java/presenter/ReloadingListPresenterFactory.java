package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class ReloadingListPresenterFactory implements il1I111iIll_2<ReloadingListPresenter> {
  public static ReloadingListPresenter newInstance() {
    return new ReloadingListPresenter();
  }

  /**
   * No caching happens here; repeated calls yield separate presenters.
   */
  @Override
  public ReloadingListPresenter get() {
    return newInstance();
  }

  public static ReloadingListPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * Lazily created when the holder class first loads; JVM class initialization guarantees one
     * instance across threads.
     */
    public static final ReloadingListPresenterFactory INSTANCE = new ReloadingListPresenterFactory();

    public static ReloadingListPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
