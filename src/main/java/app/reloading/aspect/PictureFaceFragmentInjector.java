/*
 * Declares a Hilt entry point, installed in the fragment component, whose single inject method
 * lets Dagger fill the injected members of a PictureFaceFragment.
 */
package app.reloading.aspect;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PictureFaceFragment.class
)
@InstallIn(FragmentComponent.class)
public interface PictureFaceFragmentInjector {
  	void inject(PictureFaceFragment instance);
}
