/*
 * Marker class whose only content is a Meta annotation naming ModuleAnnotation.Base.
 */
package app.meta;

import app.annotation.Meta;
import app.modules.ModuleAnnotation;

@Meta(value = ModuleAnnotation.Base.class)
public class BaseTypeMarker {

}
