/*
 * Tests any object by returning the result of IntentSanitizer.Builder.llIII1iili1l1lli for it,
 * unchanged.
 */
package app.uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ObjectPredicate implements Predicate<Object> {
  	@Override
  	public boolean test(Object object) {
    	return IntentSanitizer.Builder.llIII1iili1l1lli(object);
  	}
}
