/*
 * Hilt entry point installed in the fragment component; calling inject on it fills the injected
 * fields of an IdentifySelectFragment instance, and OriginatingElement ties it to that class.
 */
package quatania;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.module.common.widget.dialog.fragment.IdentifySelectFragment;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = IdentifySelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IdentifySelectFragmentComponent {
    void inject(IdentifySelectFragment fragment);
}
