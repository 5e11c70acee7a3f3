package presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;
import iliilllll1liiIll.il1I111iIll_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class SetWallPagerPayPresenterFactory implements il1I111iIll_2<SetWallPagerPayPresenter> {
  public static SetWallPagerPayPresenter newInstance() {
    return new SetWallPagerPayPresenter();
  }

  /**
   * Returns a fresh presenter every time, so callers must not expect shared presenter state.
   */
  @Override
  public SetWallPagerPayPresenter get() {
    return newInstance();
  }

  public static SetWallPagerPayPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  // Holds the single shared factory.
  public static final class InstanceHolder {
    /**
     * The holder class loads on first access, so this single factory is made lazily and exactly
     * once.
     */
    public static final SetWallPagerPayPresenterFactory INSTANCE = new SetWallPagerPayPresenterFactory();

    public static SetWallPagerPayPresenterFactory instance() {
      return INSTANCE;
    }
  }
}
