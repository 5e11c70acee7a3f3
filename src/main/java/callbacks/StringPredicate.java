package callbacks;

/**
 * A boolean test on one string value, with the same shape as StringFilter.
 */
public interface StringPredicate {
    boolean test(String value);
}
