package app.presenter;

import di.ModuleMarker;
import di.Factory2;
import di.GeneratedMarker;
import di.ComponentMarker;

@ModuleMarker
@GeneratedMarker
@ComponentMarker
public final class ContractFactory implements Factory2<EffectPictureVideoPresenter> {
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
        public static final ContractFactory INSTANCE = new ContractFactory();

        public static ContractFactory getInstance() {
            return INSTANCE;
        }
    }

}
