package base;

import androidx.viewbinding.ViewBinding;

import app.entrypoints.HomeFragmentInjector;
import app.toolbox.inject.HiltMvpFragment;

import com.elvivan.scan.home.HomeFragment;

import dagger.hilt.internal.UnsafeCasts;

import mvp.BasePresenter;
import mvp.MvpView;

/**
 * Hilt base of HomeFragment: the fragment component's HomeFragmentInjector sets its presenter on first attach.
 */
public abstract class BaseMvvmFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends HiltMvpFragment<VB, V, P> {
    @Override
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
