/*
 * Hilt entry point installed in the fragment component; HiltMvpFragment casts its generated
 * component to this interface and calls inject to fill ToolBoxFragment's dependencies.
 */
package app.toolbox.inject;

import dagger.hilt.android.components.FragmentComponent;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ToolBoxFragment.class)
@InstallIn(FragmentComponent.class)
public interface ToolBoxFragmentInjector {

    void inject(ToolBoxFragment target);
}
