package io.realm.internal;

/**
 * Stand-in for Realm's generated-proxy interface (not the library's code). This Realm stand-in
 * keeps the model objects themselves and generates no proxies, so no class implements it; the
 * models only test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
