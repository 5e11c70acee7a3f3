package app.aspect.document;

import I1IlIIl11l.lii1li1I1I1liil_2;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

/**
 * Entry point through which the activity component injects DocumentDetailActivity.
 */
@l1I1iil1i1.lii1li1I1I1liil_2
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = DocumentDetailActivity.class)
@lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
public interface DocumentDetailInjector {
  /**
   * Called from DocumentDetailBaseActivity.injectFromContext, whose injectionDone flag limits it
   * to one call per activity instance.
   */
  void injectDocumentDetail(DocumentDetailActivity activity);
}
