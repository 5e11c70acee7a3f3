package app.activity;

import androidx.viewbinding.ViewBinding;

import com.elvivan.ar.activity.ARActivity;
import com.elvivan.ar.activity.ARActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of ARActivity: the ViewBinding Hilt base of the tool screens, injecting through
 * ARActivity's own entry point.
 */
public abstract class HiltBindingActivity<VB extends ViewBinding> extends app.toolbox.injection.HiltBindingActivity<VB> {

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ARActivity_GeneratedInjector) generatedComponent())
                    .inject((ARActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
