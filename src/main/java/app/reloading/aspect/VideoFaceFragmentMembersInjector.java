package app.reloading.aspect;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment;

import provision.InstanceProvider;

import metadata.InjectedField;

import injection.FieldInjector;

import app.provider.ReloadingVideoPresenter;

import base.BaseFragmentInjector;

import metadata.ModuleMarker;

import metadata.CreationMarker;

/**
 * Sets the video presenter delegate and specialAdapter on a VideoFaceFragment. Both providers are
 * asked on every injectMembers call, and nothing is cached here.
 */
@ModuleMarker
@CreationMarker
public final class VideoFaceFragmentMembersInjector implements FieldInjector<VideoFaceFragment> {
  	public final InstanceProvider<ReloadingVideoPresenter> delegateProvider;

  	public final InstanceProvider<ReloadingSpecialAdapter> adapterProvider;

  	public VideoFaceFragmentMembersInjector(InstanceProvider<ReloadingVideoPresenter> delegateProvider,
      InstanceProvider<ReloadingSpecialAdapter> adapterProvider) {
    	this.delegateProvider = delegateProvider;
    	this.adapterProvider = adapterProvider;
  	}

  	/**
  	 * Same as the constructor. The providers are held and not called until injection.
  	 */
  	public static FieldInjector<VideoFaceFragment> create(
      InstanceProvider<ReloadingVideoPresenter> delegateProvider,
      InstanceProvider<ReloadingSpecialAdapter> adapterProvider) {
    	return new VideoFaceFragmentMembersInjector(delegateProvider, adapterProvider);
  	}

  	/**
  	 * Can be called directly to set specialAdapter. A null argument is stored unchanged.
  	 */
  	@InjectedField("com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment.mReloadingSpecialAdapter")
  	public static void injectReloadingSpecialAdapter(VideoFaceFragment instance,
      ReloadingSpecialAdapter reloadingSpecialAdapter) {
    	instance.specialAdapter = reloadingSpecialAdapter;
  	}

  	@Override
  	public void injectMembers(VideoFaceFragment instance) {
    	// Order is base-class delegate first, then the fragment's adapter. Each value comes from a
    	// fresh provider get().
    	BaseFragmentInjector.injectDelegate(instance, (ReloadingVideoPresenter) delegateProvider.get());
    	injectReloadingSpecialAdapter(instance, adapterProvider.get());
  	}
}
