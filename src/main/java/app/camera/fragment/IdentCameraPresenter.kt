/*
 * Adds a history view to the identification camera. The first back press hides the capture
 * controls and shows a panel built from a stored identification list. That list is stored JSON,
 * parsed with Gson into IdentBean items and shown in a thumbnail list beside a non-swipeable
 * ViewPager2. Clicking a thumbnail moves the pager to the same index, and the button opens the
 * detail screen for the selected item. hideTip reverses the back-press changes.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.aspect.camera.CameraPanel
import app.helper.AppConfig
import app.shared.image.navigateFromContext
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.adapter.IdentPicAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.implement_module_camera.fragment.IdentTakPicFragment
import com.elvivan.implement_module_identification.bean.IdentBean
import com.smart.adapter.SmartViewPager2Adapter
import app.util.BeanConverter
import com.google.gson.reflect.TypeToken

class IdentCameraPresenter(context: Context, binding: FragmentCameraBinding) :
    CameraPanel(context, binding) {

    override fun initSettings() {
        super.initSettings()
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_input_images)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_ident)
        // The listener is attached here, so it does not exist until initSettings has run.
        binding.btnIdentTakepic.setOnClickListener { view -> onItemDetailClick(view) }
        originalEmptyVisibility = binding.takePhoto.visibility
    }

    private var originalEmptyVisibility = View.VISIBLE;
    private val picAdapter by lazy {
        IdentPicAdapter().apply {
            // The pager is built with canScroll(false), so these clicks are what move it. The
            // index is shared between the list and the pager.
            setOnItemClickListener { adapter, view, i ->
                updateSelection(i)
                binding.viewPager2Ident.currentItem = i
            }

        }
    }

    override fun onConfirm() {
        //点完成
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The visibility is saved before it is set to GONE, so hideTip restores the earlier state
        // rather than GONE.
        previousLoadingVisibility = binding.inputImage.visibility
        binding.inputImage.visibility = View.GONE
        binding.takePhoto.visibility = View.GONE
        if (identList.isNullOrEmpty()) {
            // The list is read only while it is null or empty. If the stored data parses to
            // nothing, the panel stays hidden and the next back press tries again.
            identList = BeanConverter.fromJson(
                AppConfig.getIdentList(),
                object : TypeToken<List<IdentBean>>() {}.type
            ) as List<IdentBean>?
            if (identList.isNullOrEmpty().not()) {
                binding.recyclerViewIdentTakepic.adapter = picAdapter
                picAdapter.setData(identList)
                // Both adapters receive the same list before the pager adapter is attached to the
                // view.
                pagerAdapter.iIllII1l1i1iiI(identList!!)
                binding.viewPager2Ident.adapter = pagerAdapter
                binding.constraintIdentTakepic.visibility = View.VISIBLE
            }
        } else {
            // Once a list is loaded it is not read again, and later back presses only show the
            // panel.
            binding.constraintIdentTakepic.visibility = View.VISIBLE
        }
    }

    /**
     * 重写hide
     */
    override fun hideTip() {
        super.hideTip()
        binding.inputImage.visibility = previousLoadingVisibility
        binding.constraintIdentTakepic.visibility = View.GONE
        binding.takePhoto.visibility = View.VISIBLE
    }

    /**
     * 点历史拍照
     */
    private fun onItemDetailClick(view: View) {
        // This does nothing until a history list has been loaded by a back press.
        if (identList.isNullOrEmpty()) {
            return
        }
        navigateFromContext(
            context, "/ident/IdentDetailActivity",
            bundleOf(
                "bean" to picAdapter.getItem(picAdapter.selectedPosition)
            )
        )
    }

    /**
     * 0 equals View.VISIBLE, so a hideTip call before any back press makes inputImage visible.
     */
    private var previousLoadingVisibility = 0 //上一个可见性
    private val pagerAdapter: SmartViewPager2Adapter by lazy {
        // The context is cast to FragmentActivity, and IdentTakPicFragment is registered at index
        // 0.
        SmartViewPager2Adapter(context as FragmentActivity, binding.viewPager2Ident)
            .overScrollNever()
            .canScroll(false)
            .addFragment(0, IdentTakPicFragment::class.java)
    }
    /**
     * This stays null until the first successful load in onBackPressed.
     */
    private var identList: List<IdentBean>? = null
}
