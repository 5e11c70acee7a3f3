/*
 * Gives a BaseViewHolder its ViewBinding: the first call creates it with bind and caches it in the
 * itemView tag, and later calls return the cached one.
 */
@file:JvmName("ViewHolderBindingKt")

package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.R

fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): VB {
    // 绑定对象缓存在 itemView 的 tag 中，只创建一次
    val viewBinding = itemView.getTag(R.id.tag_view_binding) as? VB
    return viewBinding ?: bind(itemView).also { itemView.setTag(R.id.tag_view_binding, it) }
}
