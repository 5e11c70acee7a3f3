package app.uri;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Delegates the URI check to {@link IntentSanitizer.Builder}.
 */
public final class IntentUriPredicate implements Predicate<Uri> {

    @Override
    public final boolean test(Uri uri) {
        // Keeps no fields; each call forwards the URI and returns the result.
        return IntentSanitizer.Builder.IllIIl1II1(uri);
    }
}
