package app.reloading.aspect;

import codegen.ClassScopeAnnotation;

import component.AliasTarget;

import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;

import install.ComponentDefinition;

import entrypoint.ComponentAnnotation;

/**
 * Entry point scoped to PictureFaceFragment; inject applies what
 * PictureFaceFragmentMembersInjector sets.
 */
@ComponentAnnotation
@ClassScopeAnnotation(
    topLevelClass = PictureFaceFragment.class
)
@ComponentDefinition(AliasTarget.class)
public interface PictureFaceFragmentInjector {
  	void inject(PictureFaceFragment instance);
}
