/*
 * Camera UI that hands the result straight back to the calling activity. A capture, a selection or
 * a showPermissionTip call each put imagePaths as "data" plus an "isFront" flag into an Intent,
 * set RESULT_OK and finish. showLoading hides the mode and extra controls and shows cameraSwitch
 * and imgIdentpicPerson.
 */
package app.camera2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding

class SingleResultCameraUI(context: Context, binding: FragmentCameraBinding):BaseCameraUI(context, binding) {
    /**
     * Both of these overrides are empty and do not call super.
     */
    override fun openGallery() {

    }

    override fun onBackPressed() {

    }

    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        val activity= context as Activity
        val intent= Intent().apply {
            putExtra("data",imagePaths)
            // Here isFront is fixed at false, unlike the other two result paths.
            putExtra("isFront",false)
        }
        activity.setResult(Activity.RESULT_OK,intent)
        activity.finish()
    }

    override fun showPermissionTip() {
        (context as Activity).apply {
            val intent= Intent().apply {
                LogUtils.dTag("这里是怎么过去得呢","1111","====")
                putExtra("data",imagePaths)
                // isFront is true when flashLight is GONE. showLoading sets it to GONE, so right
                // after loading this reports true.
                putExtra("isFront",binding.flashLight.visibility==View.GONE)
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun showSelectedPaths(path: ArrayList<String>, isSelected: Boolean) {
        super.showSelectedPaths(path, isSelected)
        val activity=context as Activity
        val intent= Intent().apply {
            putExtra("data",imagePaths)
            putExtra("isFront",binding.flashLight.visibility==View.GONE)
        }
        activity.setResult(Activity.RESULT_OK,intent)
        activity.finish()
    }

    override fun showGuide() {
        super.showGuide()
    }

    override fun showLoading() {
        super.showLoading()
        binding.apply {
            bending.visibility=View.GONE
            moreText.visibility = View.GONE
            deMoirePatten.visibility = View.GONE
            signleOrMultipeGroup.visibility = View.GONE
            allFunction.visibility = View.GONE
            // Hiding flashLight here also sets the isFront value sent by showPermissionTip and
            // showSelectedPaths.
            flashLight.visibility = View.GONE
            cameraSwitch.visibility=View.VISIBLE
            imgIdentpicPerson.visibility=View.VISIBLE
            signle.isSelected = true
            multipe.isSelected = false
        }

    }

    /**
     * Keeps signle and multipe opposite: true selects signle.
     */
    override fun setRecording(isRecording: Boolean) {
        binding.apply {
            signle.isSelected = isRecording
            multipe.isSelected = !isRecording
        }
    }
}
