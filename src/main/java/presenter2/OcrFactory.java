/*
 * Supplies OcrPresenter instances through Dagger's Factory interface. The factory itself is shared
 * through a holder class, but get and newPresenter both build a new presenter on every call
 * instead of reusing one.
 */
package presenter2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * OcrPresenter 工厂
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OcrFactory implements Factory<OcrPresenter> {
    public static OcrFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static OcrPresenter newPresenter() {
        return new OcrPresenter();
    }

    @Override
    public OcrPresenter get() {
        return newPresenter();
    }

    /**
     * A nested holder class: INSTANCE is created when this class is first initialized, and
     * getInstance above always returns that same object.
     */
    public static final class InstanceHolder {
        public static final OcrFactory INSTANCE = new OcrFactory();

        public static OcrFactory getInstance() {
            return INSTANCE;
        }
    }

}
