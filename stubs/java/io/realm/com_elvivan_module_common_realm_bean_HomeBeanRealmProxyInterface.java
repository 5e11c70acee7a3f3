package io.realm;

/**
 * Stand-in for the accessor interface Realm's annotation processor writes for the HomeBean model
 * (not the library's code): the realmGet$/realmSet$ accessors that app.model.HomeBean implements.
 */
public interface com_elvivan_module_common_realm_bean_HomeBeanRealmProxyInterface {
    int realmGet$category();

    String realmGet$price();

    void realmSet$category(int category);

    void realmSet$price(String price);
}
