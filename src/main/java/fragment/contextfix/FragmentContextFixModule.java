/*
 * Installs in the singleton component a module whose only job is to include the flag-set
 * declaration module from FragmentContextFix; it declares no bindings itself.
 */
package fragment.contextfix;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;


@Module(includes = FragmentContextFix.FragmentContextFixComponent.class)
@OriginatingElement(topLevelClass = FragmentContextFix.class)
@InstallIn(SingletonComponent.class)
public final class FragmentContextFixModule {
}
