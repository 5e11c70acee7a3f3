package ocr.result.injection;

import codegen.OriginatingElement;

import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment;

import components.CameraUIListener;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Lets the component installed in CameraUIListener inject an OcrRealEditFragment on request.
 */
@OriginatingElement(
    topLevelClass = OcrRealEditFragment.class
)
@EntryPoint
@InstallIn(CameraUIListener.class)
public interface OcrRealEditFragmentEntryPoint {
  void inject(OcrRealEditFragment fragment);
}
