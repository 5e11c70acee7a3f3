/*
 * Hilt entry point installed in the fragment component; calling inject on that component fills the
 * injected fields of the given MineFragment.
 */
package app.entrypoints;

import com.elvivan.scan.mine.MineFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MineFragment.class)
@InstallIn(FragmentComponent.class)
public interface MineFragmentInjector {
    void inject(MineFragment target);
}
