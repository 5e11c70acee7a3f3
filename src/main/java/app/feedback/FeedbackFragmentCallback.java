package app.feedback;

import component.ComponentDefinition;

import alias.AliasTarget;

import scope.ClassScopeAnnotation;

import marker.ComponentAnnotation;

import com.elvivan.module.common.feedback.fragment.FeedbackFragment;

@ComponentAnnotation
@ClassScopeAnnotation(topLevelClass = FeedbackFragment.class)
@ComponentDefinition(AliasTarget.class)
public interface FeedbackFragmentCallback {

    /**
     * Takes the same fragment class named as topLevelClass in the annotation above.
     */
    void bindFragment(FeedbackFragment fragment);

}
