package io.realm;

/**
 * Stand-in for Realm's RealmMigration (not the library's code): called when a store made with an
 * older schema version is opened with a newer configuration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
