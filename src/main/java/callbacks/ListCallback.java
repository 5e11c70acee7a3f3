package callbacks;

import java.util.List;

/**
 * Receives a list of strings together with one index into it.
 */
public interface ListCallback {
    void accept(List<String> items, int index);
}
