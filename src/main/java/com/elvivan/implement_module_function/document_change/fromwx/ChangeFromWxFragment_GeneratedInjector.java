package com.elvivan.implement_module_function.document_change.fromwx;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects ChangeFromWxFragment; its Hilt base casts the
 * generated component to this type.
 */
@OriginatingElement(topLevelClass = ChangeFromWxFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeFromWxFragment_GeneratedInjector {
  void inject(ChangeFromWxFragment changeFromWxFragment);
}
