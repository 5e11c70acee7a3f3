/*
 * Adds an identification picker to the base camera UI. showGuide hides the photo controls and
 * loads the identification list once from the JSON in AppSettings.guideConfig. That list feeds
 * both a thumbnail RecyclerView and a ViewPager2, and the two are kept in step by item clicks.
 * showLoading wires the identify button to open the detail screen for the selected item.
 * switchCamera undoes showGuide's changes, restoring the input image visibility that showGuide
 * saved.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.route.ext.navigateFromContext
import app.settings.AppSettings
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.adapter.IdentPicAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.implement_module_camera.fragment.IdentTakPicFragment
import com.elvivan.implement_module_identification.bean.IdentBean
import com.smart.adapter.SmartViewPager2Adapter
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
class IdentCameraFragment(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {
    /**
     * Holds inputImage's visibility from the last showGuide, and switchCamera restores it. Until
     * showGuide runs it is 0, which is View.VISIBLE.
     */
    private var savedVisibility = 0
    private var previewVisibility = 0
    /**
     * Null until the first showGuide; after a non-empty parse it is reused and not parsed again.
     */
    private var identList: List<IdentBean>? = null
    private val identPicAdapter by lazy {
        IdentPicAdapter().apply {
            // The pager is built with canScroll(false), so a thumbnail click is the way the
            // pager's page changes. The click updates the selection and moves the pager to the
            // same position.
            setOnItemClickListener { adapter, view, position ->
                updateSelection(position)
                this@IdentCameraFragment.binding.viewPager2Ident.setCurrentItem(position)
            }
        }
    }
    private val viewPagerAdapter by lazy {
        // The constructor's context must be a FragmentActivity, or the cast here throws when the
        // adapter is first used.
        SmartViewPager2Adapter.Builder<IdentBean>(context as FragmentActivity).overScrollNever()
            .canScroll(false).addFragment(0, IdentTakPicFragment::class.java)
            .build(this@IdentCameraFragment.binding.viewPager2Ident)
    }

    override fun showGuide() {
        super.showGuide()
        savedVisibility = binding.inputImage.visibility
        binding.inputImage.visibility = View.GONE
        binding.takePhoto.visibility = View.GONE

        // Parsing repeats on every showGuide while the list is null or empty. If the parsed list
        // is still empty, the picker stays hidden.
        if (identList.isNullOrEmpty()) {
            identList = GsonUtils.fromJson(AppSettings.guideConfig, IdentListType().type)
            if (!identList.isNullOrEmpty()) {
                binding.recyclerViewIdentTakepic.adapter = identPicAdapter
                identPicAdapter.setList(identList)
                viewPagerAdapter.addData(identList!!)
                binding.viewPager2Ident.adapter = viewPagerAdapter
                binding.constraintIdentTakepic.visibility = View.VISIBLE
            }
        } else {
            // The adapters were filled on an earlier call, so only the container needs to be
            // shown.
            binding.constraintIdentTakepic.visibility = View.VISIBLE
        }
    }

    override fun showPermissionTip() {
    }

    override fun showLoading() {
        super.showLoading()
        binding.apply {
            guochangCenterImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.camera_input_images)
            guochangCenterTitle.text =
                context.getString(com.elvivan.module.common.R.string.take_photo_ident)
            btnIdentTakepic.setOnClickListener {
                // If showGuide never produced a list (null) or the list is empty, a click does
                // nothing. Otherwise the item at the adapter's selectedPosition is sent as "bean".
                identList?.let { list ->
                    if (list.isEmpty()) return@setOnClickListener
                    context.navigateFromContext("/ident/IdentDetailActivity",
                        bundleOf("bean" to identPicAdapter.getItem(identPicAdapter.selectedPosition))
                    )
                }
            }
        }
        previewVisibility = binding.takePhoto.visibility
    }

    override fun switchCamera() {
        super.switchCamera()
        // Called before showGuide, this sets View.VISIBLE, the default 0.
        binding.inputImage.visibility = savedVisibility
        binding.constraintIdentTakepic.visibility = View.GONE
        binding.takePhoto.visibility = View.VISIBLE
    }

    class IdentListType : TypeToken<List<IdentBean>>()
}
