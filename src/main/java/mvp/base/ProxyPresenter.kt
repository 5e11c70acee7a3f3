package mvp.base

import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The presenters' one base, also imported as mvp.BasePresenter: the screen is reached through
 * [getView], under the names its presenters use (view, mView, requireView, attachedView).
 */
open class ProxyPresenter<V : MvpView> : MvpPresenter<V> {

    /** The attached screen; null after detachView. */
    private var attached: V? = null
    @JvmField
    var proxyView: V? = null

    // 动态代理控制 View 方法执行
    private fun <V> invokeOnView(
        presenter: ProxyPresenter<V>,
        proxy: Any?, method: Method, args: Array<Any?>?
    ): Any? where V : MvpView {
        // After detachView, calls are dropped and return null; a method returning a primitive then
        // throws NullPointerException from the proxy.
        val view = presenter.attached ?: return null

        val callArgs = args ?: emptyArray()
        return method.invoke(view, *callArgs)
    }

    fun getView(): V {
        // Throws if attachView was never called; stays non-null after detach.
        return proxyView!!
    }

    fun requireView(): V {
        return getView()
    }

    val view: V @JvmName("view") get() = getView()

    val mView: V get() = getView()

    fun attachedView(): V = getView()

    private fun collectInterfaces(cls: Class<*>): Array<Class<*>> {
        val result = LinkedHashSet<Class<*>>()
        var c: Class<*>? = cls
        while (c != null) {
            result.addAll(c.interfaces)
            c = c.superclass
        }
        return result.toTypedArray()
    }

    override fun attachView(view: V) {
        attached = view
        // Proxies the interfaces of the view's class and its superclasses, so V must be among them or
        // the cast fails.
        proxyView = Proxy.newProxyInstance(view.javaClass.classLoader, collectInterfaces(view.javaClass)) { proxy, method, args ->
            invokeOnView<V>(this@ProxyPresenter, proxy, method, args)
        } as V
    }

    override fun detachView() {
        attached = null
    }
}
