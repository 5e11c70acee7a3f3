/*
 * Dagger-generated factory that returns a new QuaveDexPresenter on every request: get delegates to
 * the static create, and one shared factory instance is kept in the nested Holder class.
 */
package app.quavedex;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderFactory implements Factory<QuaveDexPresenter> {
    @Override
    public QuaveDexPresenter get() {
        return ProviderFactory.create();
    }

    public static QuaveDexPresenter create() {
        return new QuaveDexPresenter();
    }

    public static ProviderFactory getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        /**
         * Built when Holder is first loaded, so the first getInstance call creates it.
         */
        public static final ProviderFactory instance = new ProviderFactory();

        public static ProviderFactory getInstance() {
            return instance;
        }
    }
}
