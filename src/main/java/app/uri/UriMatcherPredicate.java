/*
 * Wraps a UriMatcher that is fixed at construction. Each test call forwards that matcher and the
 * given URI to a static UriMatcherCompat helper and returns its boolean.
 */
package app.uri;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Tests a URI against a {@link UriMatcher} through {@link UriMatcherCompat}.
 */
public final class UriMatcherPredicate implements Predicate<Uri> {

    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Uri uri) {
        return UriMatcherCompat.ilIlIlliliillI1I(matcher, uri);
    }
}
