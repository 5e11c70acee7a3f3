package com.elvivan.implement_module_function.document_change.other;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects ChangeOtherAppFragment; its Hilt base casts the
 * generated component to this type.
 */
@OriginatingElement(topLevelClass = ChangeOtherAppFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeOtherAppFragment_GeneratedInjector {
  void inject(ChangeOtherAppFragment changeOtherAppFragment);
}
