/*
 * Presenter for Contract.View, created by injection through its no-argument constructor; load has
 * an empty body, so calling it has no effect.
 */
package presenter;

import contract.Contract;
import mvp.base.ProxyPresenter;

public class ProxyPresenterImpl extends ProxyPresenter<Contract.View> implements Contract.Presenter {

    @javax.inject.Inject
    public ProxyPresenterImpl() {

    }

    @Override
    public void load(String url) {

    }
}
