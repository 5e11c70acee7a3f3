/*
 * Empty marker class carrying a Meta annotation that names ModuleAnnotation.
 */
package app.meta;

import app.annotation.Meta;
import app.modules.ModuleAnnotation;

@Meta(value = ModuleAnnotation.class)
public class ModelTypeMarker {

}
