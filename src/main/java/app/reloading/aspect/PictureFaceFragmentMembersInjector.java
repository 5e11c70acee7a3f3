package app.reloading.aspect;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;

import app.provider.ReloadingSpecialPresenter;

import base.BaseFragmentInjector;

import provision.InstanceProvider;

import metadata.InjectedField;

import injection.FieldInjector;

import metadata.ModuleMarker;

import metadata.CreationMarker;

/**
 * Sets the special presenter delegate and specialAdapter on a PictureFaceFragment. The providers
 * are queried on each injectMembers call, never at construction.
 */
@ModuleMarker
@CreationMarker
public final class PictureFaceFragmentMembersInjector implements FieldInjector<PictureFaceFragment> {
  	public final InstanceProvider<ReloadingSpecialPresenter> delegateProvider;

  	public final InstanceProvider<ReloadingSpecialAdapter> adapterProvider;

  	public PictureFaceFragmentMembersInjector(InstanceProvider<ReloadingSpecialPresenter> delegateProvider,
      InstanceProvider<ReloadingSpecialAdapter> adapterProvider) {
    	this.delegateProvider = delegateProvider;
    	this.adapterProvider = adapterProvider;
  	}

  	/**
  	 * Same as the constructor. Storing the providers builds no presenter or adapter yet.
  	 */
  	public static FieldInjector<PictureFaceFragment> create(
      InstanceProvider<ReloadingSpecialPresenter> delegateProvider,
      InstanceProvider<ReloadingSpecialAdapter> adapterProvider) {
    	return new PictureFaceFragmentMembersInjector(delegateProvider, adapterProvider);
  	}

  	/**
  	 * Writes specialAdapter directly, with no null check, so a null adapter stays null.
  	 */
  	@InjectedField("com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment.mReloadingSpecialAdapter")
  	public static void injectReloadingSpecialAdapter(PictureFaceFragment instance,
      ReloadingSpecialAdapter reloadingSpecialAdapter) {
    	instance.specialAdapter = reloadingSpecialAdapter;
  	}

  	@Override
  	public void injectMembers(PictureFaceFragment instance) {
    	// The delegate is set through BaseFragmentInjector before the adapter field is assigned.
    	BaseFragmentInjector.injectDelegate(instance, (ReloadingSpecialPresenter) delegateProvider.get());
    	injectReloadingSpecialAdapter(instance, adapterProvider.get());
  	}
}
