package io.realm;

/**
 * Stand-in for Realm's FieldAttribute (not the library's code): what a migration says of a field.
 */
public enum FieldAttribute {
    REQUIRED,
    PRIMARY_KEY
}
