/*
 * Empty marker class carrying a Meta annotation that names FragmentPage.
 */
package app.meta;

import app.annotation.Meta;
import app.ui.FragmentPage;

@Meta(value = FragmentPage.class)
public class ComponentTypeMarker {

}
