/*
 * Hilt entry point for the fragment component. Its single inject method lets Hilt supply the
 * dependencies that FeedbackFragment declares.
 */
package app.feedback;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.module.common.feedback.fragment.FeedbackFragment;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = FeedbackFragment.class)
@InstallIn(FragmentComponent.class)
public interface FeedbackFragmentCallback {

    /**
     * Hilt calls this with the fragment instance to populate that fragment's injected members.
     */
    void inject(FeedbackFragment fragment);

}
