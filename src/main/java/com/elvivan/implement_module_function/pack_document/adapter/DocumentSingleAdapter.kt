/*
 * Shows a list of RealmFileBean items, each as a row from item_document_single_layout whose photo
 * view displays the bean's image.
 */
package com.elvivan.implement_module_function.pack_document.adapter

import viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.ItemDocumentSingleLayoutBinding
import com.elvivan.module.common.bean.RealmFileBean
import app.route.ext.loadWebp
import javax.inject.Inject

class DocumentSingleAdapter @Inject constructor() :
    BaseQuickAdapter<RealmFileBean, BaseViewHolder>(R.layout.item_document_single_layout) {

    override fun convert(holder: BaseViewHolder, item: RealmFileBean) {
        // The row's view binding comes from getBinding with the generated bind function; only
        // item.image is used, loaded into photo through loadWebp.
        holder.getBinding(ItemDocumentSingleLayoutBinding::bind).photo.loadWebp(item.image)
    }
}
