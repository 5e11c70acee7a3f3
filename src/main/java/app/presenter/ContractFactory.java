/*
 * Supplies EffectPictureVideoPresenter objects through Dagger's Factory interface. create()
 * returns one shared factory held by InstanceHolder, and get() passes through newInstance(), so
 * every call builds a new presenter with no arguments.
 */
package app.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractFactory implements Factory<EffectPictureVideoPresenter> {
    @Override
    public EffectPictureVideoPresenter get() {
        return newInstance();
    }

    public static ContractFactory create() {
        return InstanceHolder.getInstance();
    }

    public static EffectPictureVideoPresenter newInstance() {
        return new EffectPictureVideoPresenter();
    }

    public static final class InstanceHolder {
        /**
         * Java creates this once, when InstanceHolder is first used, so create() returns the same
         * factory on every call.
         */
        public static final ContractFactory INSTANCE = new ContractFactory();

        public static ContractFactory getInstance() {
            return INSTANCE;
        }
    }

}
