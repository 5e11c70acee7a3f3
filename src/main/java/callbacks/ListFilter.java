package callbacks;

import java.util.List;

/**
 * Decides, from a string list and one index, whether to accept.
 */
public interface ListFilter {
    boolean accepts(List<String> items, int index);
}
