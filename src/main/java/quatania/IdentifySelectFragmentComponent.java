package quatania;

import origin.FragmentTarget;

import com.elvivan.module.common.widget.dialog.fragment.IdentifySelectFragment;

import entrypoint.GeneratedEntryPoint;
import install.DefineComponentClasses;
import components.ComponentBinding;

@FragmentTarget(
        topLevelClass = IdentifySelectFragment.class
)
@GeneratedEntryPoint
@DefineComponentClasses(ComponentBinding.class)
public interface IdentifySelectFragmentComponent {
    /**
     * Accepts only the fragment type named in topLevelClass above, so keep the two matching when
     * renaming.
     */
    void inject(IdentifySelectFragment fragment);
}
