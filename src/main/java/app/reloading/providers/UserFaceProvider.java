/*
 * Dagger factory for UserFaceAdapter. A single factory object lives in the nested Holder, and
 * get() delegates to createAdapter() to return a new adapter every time.
 */
package app.reloading.providers;

import com.elvivan.implement_module_function.reloading.common.adapter.UserFaceAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFaceProvider implements Factory<UserFaceAdapter> {
    public static final class Holder {
        /**
         * Initialized once, on first access to Holder, under the JVM's class-initialization rules.
         */
        public static final UserFaceProvider instance = new UserFaceProvider();

        public static UserFaceProvider getInstance() {
            return instance;
        }
    }

    public UserFaceProvider() {
    }

    public static UserFaceProvider getInstance() {
        return Holder.getInstance();
    }

    public static UserFaceAdapter createAdapter() {
        return new UserFaceAdapter();
    }

    @Override
    public UserFaceAdapter get() {
        return createAdapter();
    }
}
