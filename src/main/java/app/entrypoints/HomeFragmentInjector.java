/*
 * Hilt entry point installed in the fragment component; calling inject on that component fills the
 * injected fields of the given HomeFragment.
 */
package app.entrypoints;

import com.elvivan.scan.home.HomeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HomeFragment.class)
@InstallIn(FragmentComponent.class)
public interface HomeFragmentInjector {
    void inject(HomeFragment target);
}
