package mvp

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Base of the presenters: view stands for the attached screen. Calls made through it after
 * detachView (a request that ends after the screen closed) are dropped, and return null.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V> {
    private var attached: V? = null
    private var proxy: V? = null

    /** Throws when no view was ever attached. */
    fun getView(): V = proxy ?: throw IllegalStateException("No view attached to ${javaClass.simpleName}")

    val view: V @JvmName("view") get() = getView()

    /** The same view under the names some presenters read. */
    val mView: V get() = view

    fun attachedView(): V = view

    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: V) {
        attached = view
        // Every interface the screen's class implements is proxied, so V is among them.
        val interfaces = generateSequence<Class<*>>(view.javaClass) { it.superclass }
            .flatMap { it.interfaces.asSequence() }.distinct().toList().toTypedArray()
        proxy = Proxy.newProxyInstance(view.javaClass.classLoader, interfaces) { _, method, args ->
            val target = attached ?: return@newProxyInstance null
            try {
                method.invoke(target, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as V
    }

    override fun detachView() {
        attached = null
    }
}
