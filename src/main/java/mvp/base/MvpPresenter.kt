/*
 * Presenter contract: attachView binds a screen, detachView releases it.
 */
package mvp.base

interface MvpPresenter<V : MvpView> {

    fun attachView(view: V)

    fun detachView()
}
