package app.quavedex;

import inject.Factory;
import inject.GeneratedFactory;
import inject.QualifierMetadata;
import inject.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@GeneratedFactory
public final class ReaderProvider implements Factory<QuaveDexPresenter> {
    /**
     * Holds the shared instance, created when the holder class is first used.
     */
    public static final class Holder {
        public static final ReaderProvider instance = new ReaderProvider();

        public static ReaderProvider getInstance() {
            return instance;
        }
    }

    public ReaderProvider() {
    }

    public static ReaderProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * Every call returns a new presenter; only the provider itself is shared.
     */
    public static QuaveDexPresenter createReader() {
        return new QuaveDexPresenter();
    }

    @Override
    public QuaveDexPresenter get() {
        return createReader();
    }
}
