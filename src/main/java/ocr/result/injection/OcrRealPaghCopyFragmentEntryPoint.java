package ocr.result.injection;

import codegen.OriginatingElement;

import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealPaghCopyFragment;

import components.CameraUIListener;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Lets the component installed in CameraUIListener inject an OcrRealPaghCopyFragment on request.
 */
@OriginatingElement(
    topLevelClass = OcrRealPaghCopyFragment.class
)
@EntryPoint
@InstallIn(CameraUIListener.class)
public interface OcrRealPaghCopyFragmentEntryPoint {
  void inject(OcrRealPaghCopyFragment fragment);
}
