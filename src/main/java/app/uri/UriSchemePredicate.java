/*
 * Keeps a filter string fixed at construction and tests a Uri by passing both to
 * IntentSanitizer.Builder.IIIIIi11I1ii11il, returning that result unchanged.
 */
package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSchemePredicate implements Predicate<Uri> {
  	public final String filterValue;

  	public UriSchemePredicate(String filterValue) {
    	this.filterValue = filterValue;
  	}

  	@Override
  	public boolean test(Uri uri) {
    	return IntentSanitizer.Builder.IIIIIi11I1ii11il(filterValue, uri);
  	}
}
