/*
 * Empty marker class carrying a Meta annotation that names ClipboardHelper.
 */
package app.meta;

import app.annotation.Meta;
import app.ui.ClipboardHelper;

@Meta(value = ClipboardHelper.class)
public class StartEventTypeMarker {

}
