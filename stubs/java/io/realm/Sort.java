package io.realm;

/**
 * Stand-in for Realm's Sort (not the library's code): the order of a sorted query.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
