/*
 * Camera UI for a picking flow that either returns photos to the caller or forwards them to the
 * picture editor. A non-empty currentId takes priority in both showPhotoPaths and
 * showPermissionTip: handleAddCurrentId opens the editor with that id and finishes the activity.
 * Otherwise, signle mode returns imagePaths at once as the "data" extra with RESULT_OK, while
 * multipe mode collects shots. pendingPaths and removedPaths are set through the setter methods
 * before showPermissionTip runs, and they decide between editing the photos and returning a
 * trimmed list.
 */
package app.camera2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import route.PicEditRoute
import app.route.ext.navigateFromContext
import camera.base.BaseCameraUI
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_camera.activity.NormalCameraActivity
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import imageloader.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

class NormalCameraUI(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {
    /**
     * Only checked for null in showPermissionTip; its contents are never read here.
     */
    var pendingPaths: List<String>? = null
    /**
     * Paths dropped from imagePaths before the result is returned, when pendingPaths is null.
     */
    var removedPaths: List<String>? = null
    var currentId :String? = null
    /**
     * Returns whether currentId is non-empty. When it is, the method also navigates and finishes
     * the activity, so callers must return right after a true result. One image opens
     * PicEditActivity with currentPageType 2 and comeWhere 1; two or more images use
     * PicEditRoute.picEditPath with nextType 2. Both routes pass currentId as addCurrentId.
     */
    fun handleAddCurrentId():Boolean{

        // apply on the Boolean runs the block and yields that same Boolean.
        return (!currentId.isNullOrEmpty()).apply {
            if (this) {
                LogUtils.dTag("新增拍照逻辑修改", "2222",imagePaths.size==1 )
                if (imagePaths.size == 1) {
                    context.navigateFromContext(
                        "/picedit/PicEditActivity",
                        bundleOf(
                            "imagePaths" to imagePaths,
                            "config" to state,
                            "currentPageType" to 2,
                            "comeWhere" to 1,
                            "addCurrentId" to currentId
                        )
                    )
                } else {
                    context.navigateFromContext(
                        PicEditRoute.picEditPath,
                        bundleOf(
                            "imagePaths" to imagePaths,
                            "config" to state,
                            "nextType" to 2,
                            "addCurrentId" to currentId
                        )
                    )
                }
                (context as Activity).finish()
            }
        }
    }

    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        when {
            //单张图片
            binding.signle.isSelected ->{
                // The early return skips building the result Intent, since the activity is already
                // finishing.
                if (handleAddCurrentId()){
                    return
                }else{
                    (context as Activity).apply {
                        val intent= Intent().apply {
                            putExtra("data",imagePaths)
                        }
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }
            }
            //多张图片
            binding.multipe.isSelected -> {
                binding.inputImagesGroup.visibility= View.VISIBLE
                ImageLoader.with(context)
                    .load(imagePaths.last())
                    .set(
                        WebpFrameLoader.FRAME_CACHE_STRATEGY,
                        WebpFrameCacheStrategy.AUTO
                    )
                    .into(binding.inputImages)
                binding.imageNum.text=imagePaths.size.toString()
            }

        }
    }

    fun setPendingPaths2(paths:List<String>?){
        pendingPaths=paths

    }

    fun setRemovedPaths2(paths:List<String>?){
        removedPaths = paths
    }

    override fun showPermissionTip() {
        if (handleAddCurrentId()){
            return
        }
            if (pendingPaths!=null) {
                // With one photo, the activity just finishes here, without navigating or setting a
                // result.
                if (imagePaths.size==1){
                    (context as Activity).finish()
                    clearSelection()
                }else{
                    context.navigateFromContext(
                        PicEditRoute.picEditPath,
                        bundleOf(
                            "imagePaths" to imagePaths,
                            "config" to state,
                            "nextType" to 2
                        )
                    )
                    clearSelection()
                    // finishWithResult is only reached when the context is a NormalCameraActivity;
                    // any other Activity stays open after the navigation.
                    if (context is NormalCameraActivity) {
                        (context as NormalCameraActivity).finishWithResult()
                    }
                }

            }else{
                // Runs before the Intent is built, so the returned list leaves these paths out.
                // For example, imagePaths [a, b, c] with removedPaths [b] returns [a, c].
                removedPaths?.forEach { imagePaths.remove(it) }
                LogUtils.dTag("这里为什么又没有用了呢","0000",imagePaths)
                (context as Activity).apply {
                    val intent=Intent().apply {
                        putExtra("data",imagePaths)
                    }
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }

            }


    }

    override fun showLoading() {
        super.showLoading()
        binding.apply {
            bending.visibility = View.GONE
            moreText.visibility = View.GONE
            deMoirePatten.visibility = View.GONE
            signleOrMultipeGroup.visibility = View.GONE
            allFunction.visibility = View.GONE
            inputImage.visibility = View.GONE
            inputImageNormal.visibility = View.VISIBLE
            signle.isSelected = true
            multipe.isSelected = false
            // inputImage is GONE, so taps on inputImageNormal are forwarded to it through
            // performClick, which runs its click listener.
            binding.inputImageNormal.setOnClickListener {
                binding.inputImage.performClick()
            }
        }
    }

    /**
     * true selects signle and false selects multipe, so exactly one toggle is selected.
     */
    override fun setRecording(isRecording: Boolean) {
        binding.apply {
            signle.isSelected = isRecording
            multipe.isSelected = !isRecording
        }
    }

    /**
     * Empty and does not call super, so nothing happens here on this screen.
     */
    override fun openGallery() {

    }

    override fun onBackPressed() {

    }

}
