package editinjection;

import com.elvivan.picedit.editocr.edit.OcrEditNewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for OcrEditNewActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = OcrEditNewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OcrEditNewActivityEntryPoint {
    void inject(OcrEditNewActivity ocrEditNewActivity);
}
