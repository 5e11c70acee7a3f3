package app.fragment;

import codegen.ClassScopeAnnotation;

import components.AliasTarget;

import com.elvivan.scan.document.DocumentFragment;

import installation.ComponentDefinition;

import injection.ComponentAnnotation;

@ComponentDefinition(AliasTarget.class)
@ClassScopeAnnotation(topLevelClass = DocumentFragment.class)
@ComponentAnnotation
public interface DocumentFragmentCallback {
    /**
     * BaseHiltFragment calls this at most once per fragment instance, passing the fragment itself.
     */
    void onFragmentReady(DocumentFragment fragment);
}
