/*
 * Sends an image as a base64 string, together with a detection type, to the object detection
 * endpoint. It passes the parsed results, or a failure, back to the view. The subscription is
 * bound to the view's lifecycle provider, and each callback fetches the view again through
 * requireView.
 */
package app.imagefilter.presenter;

import com.elvivan.module.common.bean.BaiduDetectCountBean;

import contract.DetectionContract;

import javax.inject.Inject;

import lifecycle.DownloadTarget;

import mvp.base.ProxyPresenter;

import app.http.request.RequestBuilder;

public class ObjectDetectionPresenter extends ProxyPresenter<DetectionContract.View>
    implements DetectionContract.Presenter {

  @Inject
  public ObjectDetectionPresenter() {
  }

  private void onDetectSuccess(BaiduDetectCountBean bean) throws Throwable {
    requireView().showResults(bean.results);
  }

  /**
   * On failure the progress indicator is hidden before the error state is shown; the success path
   * leaves progress as it is.
   */
  private void onDetectError(Throwable error) throws Throwable {
    requireView().hideProgress();
    requireView().showErrorState();
  }

  @Override
  public void detectObject(int type, String base64Url) {
    RequestBuilder.textCall("/index/Statisticalquantity/objectDetectionApi")
        .setReadTimeout(45000L)
        .putParam("type", type)
        .putParam("image", base64Url)
        .observableOf(BaiduDetectCountBean.class)
        .to(DownloadTarget.bindTo(requireView().getLifecycleProvider()))
        .subscribe(bean -> onDetectSuccess(bean), error -> onDetectError(error));
  }
}
