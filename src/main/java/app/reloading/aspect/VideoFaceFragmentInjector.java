package app.reloading.aspect;

import codegen.ClassScopeAnnotation;

import component.AliasTarget;

import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment;

import install.ComponentDefinition;

import entrypoint.ComponentAnnotation;

/**
 * Entry point scoped to VideoFaceFragment; inject applies what VideoFaceFragmentMembersInjector
 * sets.
 */
@ComponentAnnotation
@ClassScopeAnnotation(
    topLevelClass = VideoFaceFragment.class
)
@ComponentDefinition(AliasTarget.class)
public interface VideoFaceFragmentInjector {
  	void inject(VideoFaceFragment instance);
}
