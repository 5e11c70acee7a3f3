package app.toolbox.inject;

import target.AliasTarget;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import definition.ComponentDefinition;

import scope.ClassScopeAnnotation;

import component.ComponentAnnotation;

@ComponentAnnotation
@ClassScopeAnnotation(topLevelClass = ToolBoxFragment.class)
@ComponentDefinition(AliasTarget.class)
public interface ToolBoxFragmentInjector {

    /**
     * Called at most once per fragment, from HiltMvpFragment.injectFragment, which guards it with
     * its injected flag.
     */
    void injectToolBoxFragment(ToolBoxFragment target);
}
