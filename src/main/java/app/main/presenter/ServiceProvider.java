/*
 * Same provider pattern for Service: get and newService create a new Service on every call. The
 * single ServiceProvider instance lives in Holder's static field and is created when that class
 * initializes.
 */
package app.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import javax.inject.Singleton;

@QualifierMetadata
@Singleton
@DaggerGenerated
public final class ServiceProvider implements Provider<Service> {
    public static ServiceProvider getInstance() {
        return Holder.getInstance();
    }

    @Override
    public Service get() {
        return newService();
    }

    public static Service newService() {
        return new Service();
    }

    public static final class Holder {
        public static final ServiceProvider instance = new ServiceProvider();

        public static ServiceProvider getInstance() {
            return instance;
        }
    }
}
