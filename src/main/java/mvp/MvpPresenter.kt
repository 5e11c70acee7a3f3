package mvp

/**
 * A presenter serves one view from attachView until detachView; the presenters' one interface,
 * mvp.base.MvpPresenter, which both BasePresenter and ProxyPresenter implement.
 */
interface MvpPresenter<V : MvpView> : mvp.base.MvpPresenter<V>
