/*
 * Holder that keeps the draw-ad preview item binding; its root becomes the RecyclerView item view.
 */
package com.elvivan.module.common.widget.holder

import androidx.recyclerview.widget.RecyclerView
import com.elvivan.module.common.databinding.ItemDrawAdPreviewBinding

class GrawADPreviewViewHolder internal constructor(var binding: ItemDrawAdPreviewBinding) :
    RecyclerView.ViewHolder(binding.root)
