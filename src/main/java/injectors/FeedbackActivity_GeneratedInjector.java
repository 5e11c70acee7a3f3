package injectors;

import com.elvivan.module.common.feedback.FeedbackActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for FeedbackActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = FeedbackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FeedbackActivity_GeneratedInjector {
    void inject(FeedbackActivity feedbackActivity);
}
