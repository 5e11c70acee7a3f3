package injection;

import com.elvivan.start.ScannerShowApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for the application; Hilt_ScannerShowApp casts the application
 * component to this type.
 */
@OriginatingElement(
        topLevelClass = ScannerShowApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ScannerShowAppInjector {
    void injectApplication(ScannerShowApp application);
}
