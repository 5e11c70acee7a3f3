package app.scanner;

import annotations.BlurMarker;
import classscope.ClassScopeAnnotation;
import com.elvivan.start.ScannerShowApp;
import componentdef.ComponentDefinition;
import componentmarker.ComponentAnnotation;

/**
 * topLevelClass names ScannerShowApp, the same type that the inject method below accepts.
 */
@ComponentDefinition(BlurMarker.class)
@ClassScopeAnnotation(topLevelClass = ScannerShowApp.class)
@ComponentAnnotation
public interface ScannerInjector {
  /**
   * This method takes only ScannerShowApp; any other type needs its own inject method.
   */
  void inject(ScannerShowApp app);
}
