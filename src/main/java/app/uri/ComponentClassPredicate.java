/*
 * Tests a ComponentName by returning, unchanged, the result of
 * IntentSanitizer.Builder.iiIliIii111ii for it; it keeps no state.
 */
package app.uri;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentClassPredicate implements Predicate<ComponentName> {
  	@Override
  	public boolean test(ComponentName componentName) {
    	return IntentSanitizer.Builder.iiIliIii111ii(componentName);
  	}
}
