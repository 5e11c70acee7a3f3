package app.reloading.closure;

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for ReloadingRecommendListFragment; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = ReloadingRecommendListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReloadingRecommendListFragmentInjector {
    void inject(ReloadingRecommendListFragment reloadingRecommendListFragment);
}
