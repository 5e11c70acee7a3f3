/*
 * Accepts a ComponentName only when it equals the component stored at construction.
 */
package app.uri;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentEqualsPredicate implements Predicate<ComponentName> {
  	public final ComponentName component;

  	public ComponentEqualsPredicate(ComponentName component) {
    	this.component = component;
  	}

  	@Override
  	public boolean test(ComponentName componentName) {
    	// Calls equals on the stored component, so a null argument yields false and a null stored
    	// component throws.
    	return component.equals(componentName);
  	}
}
