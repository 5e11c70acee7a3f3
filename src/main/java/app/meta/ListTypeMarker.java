/*
 * Empty marker class carrying a Meta annotation that names List.
 */
package app.meta;

import app.annotation.Meta;
import app.list.List;

@Meta(value = List.class)
public class ListTypeMarker {

}
