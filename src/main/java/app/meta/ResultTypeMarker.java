/*
 * Empty marker class carrying a Meta annotation that names Result.
 */
package app.meta;

import app.annotation.Meta;
import app.data.Result;

@Meta(value = Result.class)
public class ResultTypeMarker {

}
