/*
 * Hilt entry point, installed in SingletonComponent, that declares the members-injection method
 * for ScannerShowApp instances.
 */
package app.scanner;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import com.elvivan.start.ScannerShowApp;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ScannerShowApp.class)
@GeneratedEntryPoint
public interface ScannerInjector {
  void inject(ScannerShowApp app);
}
