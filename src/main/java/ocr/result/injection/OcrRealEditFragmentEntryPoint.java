package ocr.result.injection;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

/**
 * Lets the component installed in FragmentComponent inject an OcrRealEditFragment on request.
 */
@OriginatingElement(
    topLevelClass = OcrRealEditFragment.class
)
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface OcrRealEditFragmentEntryPoint {
  void inject(OcrRealEditFragment fragment);
}
