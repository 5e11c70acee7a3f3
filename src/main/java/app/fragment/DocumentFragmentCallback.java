/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * BaseHiltFragment injects fields into a DocumentFragment.
 */
package app.fragment;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import com.elvivan.scan.document.DocumentFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DocumentFragment.class)
@GeneratedEntryPoint
public interface DocumentFragmentCallback {
    void inject(DocumentFragment fragment);
}
