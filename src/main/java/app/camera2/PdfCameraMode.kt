package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.ActivityRoutes
import app.route.ext.navigateFromContext
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import imageloader.ImageLoader
import imageoption.ImageLoadOption
import l1ilIlIililli.liIIIillII1IIi1l
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

class PdfCameraMode(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {

    override fun openMultiEdit() {
        navigateFromContext(
            context, ActivityRoutes.ACTIVITY_PICEDIT_MUTIPLE,
            bundleOf("imagePaths" to imagePaths, "config" to state, "nextType" to 7)
        )
        clearSelection()
    }

    /**
     * Single mode opens the editor as soon as paths arrive. Multi mode stays on the camera and
     * shows a thumbnail and the path count.
     */
    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        val b = binding
        if (b.signle.isSelected) {
            navigateFromContext(
                context,
                "/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to state,
                    "currentPageType" to 7,
                    "comeWhere" to 1
                )
            )
            // Cleared only after the route's bundle has been built from imagePaths.
            clearSelection()
        } else if (b.multipe.isSelected) {
            b.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(liIIIillII1IIi1l.illi11ilIl1(imagePaths))
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, ImageLoadOption.DEFAULT)
                .into(b.inputImages)
            // Shows the list size, e.g. "3" once three paths are held.
            b.imageNum.text = imagePaths.size.toString()
        }
    }

    override fun showLoading() {
        super.showLoading()
        val b = binding
        b.signleOrMultipeGroup.visibility = View.VISIBLE
        // Each loading pass resets to single capture, while the toggle stays visible so multi can
        // be chosen.
        b.signle.isSelected = true
        b.multipe.isSelected = false
        b.guochangCenterImage.setImageResource(R.mipmap.camera_ic_pdf)
        b.guochangCenterTitle.text =
            context.getString(com.elvivan.module.common.R.string.image_to_pdf)
    }

    override fun configureCamera() {
        state.setFilterEnabled(false)
        state.setCropEnabled(false)
        state.setEditMode(2)
        state.setAutoDetect(false)
        state.setPageType(1)
    }
}
