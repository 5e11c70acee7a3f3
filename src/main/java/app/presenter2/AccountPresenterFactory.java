/*
 * Supplies AccountPresenter instances to Dagger. get() and the static create() each build a new
 * presenter with the no-argument constructor, so nothing is shared between calls. instance()
 * returns the single factory object held in Holder's static field.
 */
package app.presenter2;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    @Override
    public AccountPresenter get() {
        return create();
    }

    public static AccountPresenter create() {
        return new AccountPresenter();
    }

    public static AccountPresenterFactory instance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        public static final AccountPresenterFactory instance = new AccountPresenterFactory();

        public static AccountPresenterFactory getInstance() {
            return instance;
        }
    }
}
