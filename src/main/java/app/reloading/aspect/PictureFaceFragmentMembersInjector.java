/*
 * Fills a PictureFaceFragment's injected members from two Providers: a ReloadingSpecialPresenter
 * handed to FragmentPresenterInjector, and a ReloadingSpecialAdapter written into the fragment's
 * own field. Callers build it with create or the constructor and then call injectMembers on each
 * fragment instance. Every injectMembers call asks both providers for a value again, so whether
 * fragments share a presenter or adapter depends on how those providers are bound.
 */
package app.reloading.aspect;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;

import app.provider.ReloadingSpecialPresenter;

import fragmentmvp.FragmentPresenterInjector;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class PictureFaceFragmentMembersInjector implements MembersInjector<PictureFaceFragment> {
  	public final Provider<ReloadingSpecialPresenter> delegateProvider;

  	public final Provider<ReloadingSpecialAdapter> adapterProvider;

  	/**
  	 * Neither provider is checked for null here, so a null provider fails only later, when
  	 * injectMembers calls get on it.
  	 */
  	public PictureFaceFragmentMembersInjector(Provider<ReloadingSpecialPresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	this.delegateProvider = delegateProvider;
    	this.adapterProvider = adapterProvider;
  	}

  	/**
  	 * Static factory that builds the same object as the public constructor, but typed as
  	 * MembersInjector.
  	 */
  	public static MembersInjector<PictureFaceFragment> create(
      Provider<ReloadingSpecialPresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	return new PictureFaceFragmentMembersInjector(delegateProvider, adapterProvider);
  	}

  	/**
  	 * Writes mReloadingSpecialAdapter directly, with no null check, so a null adapter stays null.
  	 */
  	@InjectedFieldSignature("com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment.mReloadingSpecialAdapter")
  	public static void injectReloadingSpecialAdapter(PictureFaceFragment instance,
      ReloadingSpecialAdapter reloadingSpecialAdapter) {
    	instance.mReloadingSpecialAdapter = reloadingSpecialAdapter;
  	}

  	@Override
  	public void injectMembers(PictureFaceFragment instance) {
    	// The delegate is set through FragmentPresenterInjector before the adapter field is assigned.
    	FragmentPresenterInjector.injectPresenter(instance, (ReloadingSpecialPresenter) delegateProvider.get());
    	injectReloadingSpecialAdapter(instance, adapterProvider.get());
  	}
}
