/*
 * Dagger factory for Item: one shared instance lives in a nested holder class, and get builds a
 * new Item on every call.
 */
package app.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemFactory implements Factory<Item> {

    public static final class InstanceHolder {
        public static final ItemFactory INSTANCE = new ItemFactory();

        public static ItemFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ItemFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Item newItem() {
        return new Item();
    }

    @Override
    public Item get() {
        // Delegates to newItem, so each call returns a distinct Item that is never cached.
        return newItem();
    }
}
