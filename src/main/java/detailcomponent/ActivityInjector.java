package detailcomponent;

import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for IdentDetailActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = IdentDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {
    void inject(IdentDetailActivity identDetailActivity);
}
