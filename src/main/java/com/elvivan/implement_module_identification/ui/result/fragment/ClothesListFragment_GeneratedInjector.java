package com.elvivan.implement_module_identification.ui.result.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects ClothesListFragment; its Hilt base casts the
 * generated component to this type.
 */
@OriginatingElement(topLevelClass = ClothesListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClothesListFragment_GeneratedInjector {
  void inject(ClothesListFragment clothesListFragment);
}
