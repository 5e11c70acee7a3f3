package camera.contract

import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * Groups the camera screen's view and presenter interfaces so both sides share one contract type.
 */
class CameraContract {

    interface CameraView : MvpView

    interface CameraPresenter : MvpPresenter<CameraView>
}
