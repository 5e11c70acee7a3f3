/*
 * Supplies MainPresenter instances for dependency injection: get and newPresenter build a fresh
 * presenter on every call. The provider itself is one shared object, held in the nested Holder's
 * static field and created when Holder is first initialized.
 */
package app.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import javax.inject.Singleton;

@QualifierMetadata
@Singleton
@DaggerGenerated
public final class MainPresenterProvider implements Provider<MainPresenter> {
    public static MainPresenterProvider getInstance() {
        return Holder.getInstance();
    }

    @Override
    public MainPresenter get() {
        return newPresenter();
    }

    public static MainPresenter newPresenter() {
        return new MainPresenter();
    }

    public static final class Holder {
        public static final MainPresenterProvider instance = new MainPresenterProvider();

        public static MainPresenterProvider getInstance() {
            return instance;
        }
    }
}
