/*
 * Injectable presenter for CameraContract that adds nothing to ProxyPresenter.
 */
package camera.contract

import javax.inject.Inject
import mvp.base.ProxyPresenter

class CameraPresenterStub @Inject constructor() : ProxyPresenter<CameraContract.CameraView>(), CameraContract.CameraPresenter
