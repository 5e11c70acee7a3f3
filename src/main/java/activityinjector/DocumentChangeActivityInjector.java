package activityinjector;

import com.elvivan.implement_module_function.document_change.DocumentChangeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for DocumentChangeActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = DocumentChangeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DocumentChangeActivityInjector {
    void inject(DocumentChangeActivity documentChangeActivity);
}
