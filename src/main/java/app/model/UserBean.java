/*
 * Realm model for a user with an id, an age and a name. Its getters and setters delegate to the
 * realmGet$ and realmSet$ methods, which here access the private fields directly, so a subclass
 * that overrides them can change where values are stored.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_elvivan_module_common_realm_bean_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserBean extends RealmObject
        implements com_elvivan_module_common_realm_bean_UserRealmProxyInterface {
    /**
     * Realm treats id as the primary key, so two stored UserBeans may not share an id value.
     */
    @PrimaryKey
    private int id;
    private int age;
    /**
     * Realm rejects null for a Required field, so name has to be set before the object is saved.
     */
    @Required
    private String name;

    public UserBean() {
        // Managed proxies need their Realm context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public int getAge() {
        return realmGet$age();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setAge(int age) {
        realmSet$age(age);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
