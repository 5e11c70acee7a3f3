package app.reloading.closure;

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for ReloadingListFragment; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = ReloadingListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReloadingListFragmentInjector {
    void inject(ReloadingListFragment reloadingListFragment);
}
