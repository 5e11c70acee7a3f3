package app.provider2;

import app.contract.ClothesListContract;
import mvp.BasePresenter;
import javax.inject.Inject;

public class AppComponent extends BasePresenter<ClothesListContract.ClothesListPresenter> implements ClothesListContract.View {
    /**
     * This no-argument constructor lets the injector create it without dependencies.
     */
    @Inject
    public AppComponent(){

    }
}
