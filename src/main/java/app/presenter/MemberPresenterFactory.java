/*
 * Gives Dagger LinkParsePresenter objects through the Factory interface. The factory is one shared
 * object from InstanceHolder, while get() and newInstance() each construct a new presenter, so
 * nothing is cached between calls.
 */
package app.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberPresenterFactory implements Factory<LinkParsePresenter> {
    @Override
    public LinkParsePresenter get() {
        return newInstance();
    }

    public static MemberPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static, so a presenter can be built without first getting the factory.
     */
    public static LinkParsePresenter newInstance() {
        return new LinkParsePresenter();
    }

    public static final class InstanceHolder {
        public static final MemberPresenterFactory INSTANCE = new MemberPresenterFactory();

        public static MemberPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
