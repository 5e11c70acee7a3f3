package app.core.types;

/**
 * 可能性.
 */
public enum Likelihood {
    /**
     * 总是如此.
     */
    ALWAYS,

    /**
     * 未知.
     */
    UNKNOWN,

    /**
     * 有时候如此.
     */
    MAYBE,

    /**
     * 从来都不是.
     */
    NEVER
}
