/*
 * Realm model with an int category and a String price, whose public getters and setters route
 * through the realmGet$ and realmSet$ methods. In this class those methods read and write the
 * private fields directly.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.com_elvivan_module_common_realm_bean_HomeBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeBean extends RealmObject
        implements com_elvivan_module_common_realm_bean_HomeBeanRealmProxyInterface {
    private int category;

    private String price;

    /**
     * An object made with new HomeBean() is not a RealmObjectProxy, so it skips the branch and
     * starts with category 0 and price null.
     */
    public HomeBean() {
        // Managed proxies need their Realm context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCategory() {
        return realmGet$category();
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setCategory(int category) {
        realmSet$category(category);
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    @Override
    public int realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$category(int category) {
        this.category = category;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }
}
