/*
 * Builds a new SubscribeManagerPresenter on every get() or create() call through its no-argument
 * constructor. instance() hands out the single HelpPresenterFactory stored in Holder's static
 * field, which is created when Holder is first loaded.
 */
package app.presenter2;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpPresenterFactory implements Factory<SubscribeManagerPresenter> {
    @Override
    public SubscribeManagerPresenter get() {
        return create();
    }

    public static SubscribeManagerPresenter create() {
        return new SubscribeManagerPresenter();
    }

    public static HelpPresenterFactory instance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        public static final HelpPresenterFactory instance = new HelpPresenterFactory();

        public static HelpPresenterFactory getInstance() {
            return instance;
        }
    }
}
