/*
 * Keeps a filter string fixed at construction and tests a Uri by passing both to
 * IntentSanitizer.Builder.IIii111llllI1, returning that result unchanged.
 */
package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriMatchPredicate implements Predicate<Uri> {
  	public final String filterValue;

  	public UriMatchPredicate(String filterValue) {
    	this.filterValue = filterValue;
  	}

  	@Override
  	public boolean test(Uri uri) {
    	return IntentSanitizer.Builder.IIii111llllI1(filterValue, uri);
  	}
}
