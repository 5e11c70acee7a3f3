/*
 * Two constants naming traversal outcomes: skipping a subtree or terminating.
 */
package filevisit

@SinceKotlin("1.8")
public enum class TraversalAction {
    SKIP_SUBTREE,
    TERMINATE,;

}
