/*
 * Injectable MvpView presenter that adds nothing to BasePresenter.
 */
package app.provider2;

import mvp.BasePresenter;
import mvp.MvpView;
import javax.inject.Inject;

public class AppComponent extends BasePresenter<MvpView> {
    @Inject
    public AppComponent(){

    }
}
