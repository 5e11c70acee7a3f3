/*
 * Hilt entry point bound to the fragment component, with OcrRealTextCopyFragment recorded as its
 * originating class.
 */
package ocr.result.injection;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealTextCopyFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

/**
 * Lets the component installed in FragmentComponent inject an OcrRealTextCopyFragment on request.
 */
@OriginatingElement(
    topLevelClass = OcrRealTextCopyFragment.class
)
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface OcrRealTextCopyFragmentEntryPoint {
  /**
   * The caller casts the fragment component to this interface, then passes the fragment whose
   * members are injected.
   */
  void inject(OcrRealTextCopyFragment fragment);
}
