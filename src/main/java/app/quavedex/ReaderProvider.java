/*
 * Dagger factory that hands out a new QuaveDexPresenter on every get() call, while one shared
 * factory instance is kept in the nested Holder.
 */
package app.quavedex;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderProvider implements Factory<QuaveDexPresenter> {
    /**
     * The nested class is initialized on the first getInstance() call, so the shared factory is
     * built lazily and only once.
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

    public static QuaveDexPresenter createReader() {
        return new QuaveDexPresenter();
    }

    @Override
    public QuaveDexPresenter get() {
        return createReader();
    }
}
