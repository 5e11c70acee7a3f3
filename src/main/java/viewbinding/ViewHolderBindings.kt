package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Each list item view keeps the binding made for it while that binding is still reachable, so rebinding a row seldom binds views again. */
private val bindings = WeakHashMap<View, WeakReference<ViewBinding>>()

/** The binding of the holder's item view, made with bind (for example ItemFooBinding::bind). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): VB =
    (bindings[itemView]?.get() as VB?) ?: bind(itemView).also { bindings[itemView] = WeakReference(it) }

fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB = viewBinding(bind)

/** The same binding for Java adapters. */
object BindingHelper {
    @JvmStatic
    fun <VB : ViewBinding> viewBinding(holder: BaseViewHolder, bind: (View) -> VB): VB = holder.viewBinding(bind)
}

object ViewBindingHelper {
    @JvmStatic
    fun <VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (View) -> VB): VB = holder.viewBinding(bind)
}
