package presenter2;

import di.Factory;
import di.Generated;
import di.QualifierMetadata;
import di.ScopeMetadata;

/**
 * OcrPresenter 工厂
 */
@ScopeMetadata
@QualifierMetadata
@Generated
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

    public static final class InstanceHolder {
        public static final OcrFactory INSTANCE = new OcrFactory();

        public static OcrFactory getInstance() {
            return INSTANCE;
        }
    }

}
