package app.uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Delegates the check of a value against a class and a predicate to {@link IntentSanitizer.Builder}.
 */
public final class ClassPredicate implements Predicate<Object> {

    /**
     * Both fields are fixed at construction; test passes them with each value, class first, then
     * predicate, then value.
     */
    public final Class<?> clazz;
    public final Predicate<?> predicate;

    public ClassPredicate(Class<?> clazz, Predicate<?> predicate) {
        this.clazz = clazz;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.l11lIii1l11i(clazz, predicate, value);
    }
}
