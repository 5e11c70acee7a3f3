/*
 * Dagger members injector that sets DocumentSingleDetailActivity's mDocumentSingleAdapter from a
 * provider. The constructor and create only store that provider; every injectMembers call asks it
 * for an adapter and passes the result to the static setter, which writes the field directly.
 * Whether separate injections get the same adapter depends on how the provider is scoped.
 */
package app.aspect.document;

import dagger.MembersInjector;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentSingleAdapter;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DocumentSingleDetailActivityInjector implements MembersInjector<DocumentSingleDetailActivity> {
  /**
   * Read only when injectMembers runs, not when the injector is built.
   */
  public final Provider<DocumentSingleAdapter> adapterProvider;

  public DocumentSingleDetailActivityInjector(Provider<DocumentSingleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DocumentSingleDetailActivity> create(
          Provider<DocumentSingleAdapter> adapterProvider) {
    return new DocumentSingleDetailActivityInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DocumentSingleDetailActivity instance) {
    // get() is called on every injection, so injecting the same activity again replaces its
    // adapter with whatever the provider returns next.
    injectMDocumentSingleAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so code that already holds an adapter can set the field without building an injector.
   */
  @InjectedFieldSignature("com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity.mDocumentSingleAdapter")
  public static void injectMDocumentSingleAdapter(DocumentSingleDetailActivity instance,
      DocumentSingleAdapter mDocumentSingleAdapter) {
    // This writes the field directly from another package, so mDocumentSingleAdapter must stay public.
    instance.mDocumentSingleAdapter = mDocumentSingleAdapter;
  }
}
