/*
 * Single-image capture mode that opens the picture editor for each captured image. `resetTips`
 * writes settings into `config`, and `addImages` sends that `config` to the editor in its bundle.
 * `initSettings` forces `signle` selected and hides the group that could change it, so every added
 * image normally triggers navigation. Confirm does nothing because navigation already happens on
 * capture.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.camera.fragment.CameraModeBase
import app.shared.image.navigateFromContext
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding

class ExcelCameraMode(context: Context, binding: FragmentCameraBinding) :
    CameraModeBase(context, binding) {

    override val maxImageCount: Int
        get() = 1

    /**
     * These values reach the editor only through the "config" entry bundled in `addImages`.
     */
    override fun resetTips() {
        // 层级/1级&2级去水印-弹层提示：隐藏
        config.showRemoveWatermarkTip = false
        // 层级/层级模式-文档矫正-弹层提示：关闭
        config.showDocumentCorrectTip = false
        // 层级/摄像头边框颜色（自动拍照颜色）
        config.cameraBorderColor = 2
        // 层级/本地导入图片-弹层提示：隐藏
        config.showImportImageTip = false
        // 层级/文档/表格 裁剪风格类型
        config.cropStyleType = 1
    }


    override fun initSettings() {
        super.initSettings()

        // Hiding the toggle group keeps `signle` selected, which the check in `addImages` relies
        // on.
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false

        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_excel)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.image_to_excel)

    }

    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        // If `signle` is not selected, the images stay in `imagePaths` and no navigation occurs.
        if (binding.signle.isSelected) {
            navigateFromContext(
                context,
                "/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to config,
                    "currentPageType" to 8,
                    "comeWhere" to 1
                )
            )
            // Clearing after navigating makes the next capture start from an empty list.
            clearImages()
        }
    }

    override fun onConfirm() {
    }
}
