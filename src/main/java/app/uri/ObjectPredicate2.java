package app.uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Delegates the object check to {@link IntentSanitizer.Builder}.
 */
public final class ObjectPredicate2 implements Predicate<Object> {

    @Override
    public final boolean test(Object value) {
        // Keeps no fields; forwards the value as given and returns the result.
        return IntentSanitizer.Builder.IlIiilIIIiI(value);
    }
}
