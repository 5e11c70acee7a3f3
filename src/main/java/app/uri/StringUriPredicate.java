package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Delegates the check of a URI against a string to {@link IntentSanitizer.Builder}.
 */
public final class StringUriPredicate implements Predicate<Uri> {

    /**
     * Fixed at construction and passed ahead of the URI to the builder check on every test call.
     */
    public final String pattern;

    public StringUriPredicate(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.i1i1lIi1lIlI11I(pattern, uri);
    }
}
