/*
 * Backs a list of face slots, each pairing a preview image with an optional user face file, where
 * the checked slot shows the add-image control. Selection and image changes are sent as payload
 * rebinds that the payload convert applies, while the plain convert binds a whole row. Clearing or
 * setting a user image re-runs default selection, which checks the first slot that has no user
 * file. The choice popup opens a warning popup, and when that warning is dismissed the warning
 * listener gets the Boolean from the chosen menu entry.
 */
package com.elvivan.module.common.widget.dialog.adapter

import aspect.TraceAnnotation
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MultipleChangeFaceBean
import com.elvivan.module.common.databinding.ItemMultipleFaceBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceWarningXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import com.lxj.xpopup.interfaces.SimpleCallback as SimpleXPopupCallback
import app.util.FileHashUtils
import viewbinding.viewBinding
import com.lxj.xpopup.XPopup

class MultipleFaceAdapter : BaseQuickAdapter<MultipleChangeFaceBean, BaseViewHolder>(R.layout.item_multiple_face) {

    private var warningCallback: ((Boolean) -> Unit)? = null
    private var removeImageCallback: (() -> Unit)? = null


    companion object {
        /**
         * These ints are passed to notifyItemChanged so a row can toggle its add-image control or
         * refresh its user image without a full rebind.
         */
        const val PAYLOAD_HIDE_ADD_IMAGE = 102
        const val PAYLOAD_SHOW_ADD_IMAGE = 103
        const val PAYLOAD_USER_IMAGE_CHANGED = 104
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MultipleChangeFaceBean,
        payloads: List<Any>
    ) {
        // Payloads are applied in order, and values other than the three constants are ignored.
        payloads.forEach { payload ->
            if (payload == PAYLOAD_HIDE_ADD_IMAGE) {
                val binding = helper.viewBinding(ItemMultipleFaceBinding::bind)
                binding.faceView.setAddImageVisible(false)
            } else if (payload == PAYLOAD_SHOW_ADD_IMAGE) {
                val binding = helper.viewBinding(ItemMultipleFaceBinding::bind)
                binding.faceView.setAddImageVisible(true)
            } else if (payload == PAYLOAD_USER_IMAGE_CHANGED) {
                val binding = helper.viewBinding(ItemMultipleFaceBinding::bind)
                binding.faceView.userFaceImage = item.faceImageFile
            }
        }
    }

    fun setOnRemoveImageListener(listener: (() -> Unit)? = null) {
        removeImageCallback = listener
    }

    fun selectItem(index: Int) {
        // The previously checked slot is unchecked first, so this keeps one checked slot. If index
        // is already checked, it is unchecked and then rechecked, and gets both notifications.
        val checked = data.indexOfFirst { it.isChecked }
        if (checked != -1) {
            data[checked].isChecked = false
            notifyItemChanged(checked, PAYLOAD_HIDE_ADD_IMAGE)
        }
        data[index].isChecked = true
        notifyItemChanged(index, PAYLOAD_SHOW_ADD_IMAGE)
    }

    fun removeMissingFaceImages() {
        // Missing files only clear the slot's file and never remove items, so indices stay valid.
        // Each cleared slot triggers default selection and the remove listener once.
        for (i in 0 until data.size) {
            if (data[i].faceImageFile != null) {
                if (!FileHashUtils.isFileExists(data[i].faceImageFile)) {
                    // 文件丢失
                    removeUserImage(i)
                }
            }
        }
    }


    @TraceAnnotation
    fun showChoiceFaceXPopup() {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asCustom(ChoiceFaceXPopup(ActivityUtils.getTopActivity()).apply {
                setOnMenuClickListener {
                    // The menu's Boolean becomes isStartCamera for the warning popup.
                    showWarningXPopup(it)
                }
            })
            .show()
    }

    @TraceAnnotation
    private fun showWarningXPopup(isStartCamera: Boolean) {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleXPopupCallback() {
                // The listener fires only after the warning is dismissed, and outside taps cannot
                // dismiss it.
                override fun onDismiss(popupView: BasePopupView) {
                    warningCallback?.invoke(isStartCamera)
                }
            })
            .asCustom(
                ChangeFaceWarningXPopup(ActivityUtils.getTopActivity())
            )
            .show()
    }

    fun selectDefaultItem() {
        val checked = data.indexOfFirst { it.isChecked }
        // Example: A has a file, B and C have none, and nothing is checked, so B becomes checked.
        // If every slot has a file, nothing is checked. An already checked slot is just re-shown.
        if (checked == -1) {
            // Nothing checked: check the first item without a user face image
            var changeChecked = data.indexOfFirst { it.faceImageFile == null }
            when (changeChecked) {
                -1 -> return
                else -> {
                    data[changeChecked].isChecked = true
                    notifyItemChanged(changeChecked, PAYLOAD_SHOW_ADD_IMAGE)
                }
            }
        } else {
            data[checked].isChecked = true
            notifyItemChanged(checked, PAYLOAD_SHOW_ADD_IMAGE)
        }

    }

    fun removeUserImage(position: Int) {
        // After clearing, default selection may pick this now-empty slot if nothing else is
        // checked and it is the first empty one.
        data[position].faceImageFile = null
        notifyItemChanged(position, PAYLOAD_USER_IMAGE_CHANGED)
        selectDefaultItem()
        removeImageCallback?.invoke()
    }

    fun setOnWarningListener(listener: ((Boolean) -> Unit)? = null) {
        warningCallback = listener
    }


    override fun convert(holder: BaseViewHolder, item: MultipleChangeFaceBean) {
        val binding = holder.viewBinding(ItemMultipleFaceBinding::bind)
        binding.faceView.apply {
            previewFaceImage = item.image
            userFaceImage = item.faceImageFile
            setAddImageVisible(item.isChecked)
            setRemoveUserImageClickListener {
                // The position is read at click time, so it follows moves that happen after
                // binding.
                removeUserImage(holder.layoutPosition)
            }
        }
    }

    fun setFaceImageForChecked(faceFile: File) {
        // Example: slot 1 is checked, so it takes faceFile, is unchecked and hides its control,
        // and then the next empty slot is checked. With nothing checked, faceFile is not stored.
        val checked = data.indexOfFirst { it.isChecked }
        if (checked == -1) {
            selectDefaultItem()
            return
        }
        data[checked].apply {
            this.faceImageFile = faceFile
            this.isChecked = false
        }
        notifyItemChanged(checked, PAYLOAD_USER_IMAGE_CHANGED)
        notifyItemChanged(checked, PAYLOAD_HIDE_ADD_IMAGE)
        selectDefaultItem()
    }
}
