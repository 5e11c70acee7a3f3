/*
 * Dagger members injector that fills the mDocumentSingleAdapter field of a
 * DocumentSingleDetailActivity. It holds a provider of DocumentSingleAdapter. On each
 * injectMembers call it asks that provider for an adapter and passes the result to the static
 * setter. The static create method builds an injector from a provider. The setter can also be
 * called on its own to assign the field directly.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentSingleAdapter;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class DocumentSingleDetailActivityMembersInjector implements MembersInjector<DocumentSingleDetailActivity> {
  /**
   * Queried once per injectMembers call; whether a new or a shared adapter comes back depends on
   * how the provider is bound.
   */
  public final Provider<DocumentSingleAdapter> adapterProvider;

  public DocumentSingleDetailActivityMembersInjector(Provider<DocumentSingleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DocumentSingleDetailActivity> create(
      Provider<DocumentSingleAdapter> adapterProvider) {
    return new DocumentSingleDetailActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DocumentSingleDetailActivity instance) {
    // An exception thrown by the provider propagates, and the field is then left unchanged.
    injectDocumentSingleAdapter(instance, adapterProvider.get());
  }

  /**
   * Injects the given {@link com.elvivan.implement_module_function.pack_document.adapter.DocumentSingleAdapter} value into a field
   * in the given {@link com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity} object.
   */
  @InjectedFieldSignature("com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity.mDocumentSingleAdapter")
  public static void injectDocumentSingleAdapter(DocumentSingleDetailActivity instance,
      DocumentSingleAdapter documentSingleAdapter) {
    // The field is written from another package, so the activity must declare it public.
    instance.mDocumentSingleAdapter = documentSingleAdapter;
  }
}
