/*
 * Lets the user write up to 200 characters and attach up to three gallery images, or show one
 * preset image from ossUrl instead, then submits it through FeedbackPresenter. onViewReady must
 * run first: it creates the popup and adapter and seeds selectedItems with the add entry. Picks
 * arrive in ImagePickCallback and deletions in the item-child listener; both edit selectedItems,
 * recompute selectedCount and push the list to the adapter. On commit, submitFeedback uploads the
 * image paths through OssUploader and passes the joined URLs to the presenter, or passes ossUrl
 * when no images were picked.
 */
package com.elvivan.module.common.feedback.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.ActivityInfo
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.adapter.UploadImageAdapter
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.common.databinding.FragmentFeedbackBinding
import com.elvivan.module.common.widget.dialog.FeedBackXPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.ocr.contract.OcrContracts.OcrViewContract
import app.route.ext.getStringFromFragment
import com.blankj.utilcode.util.FileUtils
import androidx.annotation.Keep
import app.settings.GlideImageEngine
import app.settings.OssUploader
import app.provider.FeedbackPresenter
import toast.showToast
import com.lxj.xpopup.XPopup
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.Glide

@Keep
@Route(path = "/commonex/FeedbackFragment")
class FeedbackFragment : Hilt_FeedbackFragment<FragmentFeedbackBinding, OcrViewContract, FeedbackPresenter>(), OcrViewContract {

    /**
     * Picks the wording: 0 and 1 set different headings and hints, and 1 also selects the second
     * tab label on submit; any other value keeps the layout's text.
     */
    @Autowired(name = "pos")
    @JvmField
    var mPos = 0


    private lateinit var feedBackXPopup: FeedBackXPopup

    /**
     * When non-empty, this single preview replaces the image picker and is sent as the attachment
     * when no images were picked.
     */
    @Autowired(name = "ossUrl")
    @JvmField
    var ossUrl: String = ""
    /**
     * Number of picked images, 0 to 3; the add entry is not counted.
     */
    private var selectedCount: Int = 0
    private lateinit var imageAdapter: UploadImageAdapter
    /**
     * Backs the adapter; while fewer than three images are picked, index 0 holds the item of type
     * 1 that acts as the add entry.
     */
    private val selectedItems = arrayListOf<CommonItemBean>()
    var lastResult: String? = null

    override fun onViewReady() {
        feedBackXPopup = FeedBackXPopup(requireActivity())
        imageAdapter = UploadImageAdapter(requireContext())
        binding.imageList.apply {
            adapter = imageAdapter
            // At most three cells are ever shown: either the add entry plus up to two images, or
            // three images.
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.container_add) {
                // Asks only for the free slots, e.g. one picked image allows two more.
                selectImage(3 - selectedCount)
            } else if (view.id == R.id.delete) {
                // Worked cases: add entry plus two images, delete one, leaves size 2 with the add
                // entry first, so the count becomes 1; three images, delete one, leaves two
                // images, so the add entry is put back at 0 and the count is 2.
                selectedItems.removeAt(position)
                // item type 1 is the "add image" entry; bring it back when it was dropped at three images
                if (selectedItems[0].itemType == 1 || selectedItems.size != 2) {
                    selectedCount = selectedItems.size - 1
                } else {
                    selectedItems.add(0, CommonItemBean().apply { setItemType(1) })
                    selectedCount = 2
                }
                binding.tip.text = String.format(getStringFromFragment(R.string.feedback_tip2), selectedCount)
                imageAdapter.setList(selectedItems)
            }
        }
        // Seeds the add entry so the grid starts with one tappable cell.
        selectedItems.add(CommonItemBean().apply { setItemType(1) })
        imageAdapter.setList(selectedItems)

        bindClickListeners(binding.commit)
        binding.tip.text = String.format(getStringFromFragment(R.string.feedback_tip2), selectedCount)
        if (mPos == 0) {
            binding.heading1.text = getStringFromFragment(R.string.feedback)
            binding.editText.hint = getStringFromFragment(R.string.feedback_edit_hold1)
        } else if (mPos == 1) {
            binding.heading1.text = getStringFromFragment(R.string.feedback_h1)
            binding.editText.hint = getStringFromFragment(R.string.feedback_edit_hold)
        }
        binding.editText.addTextChangedListener(TextLimitWatcher(binding))
        // A preset ossUrl hides the picker grid and shows that image instead, with WebP frames
        // using the automatic cache strategy.
        binding.imageList.visibility = if (ossUrl.isNotEmpty()) View.GONE else View.VISIBLE
        binding.fileImage.visibility = if (ossUrl.isNotEmpty()) View.VISIBLE else View.GONE
        if (ossUrl.isNotEmpty()) {
            Glide
                .with(this@FeedbackFragment)
                .load(ossUrl)
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)
                .into(binding.fileImage)
            // Replaces the count tip set above with one of one image.
            binding.tip.text = String.format(getStringFromFragment(R.string.feedback_tip4), 1, 1)
        }
    }

    /**
     * Caps the text at 200 characters and shows the current length in editNum.
     */
    class TextLimitWatcher(val binding: FragmentFeedbackBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                var text = s.toString()
                if (text.length > 200) {
                    "不能超过200字".showToast()
                    text = text.substring(0, 200)
                    // setText fires afterTextChanged again with the cut text, which is within the
                    // limit and only updates the counter.
                    binding.editText.setText(text)
                }
                binding.editNum.text = "${text.length}/200"
            }
        }
    }

    /**
     * Appends the picked images and updates the count; returns early when the first picked file
     * does not exist.
     */
    private class ImagePickCallback(private val fragment: FeedbackFragment) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>) {
            if (!FileUtils.isFileExists(result[0].path)) return
            result.forEach {
                fragment.selectedItems.add(CommonItemBean(0, it.availablePath))
            }
            // Size 4 means three images plus the add entry (e.g. one image, then two more picked),
            // so the add entry is dropped and the count is 3; otherwise the add entry stays and is
            // not counted.
            if (fragment.selectedItems.size == 4) {
                fragment.selectedItems.removeAt(0)
                fragment.selectedCount = fragment.selectedItems.size
            } else {
                fragment.selectedCount = fragment.selectedItems.size - 1
            }
            fragment.binding.tip.text =  String.format(fragment.getStringFromFragment(R.string.feedback_tip2), fragment.selectedCount)
            fragment.imageAdapter.setList(fragment.selectedItems)
        }

        override fun onCancel() {}
    }

    /**
     * Requires non-blank text, shows loading, then either uploads images first or submits straight
     * away.
     */
    private fun submitFeedback() {
        if (binding.editText.text!!.trim().toString().isEmpty()) {
            getStringFromFragment(R.string.feedback_tip1).showToast()
            return
        }
        showLoading("", false)
        val paths = arrayListOf<String>()
        // Skips the add entry (type 1); each other item's name is taken as a local file path to
        // upload.
        imageAdapter.data.forEach {
            if (it.itemType != 1) {
                paths.add(it.name)
            }
        }

        if (paths.size > 0) {
            OssUploader
                .getInstance()
                .uploadFiles(paths, object : OssUploader.MultiUploadCallback {
                    override fun onProgress2(filePath: String?, current: Long, total: Long) {
                    }

                    // The uploaded URLs go to the presenter as one comma-separated string, with
                    // the trimmed text and a tab label chosen by mPos.
                    override fun onAllSuccess(list: List<String>?) {
                        presenter.submit(binding.editText.text!!.trim().toString(), list!!.joinToString(","), getStringFromFragment(if (mPos == 1) R.string.feedback_tab2 else R.string.feedback_tab1) )
                    }

                    // On upload failure only the loading indicator is closed; nothing is
                    // submitted.
                    override fun onFailed2(errorMsg: String?) {
                        dismissLoading()
                    }
                })
        } else {
            // With no picked images, ossUrl is sent as the attachment, and it may be empty.
            presenter.submit(binding.editText.text!!.trim().toString(), ossUrl, getStringFromFragment(if (mPos == 1) R.string.feedback_tab2 else R.string.feedback_tab1))
        }
    }


    /**
     * Modal popup: there is no background shade, and touches outside do not close it.
     */
    private fun showFeedbackPopup() {
        XPopup.Builder(context).hasShadowBg(false)
            .dismissOnTouchOutside(false).asCustom(feedBackXPopup)
            .show()
    }
    override fun showError(error: String) {

    }

    /**
     * An uploaded photo becomes the image that goes with the feedback.
     */
    override fun onPhotoUploadSuccess(url: String?) {
        ossUrl = url ?: ""
    }

    override fun onSessionExpired() {
        // Needs onViewReady to have run; before that the lateinit popup throws on access.
        showFeedbackPopup()
    }

    @Permissions(
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE
    )
    /**
     * Opens the gallery for images only, without a camera tile, requiring 1 to selectNum picks,
     * and hands the result to ImagePickCallback.
     */
    fun selectImage(selectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(1)
            .setImageEngine(GlideImageEngine.getInstance())
            .isDisplayCamera(false).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
            .forResult(ImagePickCallback(this))
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // Only the commit button is handled; it was registered in onViewReady.
        if (v.id == R.id.commit) {
            submitFeedback()
        }
    }
}
