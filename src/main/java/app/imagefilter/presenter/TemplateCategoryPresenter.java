/*
 * Loads the template category list from the server as CountNumBean items and hands it to the view.
 * On failure it passes the error message to the view instead. The subscription is bound to the
 * view's lifecycle provider.
 */
package app.imagefilter.presenter;

import com.elvivan.module.common.bean.CountNumBean;

import contract.TemplateContract;

import javax.inject.Inject;

import java.util.List;

import lifecycle.DownloadTarget;

import mvp.base.ProxyPresenter;

import app.http.request.RequestBuilder;

public class TemplateCategoryPresenter extends ProxyPresenter<TemplateContract.View>
    implements TemplateContract.Presenter {

  @Inject
  public TemplateCategoryPresenter() {
  }

  private void onCategoriesLoaded(List<CountNumBean> list) throws Throwable {
    requireView().showCategories(list);
  }

  /**
   * The error message is shown before progress is hidden; the success path leaves progress as it
   * is.
   */
  private void onCategoriesError(Throwable error) throws Throwable {
    requireView().showError(error.getMessage());
    requireView().hideProgress();
  }

  @Override
  public void loadCategories() {
    RequestBuilder.stringListCall("/index/Statisticalquantity/templateCategorylList")
        .listObservable(CountNumBean.class)
        .to(DownloadTarget.bindTo(requireView().getLifecycleProvider()))
        .subscribe(list -> onCategoriesLoaded(list), error -> onCategoriesError(error));
  }
}
