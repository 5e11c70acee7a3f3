/*
 * Empty marker class carrying a Meta annotation that names XmlAnnotation.
 */
package app.meta;

import app.annotation.Meta;
import app.modules.XmlAnnotation;

@Meta(value = XmlAnnotation.class)
public class XmlEvent {

}
