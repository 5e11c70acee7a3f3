/*
 * Keeps a filter string fixed at construction, then tests a ComponentName by passing both to
 * IntentSanitizer.Builder.IIIIiii1iIIl and returning that answer unchanged.
 */
package app.uri;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate<ComponentName> {
  	public final String filterValue;

  	public ComponentNamePredicate(String filterValue) {
    	this.filterValue = filterValue;
  	}

  	@Override
  	public boolean test(ComponentName componentName) {
    	return IntentSanitizer.Builder.IIIIiii1iIIl(filterValue, componentName);
  	}
}
