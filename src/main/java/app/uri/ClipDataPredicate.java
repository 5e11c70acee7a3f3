/*
 * Tests a ClipData by returning the result of IntentSanitizer.Builder.II111iii1IillIii for it,
 * unchanged.
 */
package app.uri;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate<ClipData> {
  	@Override
  	public boolean test(ClipData clipData) {
    	return IntentSanitizer.Builder.II111iii1IillIii(clipData);
  	}
}
