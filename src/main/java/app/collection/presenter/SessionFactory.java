package app.collection.presenter;

import iliilllll1liiIll.i1lI1I11Il1lIii_2;
import iliilllll1liiIll.il1I111iIll_2;
import iliilllll1liiIll.lii1li1I1I1liil_2;
import iliilllll1liiIll.lllIllil11I1ii_2;

@i1lI1I11Il1lIii_2
@lii1li1I1I1liil_2
@lllIllil11I1ii_2
public final class SessionFactory implements il1I111iIll_2<VipCenterFirstPresenter> {
  @Override
  public VipCenterFirstPresenter get() {
    return newInstance();
  }

  public static SessionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static VipCenterFirstPresenter newInstance() {
    return new VipCenterFirstPresenter();
  }

  /**
   * The JVM initializes this holder on first use, so INSTANCE is created lazily, once, and
   * thread-safely.
   */
  public static final class InstanceHolder {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public static SessionFactory getInstance() {
      return INSTANCE;
    }
  }
}
