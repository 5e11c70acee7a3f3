package quatania;

import origin.FragmentTarget;

import com.elvivan.module.common.widget.dialog.fragment.CountSelectFragment;

import entrypoint.GeneratedEntryPoint;
import install.DefineComponentClasses;
import components.ComponentBinding;

@FragmentTarget(
        topLevelClass = CountSelectFragment.class
)
@GeneratedEntryPoint
@DefineComponentClasses(ComponentBinding.class)
public interface CountSelectFragmentComponent {
    /**
     * Accepts only the fragment type named in topLevelClass above, so keep the two matching when
     * renaming.
     */
    void inject(CountSelectFragment fragment);
}
