package filevisit

@SinceKotlin("1.8")
public enum class FileVisitResult {
    /**
     * CopyVisitor returns this for every entry, copied or left alone.
     */
    CONTINUE,

    /**
     * Directory walking should continue without processing this subtree.
     */
    SKIP_SUBTREE,

    TERMINATE,;
}
