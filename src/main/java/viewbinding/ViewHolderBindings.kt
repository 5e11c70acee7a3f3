package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.WeakHashMap

/** Each list item view keeps the binding made for it, so rebinding a row binds no views again. */
private val bindings = WeakHashMap<View, ViewBinding>()

/** The binding of the holder's item view, made with bind (for example ItemFooBinding::bind). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): VB =
    bindings.getOrPut(itemView) { bind(itemView) } as VB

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
