/*
 * Empty marker class carrying a Meta annotation that names ViewAnnotation.
 */
package app.meta;

import app.annotation.Meta;
import app.modules.ViewAnnotation;

@Meta(value = ViewAnnotation.class)
public class ViewTypeMarker {

}
