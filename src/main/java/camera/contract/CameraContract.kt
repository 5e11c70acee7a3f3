/*
 * Contract for the camera screen, where the presenter's load methods ask for data and the view's
 * show methods receive the resulting lists. The presenter is bound to a CameraView through
 * MvpPresenter, and the boolean flags let the same load be used in more than one situation.
 */
package camera.contract

import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CountNumBean
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.module.common.bean.IdentifyBean
import mvp.MvpPresenter
import mvp.MvpView

class CameraContract {

    /**
     * Every show method takes a nullable list, so an implementation has to handle a missing result
     * as well as an empty one.
     */
    interface CameraView : MvpView {
        /** A null list means the load failed. */
        fun showFirstExperience(beans: List<FirstExperienceBean>?)

        fun showIdentifyList(modelList: List<IdentifyBean>?, showPopup: Boolean)

        fun showCategories(list: List<CountNumBean>?, showPopup: Boolean)

        fun showTemplateDemos(demoList: List<CountNumDemoBean>?)

        fun showTemplateSamples(samples: List<CountNumSampleBean>?)
    }

    interface CameraPresenter : MvpPresenter<CameraView> {
        fun loadFirstExperience()

        /**
         * showLoading is a caller-chosen flag passed with the request.
         */
        fun loadIdentifyList(showLoading: Boolean)

        fun loadTemplateCategories(showLoading: Boolean)

        fun loadTemplateDemos(cid: Int)

        fun loadTemplateSamples(cid: Int)
    }
}
