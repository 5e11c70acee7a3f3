package mvp

/**
 * A presenter serves one view from attachView until detachView.
 */
interface MvpPresenter<V : MvpView> {
    fun attachView(view: V)

    fun detachView()
}
