package mvp

/** A presenter of an [MvpView] screen: [mvp.base.MvpPresenter] under the name its contracts import. */
interface MvpPresenter<V : MvpView> : mvp.base.MvpPresenter<V>
