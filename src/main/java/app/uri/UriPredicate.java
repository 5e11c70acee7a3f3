/*
 * Tests a Uri by returning the result of IntentSanitizer.Builder.iiillI1ll111ii1 for it,
 * unchanged; it holds no state.
 */
package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate<Uri> {
  	@Override
  	public boolean test(Uri uri) {
    	return IntentSanitizer.Builder.iiillI1ll111ii1(uri);
  	}
}
