/*
 * Fills a PictureSingingFragment's injected members from two Providers: a PictureSingingPresenter
 * passed to FragmentPresenterInjector, and a ReloadingSpecialAdapter assigned to the fragment's
 * field. Build it with create or the constructor, then call injectMembers once per fragment
 * instance. Each call fetches fresh values from both providers, so sharing depends on the
 * providers' bindings.
 */
package app.reloading.aspect;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import face.PictureSingingPresenter;

import fragmentmvp.FragmentPresenterInjector;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class PictureSingingFragmentMembersInjector implements MembersInjector<PictureSingingFragment> {
  	public final Provider<PictureSingingPresenter> delegateProvider;

  	public final Provider<ReloadingSpecialAdapter> adapterProvider;

  	/**
  	 * The providers are stored as given, with no null check, so a null provider only fails when
  	 * injectMembers calls get.
  	 */
  	public PictureSingingFragmentMembersInjector(Provider<PictureSingingPresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	this.delegateProvider = delegateProvider;
    	this.adapterProvider = adapterProvider;
  	}

  	/**
  	 * Static factory that returns the same object as the constructor, typed as MembersInjector.
  	 */
  	public static MembersInjector<PictureSingingFragment> create(
      Provider<PictureSingingPresenter> delegateProvider,
      Provider<ReloadingSpecialAdapter> adapterProvider) {
    	return new PictureSingingFragmentMembersInjector(delegateProvider, adapterProvider);
  	}

  	/**
  	 * Assigns the field directly with no null check, so a null adapter from the provider leaves
  	 * the field null.
  	 */
  	@InjectedFieldSignature("com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment.mReloadingSpecialAdapter")
  	public static void injectReloadingSpecialAdapter(PictureSingingFragment instance,
      ReloadingSpecialAdapter reloadingSpecialAdapter) {
    	instance.mReloadingSpecialAdapter = reloadingSpecialAdapter;
  	}

  	@Override
  	public void injectMembers(PictureSingingFragment instance) {
    	// The delegate goes in through FragmentPresenterInjector first, then the fragment's own adapter
    	// field.
    	FragmentPresenterInjector.injectPresenter(instance, (PictureSingingPresenter) delegateProvider.get());
    	injectReloadingSpecialAdapter(instance, adapterProvider.get());
  	}
}
