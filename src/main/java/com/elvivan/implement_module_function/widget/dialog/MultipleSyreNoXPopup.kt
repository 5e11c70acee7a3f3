/*
 * Shows a bottom sheet where the user assigns face images stored on the device to each face slot
 * of a template, then reports the chosen image paths with their slot ids. setMultipleFaceData
 * fills the slot list before showing, onCreate binds the views and wires both adapters, and onShow
 * reloads the stored images on every display. Picking a stored face or calling addSelectedFace
 * hands the file to the slot adapter via setFaceImageForChecked. Every change then runs
 * updateConfirmState, which enables the confirm button only when some slot holds an image.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_function.reloading.common.adapter.UserFaceAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MultipleChangeFaceBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.XpopupMultipleSyreNoBinding
import com.elvivan.module.common.widget.dialog.adapter.MultipleFaceAdapter
import com.lxj.xpopup.core.BottomPopupView
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.settings.FileStorage
import java.io.File

class MultipleSyreNoXPopup constructor(
    context: Context
) : BottomPopupView(context) {

    /**
     * Receives two parallel lists, image paths and slot ids, where index i of each belongs to the
     * same slot.
     */
    private var startChangeMultiplePictureFaceClickListener: ((List<String>, List<String>) -> Unit)? =
        null

    private var reloadingBean: ReloadingBean? = null

    private var onStartGalleryClickListener: ((Boolean) -> Unit)? = null

    private var binding: XpopupMultipleSyreNoBinding? = null

    private val mUserFaceAdapter: UserFaceAdapter by lazy { UserFaceAdapter() }

    private val mMultipleFaceAdapter: MultipleFaceAdapter by lazy { MultipleFaceAdapter() }

    /**
     * Working copy of the template's slots, refilled by setMultipleFaceData and handed to the slot
     * adapter.
     */
    private var faceBeans: MutableList<MultipleChangeFaceBean> = ArrayList<MultipleChangeFaceBean>()
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_multiple_face_change
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    private fun onChangeButtonClick(view: View) {
        handleMultiplePictureSyreNo()
    }

    private fun onUserFaceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes faceImage holds a File, which onShow sets for every item it builds.
        val item = mUserFaceAdapter.getItem(position)
        val imageFile = item.faceImage as File
        mMultipleFaceAdapter.setFaceImageForChecked(imageFile)
        updateConfirmState()
    }

    private fun onMultipleFaceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val multipleChangeFaceBean = mMultipleFaceAdapter.getItem(position)
        // A slot that already has an image ignores taps, so its image is never replaced from here.
        if (multipleChangeFaceBean.faceImageFile != null) {
            return
        }

        // Tapping the slot that is already checked opens the choice popup, while tapping another
        // empty slot only moves the selection to it.
        if (multipleChangeFaceBean.isChecked) {
            mMultipleFaceAdapter.showChoiceFaceXPopup()
        } else {
            mMultipleFaceAdapter.selectItem(position)
        }
    }

    private fun handleMultiplePictureSyreNo() {
        val data = mMultipleFaceAdapter.data
        // Only filled slots are sent. With three slots where slots 0 and 2 hold images, paths
        // becomes [p0, p2] and ids becomes [id0, id2].
        val list = data.filter { it.faceImageFile != null }

        val paths = ArrayList<String>()
        val ids = ArrayList<String>()

        for (i in list.indices) {
            paths.add(list[i].faceImageFile!!.absolutePath)
            // A filled slot whose id is null throws here, before the popup is dismissed.
            ids.add(list[i].id!!)
        }

        // The popup is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss()

        startChangeMultiplePictureFaceClickListener?.invoke(
            paths,
            ids
        )
    }

    private fun updateConfirmState() {
        val findFace = mMultipleFaceAdapter.data.firstOrNull {
            it.faceImageFile != null
        }
        // Before onCreate, binding is still null and this does nothing.
        binding?.also {
            it.startMakePictureFace.setEnabled(findFace != null)
            // This view is visible while no slot has an image and is hidden as soon as one does.
            it.startMakePictureView
                .setVisibility(
                    if (findFace != null) View.INVISIBLE else View.VISIBLE,
                )
        }
    }

    override fun onShow() {
        super.onShow()
        val dataSource = ArrayList<UserFaceBean>()
        // The stored-image list is rebuilt on every show, so images saved while the popup was
        // hidden appear.
        for (file in FileStorage.listImageFiles()) {
            val imageFile = UserFaceBean()
            imageFile.faceImage = file
            dataSource.add(imageFile)
        }

        mUserFaceAdapter.setList(dataSource)

        // Slots are pruned before the confirm state is recomputed, so the button reflects only the
        // slots that remain.
        mMultipleFaceAdapter.removeMissingFaceImages()
        updateConfirmState()
    }

    override fun onCreate() {
        super.onCreate()

        val binding = XpopupMultipleSyreNoBinding.bind(popupImplView)
        this.binding = binding

        binding.xpopupClose.setOnClickListener {
            onCloseButtonClick(it)
        }

        binding.startMakePictureFace.setOnClickListener {
            onChangeButtonClick(it)
        }

        with(binding.userAvatarRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mUserFaceAdapter.setOnItemClickListener { adapter, view, position ->
                onUserFaceItemClick(adapter, view, position)
            }
            adapter = mUserFaceAdapter
            addItemDecoration(
                SpacesItemDecoration(context, 0).apply {
                    configure(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_12,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16,
                    )
                },
            )
            mUserFaceAdapter.setEmptyView(R.layout.item_multiple_user_face_empty)
        }

        with(binding.faceRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Passes the listener's value at creation time, so setOnStartGalleryClickListener must
            // be called before the popup is first created for the adapter to receive it.
            mMultipleFaceAdapter.setOnWarningListener(onStartGalleryClickListener)
            // Removing an image from a slot may leave no filled slot, so the confirm state is
            // recomputed.
            mMultipleFaceAdapter.setOnRemoveImageListener {
                onFaceListChanged()
            }
            mMultipleFaceAdapter.setOnItemClickListener { adapter, view, position ->
                onMultipleFaceItemClick(adapter, view, position)
            }
            adapter = mMultipleFaceAdapter
            addItemDecoration(
                SpacesItemDecoration(context, 0).apply {
                    configure(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_45,
                        me.charity.core.R.dimen.dp_50,
                        me.charity.core.R.dimen.dp_0
                    )
                }
            )
        }
    }

    private fun onFaceListChanged() {
        updateConfirmState()
    }

    fun addSelectedFace(faceFile: File) {
        // The new image goes to the front of the stored list and also fills the currently checked
        // slot.
        mUserFaceAdapter.insertFace(faceFile, 0, false)
        mMultipleFaceAdapter.setFaceImageForChecked(faceFile)
        updateConfirmState()
    }

    override fun onDestroy() {
        super.onDestroy()
        onStartGalleryClickListener = null
    }

    fun setMultipleFaceData(reloadingBean: ReloadingBean) {
        // A null or empty face array is ignored and keeps whatever slots were set before.
        if (reloadingBean.template_face_array == null || reloadingBean.template_face_array!!.isEmpty()) {
            return
        }
        this.reloadingBean = reloadingBean
        faceBeans.clear()
        faceBeans.addAll(reloadingBean.template_face_array!!)

        if (faceBeans.isNotEmpty()) {
            // Ensures one slot is checked: if the incoming slots are all unchecked, slot 0 is
            // checked, so a face picked right away has a target.
            val noneSelect = faceBeans.none { it.isChecked }
            if (noneSelect) {
                faceBeans[0].isChecked = true
            }
        }
        mMultipleFaceAdapter.setList(faceBeans)
    }

    fun setOnStartGalleryClickListener(listener: ((Boolean) -> Unit)? = null) {
        onStartGalleryClickListener = listener
    }

    fun setStartChangeMultiplePictureFaceClickListener(listener: ((List<String>, List<String>) -> Unit)? = null) {
        startChangeMultiplePictureFaceClickListener = listener
    }
}
