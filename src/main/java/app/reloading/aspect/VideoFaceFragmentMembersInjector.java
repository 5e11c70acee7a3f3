/*
 * Fills a VideoFaceFragment's injected members from two Providers: a VideoFacePresenter passed to
 * FragmentPresenterInjector, and a ReloadingSpecialAdapter assigned directly to the fragment's
 * field. Build it with create or the constructor, then call injectMembers on each fragment
 * instance.
 */
package app.reloading.aspect;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import mvp.VideoFacePresenter;

import fragmentmvp.FragmentPresenterInjector;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class VideoFaceFragmentMembersInjector implements MembersInjector<VideoFaceFragment> {
  	public final Provider<VideoFacePresenter> delegateProvider;

  	public final Provider<ReloadingSpecialAdapter> adapterProvider;

  	public VideoFaceFragmentMembersInjector(Provider<VideoFacePresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	this.delegateProvider = delegateProvider;
    	this.adapterProvider = adapterProvider;
  	}

  	public static MembersInjector<VideoFaceFragment> create(
      Provider<VideoFacePresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	return new VideoFaceFragmentMembersInjector(delegateProvider, adapterProvider);
  	}

  	/**
  	 * Writes the field directly and does no null check, so a null adapter leaves the field null.
  	 */
  	@InjectedFieldSignature("com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment.mReloadingSpecialAdapter")
  	public static void injectReloadingSpecialAdapter(VideoFaceFragment instance,
      ReloadingSpecialAdapter reloadingSpecialAdapter) {
    	instance.mReloadingSpecialAdapter = reloadingSpecialAdapter;
  	}

  	@Override
  	public void injectMembers(VideoFaceFragment instance) {
    	// The presenter goes in first through FragmentPresenterInjector, then the adapter field;
    	// both providers are asked again on every call.
    	FragmentPresenterInjector.injectPresenter(instance, (VideoFacePresenter) delegateProvider.get());
    	injectReloadingSpecialAdapter(instance, adapterProvider.get());
  	}
}
