/*
 * Runs an image-to-PDF camera mode on BaseCameraUI. showLoading shows the single/multi toggle with
 * single preselected. In single mode, showPhotoPaths opens the picture editor at once. In multi
 * mode, it keeps collecting shots and shows the newest one as a thumbnail with a running count.
 * Both routes and showPermissionTip pass the stored paths, the shared state as "config", and the
 * page type 7.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import route.PicEditRoute
import app.route.ext.navigateFromContext
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import imageloader.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

class PdfCameraMode(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {

    override fun showPermissionTip() {
        // This uses the same route with "nextType" 7, then clears the selection so the next batch
        // starts empty.
        context.navigateFromContext(PicEditRoute.picEditPath,
            bundleOf("imagePaths" to imagePaths, "config" to state, "nextType" to 7)
        )
        clearSelection()
    }

    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        val b = binding
        // In single mode, every shot goes straight to the editor with "comeWhere" 1, and the
        // selection is cleared after it.
        if (b.signle.isSelected) {
            context.navigateFromContext("/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to state,
                    "currentPageType" to 7,
                    "comeWhere" to 1
                )
            )
            clearSelection()
        } else if (b.multipe.isSelected) {
            // In multi mode, nothing navigates yet. last() throws on an empty list, so this branch
            // needs imagePaths to hold at least one path.
            b.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(imagePaths.last())
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)
                .into(b.inputImages)
            // The badge shows the total collected so far, so after three shots it reads "3".
            b.imageNum.text = imagePaths.size.toString()
        }
    }

    override fun showLoading() {
        super.showLoading()
        val b = binding
        // Unlike count mode, the toggle stays visible so the user can switch to multi capture.
        b.signleOrMultipeGroup.visibility = View.VISIBLE
        b.signle.isSelected = true
        b.multipe.isSelected = false
        b.guochangCenterImage.setImageResource(R.mipmap.camera_ic_pdf)
        b.guochangCenterTitle.text =
            context.getString(com.elvivan.module.common.R.string.image_to_pdf)
    }

    override fun onBackPressed() {
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }
}
