package ocr.result.injection;

import codegen.OriginatingElement;

import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealTextCopyFragment;

import components.CameraUIListener;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Lets the component installed in CameraUIListener inject an OcrRealTextCopyFragment on request.
 */
@OriginatingElement(
    topLevelClass = OcrRealTextCopyFragment.class
)
@EntryPoint
@InstallIn(CameraUIListener.class)
public interface OcrRealTextCopyFragmentEntryPoint {
  void inject(OcrRealTextCopyFragment fragment);
}
