package retainpop;

import com.elvivan.scan.function.retain.RetainPopActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for RetainPopActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = RetainPopActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RetainPopComponent {
    void inject(RetainPopActivity retainPopActivity);
}
