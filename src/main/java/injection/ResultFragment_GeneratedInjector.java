package injection;

import com.elvivan.identify.result.fragment.ResultListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for ResultListFragment; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = ResultListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultFragment_GeneratedInjector {
    void inject(ResultListFragment resultListFragment);
}
