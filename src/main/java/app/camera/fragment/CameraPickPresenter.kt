/*
 * Captures pictures and either hands them back to the calling screen or, when addCurrentId is set,
 * passes them on to an editor screen. initSettings hides the mode switch and several extras and
 * forces single-shot selection. addImages then branches on whether signle or multipe is selected:
 * single-shot ends the screen after the first capture, while multi-shot only refreshes the
 * thumbnail and count until onConfirm. Both endings go through launchEditorIfNotEmpty, and the
 * result-returning fallback runs only when it returns false. The context is cast to Activity, so
 * this presenter needs an Activity context.
 */
package app.camera.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.aspect.camera.CameraPanel
import app.shared.image.navigateFromContext
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import constants.CameraConstants
import imageload.ImageLoader
import app.shared.kotlin.TabListUtils
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

class CameraPickPresenter(context: Context, binding: FragmentCameraBinding) :
    CameraPanel(context, binding) {
    /**
     * An empty value means return-result mode. Any non-empty value switches every ending to editor
     * mode and is forwarded under the same key.
     */
    var addCurrentId: String = ""

    /**
     * Overrides the base with no action, so no tip flags are reset for this panel.
     */
    override fun resetTips() {
        //重置弹窗
    }

    /**
     * Left empty, so the grid panel is never shown from this presenter.
     */
    override fun showGridPanel() {
    }

    override fun initSettings() {
        super.initSettings()
        binding.bending.visibility = View.GONE
        binding.moreText.visibility = View.GONE
        binding.deMoirePatten.visibility = View.GONE
        // With the mode group hidden the user cannot switch to multi-shot, so the
        // setCaptureSound(true) below fixes single-shot mode.
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.allFunction.visibility = View.GONE
        setCaptureSound(true) //单拍模式
    }

    /**
     * Despite its name, this override only sets which mode button is selected, and exactly one of
     * the two is selected after each call.
     */
    override fun setCaptureSound(single: Boolean) {
        binding.signle.isSelected = single
        binding.multipe.isSelected = !single
    }

    /**
     * 拍照新增,单拍，多拍逻辑
     */
    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        // The selection flags choose the branch. If neither button is selected, nothing runs
        // beyond the base call.
        if (binding.signle.isSelected) {
            //单拍
            if (!launchEditorIfNotEmpty()) {
                (context as Activity).run {
                    // The captured paths are returned under the key "data" with RESULT_OK before
                    // the activity finishes.
                    val intent = Intent()
                    intent.putExtra("data", imagePaths)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else if (binding.multipe.isSelected) {
            //多拍
            binding.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(TabListUtils.toUriList(imagePaths))
                .set(
                    WebpFrameLoader.FRAME_CACHE_STRATEGY,
                    CameraConstants.WEBP_OPTION_VALUE
                )
                .into(binding.inputImages)
            // The count shows every accumulated path, so a third capture displays "3".
            binding.imageNum.text = "${imagePaths.size}"
        }
    }

    /**
     * 完成
     */
    override fun onConfirm() {
        // Confirming ends the same way as a single-shot capture: it opens the editor in editor
        // mode, otherwise returns the result.
        if (!launchEditorIfNotEmpty()) {
            (context as Activity).run {
                val intent = Intent()
                intent.putExtra("data", imagePaths)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Returns true only when it has navigated and finished the activity. Exactly one image opens
     * the single-page editor, and any other count, including zero, opens the multi-page editor.
     * For example, 1 path goes to PicEditActivity, and 0 or 4 paths go to PicEditMutipleActivity.
     */
    fun launchEditorIfNotEmpty(): Boolean {
        if (addCurrentId.isNotEmpty()) {
            LogUtils.dTag("新增拍照逻辑修改", "2222", imagePaths.size == 1)
            if (imagePaths.size == 1) {
                //单页编辑页面
                navigateFromContext(
                    context, "/picedit/PicEditActivity",
                    bundleOf(
                        "imagePaths" to imagePaths,
                        "config" to config,
                        "currentPageType" to 2,
                        "comeWhere" to 1,
                        "addCurrentId" to addCurrentId
                    )
                )
            } else {
                //多页编辑页面
                navigateFromContext(
                    context, "/picedit/PicEditMutipleActivity",
                    bundleOf(
                        "imagePaths" to imagePaths,
                        "config" to config,
                        "nextType" to 2,
                        "addCurrentId" to addCurrentId
                    )
                )
            }
            (context as Activity).finish()
        }
        // Callers use a false result to fall back to setting the result themselves, so this must
        // match the condition checked above.
        return addCurrentId.isNotEmpty()
    }
}
