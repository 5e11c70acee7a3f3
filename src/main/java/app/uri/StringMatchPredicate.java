/*
 * Tests a string by returning the result of IntentSanitizer.Builder.ilIlIlliliillI1I for it,
 * unchanged.
 */
package app.uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringMatchPredicate implements Predicate<String> {
  	@Override
  	public boolean test(String string) {
    	return IntentSanitizer.Builder.ilIlIlliliillI1I(string);
  	}
}
