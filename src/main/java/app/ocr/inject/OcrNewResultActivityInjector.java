/*
 * Declares a Hilt entry point in the activity component through which OcrNewResultActivity
 * receives its dependencies.
 */
package app.ocr.inject;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity;

// Generated entry point that injects the members of OcrNewResultActivity.
@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OcrNewResultActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OcrNewResultActivityInjector {
    /**
     * Sets the dependencies on the fields of the given activity; nothing is returned.
     */
    void inject(OcrNewResultActivity activity);
}
