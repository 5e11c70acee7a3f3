/*
 * Keeps a filter string fixed at construction and tests a Uri by passing both to
 * IntentSanitizer.Builder.Iiiiii1i1111, returning that result unchanged.
 */
package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriHostPredicate implements Predicate<Uri> {
  	public final String filterValue;

  	public UriHostPredicate(String filterValue) {
    	this.filterValue = filterValue;
  	}

  	@Override
  	public boolean test(Uri uri) {
    	return IntentSanitizer.Builder.Iiiiii1i1111(filterValue, uri);
  	}
}
