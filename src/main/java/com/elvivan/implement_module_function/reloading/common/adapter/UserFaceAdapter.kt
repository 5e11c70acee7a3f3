/*
 * Shows a list of face images with at most one row marked checked, and keeps that row's index in
 * selectedPosition. A full bind loads the image and records the checked row. A payload bind only
 * shows or hides the check mark, using the two payload codes. Insert, select and remove clear the
 * old check, update selectedPosition and notify only the affected rows with a payload. Row 0 is
 * handled apart: its image is not cast to File, and it cannot be removed.
 */
package com.elvivan.implement_module_function.reloading.common.adapter

import android.view.View
import app.route.ext.loadWebp
import app.settings.FileStorage
import aspect.TraceAnnotation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ItemUserFaceBinding
import viewbinding.viewBinding
import javax.inject.Inject
import java.io.File

class UserFaceAdapter @Inject constructor(
) : BaseQuickAdapter<UserFaceBean, BaseViewHolder>(R.layout.item_user_face) {

    var selectedPosition: Int = 0
        private set

    companion object {
        const val SHOW_CHECK_PAYLOAD = 113
        const val HIDE_CHECK_PAYLOAD = 114
    }

    override fun convert(holder: BaseViewHolder, item: UserFaceBean) {
        val binding = holder.viewBinding(ItemUserFaceBinding::bind)
        // Every row except row 0 must hold a File, or the cast throws.
        if (holder.layoutPosition != 0) {
            val faceFile = item.faceImage as File
            binding.faceImage.loadWebp(faceFile)
        } else {
            binding.faceImage.loadWebp(item.faceImage)
        }
        binding.faceChecked.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        // A full bind re-syncs selectedPosition from whichever item is checked.
        if (item.isChecked) selectedPosition = holder.layoutPosition
    }

    override fun convert(
        holder: BaseViewHolder,
        item: UserFaceBean,
        payloads: List<Any>
    ) {
        // Payloads other than the two codes are ignored.
        payloads.forEach { payload ->
            if (payload == SHOW_CHECK_PAYLOAD) {
                holder.viewBinding(ItemUserFaceBinding::bind).faceChecked.visibility = View.VISIBLE
            } else if (payload == HIDE_CHECK_PAYLOAD) {
                holder.viewBinding(ItemUserFaceBinding::bind).faceChecked.visibility = View.INVISIBLE
            }
        }
    }

    fun addFace(faceFile: File) {
        addFaceChecked(faceFile, true)
    }

    fun addFaceChecked(faceFile: File, isChecked: Boolean) {
        // New faces go to index 1, right after row 0.
        insertFace(faceFile, 1, isChecked)
    }

    fun insertFace(faceFile: File, position: Int, isChecked: Boolean) {
        // Unchecks the current selection before inserting; an empty list has nothing to uncheck.
        if (data.isNotEmpty()) {
            data[selectedPosition].isChecked = false
            notifyItemChanged(selectedPosition, HIDE_CHECK_PAYLOAD)
        }
        val userFaceBean = UserFaceBean()
        userFaceBean.faceImage = FileStorage.copyToFaceDir(faceFile)
        userFaceBean.isChecked = isChecked
        addData(position, userFaceBean)
        // selectedPosition is set to the new row whether or not it is checked.
        selectedPosition = position
    }

    fun selectPosition(position: Int) {
        data[selectedPosition].isChecked = false
        notifyItemChanged(selectedPosition, HIDE_CHECK_PAYLOAD)
        data[position].isChecked = true
        notifyItemChanged(position, SHOW_CHECK_PAYLOAD)
        selectedPosition = position
    }

    @TraceAnnotation
    fun removeFaceData(position: Int) {
        if (position == 0) return
        val file = data[position].faceImage as File
        FileStorage.deleteFaceFile(file) //找到对应的照片,删除它
        removeAt(position) //删除这一项
        // If the removed row was above the selection, later rows shift up: removing row 2 with row
        // 4 selected makes row 3 the selection.
        if (position != selectedPosition) {
            if (position < selectedPosition) selectedPosition--
            return
        }
        // With three rows left, row 1 becomes selected; with only row 0 left, the index is 0 and
        // no row is re-checked.
        selectedPosition = if (data.size > 1) 1 else 0 //选中条目置为第一项若有的话
        if (selectedPosition != 0) { //不是空,则设置为选中
            data[selectedPosition].isChecked = true
            notifyItemChanged(selectedPosition, SHOW_CHECK_PAYLOAD)
        }
    }
}
