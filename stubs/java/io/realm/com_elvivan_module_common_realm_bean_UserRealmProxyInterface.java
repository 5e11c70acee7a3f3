package io.realm;

/**
 * Stand-in for the accessor interface Realm's annotation processor writes for the User model
 * (not the library's code): the realmGet$/realmSet$ accessors that app.model.UserBean implements.
 */
public interface com_elvivan_module_common_realm_bean_UserRealmProxyInterface {
    int realmGet$id();

    int realmGet$age();

    String realmGet$name();

    void realmSet$id(int id);

    void realmSet$age(int age);

    void realmSet$name(String name);
}
