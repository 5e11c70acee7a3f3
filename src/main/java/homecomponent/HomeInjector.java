package homecomponent;

import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for IdentHomeActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = IdentHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeInjector {
    void inject(IdentHomeActivity identHomeActivity);
}
