package mvp

import mvp.base.ProxyPresenter

/** The presenters' base under the name most of them import: the one base, [ProxyPresenter]. */
open class BasePresenter<V : MvpView> : ProxyPresenter<V>(), MvpPresenter<V>
