package app.uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Delegates the string check to {@link IntentSanitizer.Builder}.
 */
public final class StringPredicate2 implements Predicate<String> {

    @Override
    public final boolean test(String value) {
        // Keeps no fields; forwards the string as given and returns the result.
        return IntentSanitizer.Builder.lii1li1I1I1liil(value);
    }
}
