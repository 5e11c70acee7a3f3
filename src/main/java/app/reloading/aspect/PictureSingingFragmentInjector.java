/*
 * Declares a Hilt entry point, installed in the fragment component, whose single inject method
 * lets Dagger fill the injected members of a PictureSingingFragment.
 */
package app.reloading.aspect;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PictureSingingFragment.class
)
@InstallIn(FragmentComponent.class)
public interface PictureSingingFragmentInjector {
  	void inject(PictureSingingFragment instance);
}
