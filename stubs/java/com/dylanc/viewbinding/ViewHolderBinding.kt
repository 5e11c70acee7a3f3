// Stand-in for ViewBindingKTX's BRVAH helper (com.dylanc.viewbinding): a holder's view binding, made once by the
// binding class's static bind(View) and kept for the item view.
@file:JvmName("ViewHolderBinding")

package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.WeakHashMap

@PublishedApi
internal val bindings = WeakHashMap<View, ViewBinding>()

inline fun <reified VB : ViewBinding> BaseViewHolder.getBinding(): VB =
    bindings[itemView] as? VB
        ?: (VB::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as VB)
            .also { bindings[itemView] = it }
