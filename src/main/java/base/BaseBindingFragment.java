/*
 * Fragment base class whose injectFragment asks the fragment's component, as a
 * MineFragmentInjector, to fill in the fragment's fields.
 */
package base;

import androidx.viewbinding.ViewBinding;

import app.entrypoints.MineFragmentInjector;
import app.toolbox.inject.HiltMvpFragment;

import com.elvivan.scan.mine.MineFragment;

import dagger.hilt.internal.UnsafeCasts;

import mvp.BasePresenter;
import mvp.MvpView;

/**
 * Hilt base of MineFragment: the fragment component's MineFragmentInjector sets its presenter on first attach.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends HiltMvpFragment<VB, V, P> {
    @Override
    public void injectFragment() {
        // The flag is set before injection, so a repeated call returns at once. Each instance is
        // injected only once.
        if (!injected) {
            injected = true;
            ((MineFragmentInjector) generatedComponent()).inject((MineFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
