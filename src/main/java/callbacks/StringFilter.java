package callbacks;

/**
 * A yes-or-no test on a single string, through a method named matches.
 */
public interface StringFilter {
    boolean matches(String value);
}
