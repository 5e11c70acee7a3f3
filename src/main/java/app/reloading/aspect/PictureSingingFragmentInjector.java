package app.reloading.aspect;

import codegen.ClassScopeAnnotation;

import component.AliasTarget;

import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment;

import install.ComponentDefinition;

import entrypoint.ComponentAnnotation;

/**
 * Entry point scoped to PictureSingingFragment; inject fills the fields that
 * PictureSingingFragmentMembersInjector sets.
 */
@ComponentAnnotation
@ClassScopeAnnotation(
    topLevelClass = PictureSingingFragment.class
)
@ComponentDefinition(AliasTarget.class)
public interface PictureSingingFragmentInjector {
  	void inject(PictureSingingFragment instance);
}
