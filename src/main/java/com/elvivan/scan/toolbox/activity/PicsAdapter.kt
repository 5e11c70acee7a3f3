/*
 * Binds each image URL string into a list cell's ImageView and, on tap, opens an XPopup image
 * viewer over the adapter's whole data list. A page-change callback keeps the viewer's source view
 * in step with the cell at the shown position.
 */
package com.elvivan.scan.toolbox.activity

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ItemListPicsBinding
import com.elvivan.scan.toolbox.activity.DownloadHelper
import imageloader.ImageLoader
import imageviewer.ViewerImageLoader
import viewext.getBinding
import com.lxj.xpopup.XPopup

class PicsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_pics) {
    public override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.itemView.getBinding(ItemListPicsBinding::class.java)
        // The same image view is both the load target here and the source view handed to the
        // viewer below.
        ImageLoader.with(binding.image).load(item).into(binding.image)
        binding.image.setOnClickListener {
            // Ill11iI1i1i receives the tapped ImageView, the item's index from
            // getItemPosition(item), the full data list, a page callback and a ViewerImageLoader.
            XPopup.Builder(holder.itemView.context)
                .Ill11iI1i1i(
                    binding.image, getItemPosition(item), data,
                    false, true, -1, -1, DownloadHelper.dpToPx(10f), true, Color.rgb(32, 36, 46),
                    { popupView, position ->
                        // Point the viewer back at the list cell of the page now shown
                        val image = (holder.itemView.parent as RecyclerView).getChildAt(position)
                        // getChildAt returns null when the index lies outside the RecyclerView's
                        // current children, and then the source view is left unchanged.
                        if (image != null) {
                            popupView.updateSrcView(image as ImageView)
                        }
                    }, ViewerImageLoader(true, com.elvivan.module.res.R.mipmap.ic_launcher_build), null
                )
                .show()
        }
    }
}
