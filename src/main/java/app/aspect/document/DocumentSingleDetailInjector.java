package app.aspect.document;

import I1IlIIl11l.lii1li1I1I1liil_2;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;

/**
 * Entry point through which the activity component injects DocumentSingleDetailActivity.
 */
@l1I1iil1i1.lii1li1I1I1liil_2
@Ii11liil11.ilIlIlliliillI1I_2(topLevelClass = DocumentSingleDetailActivity.class)
@lii1li1I1I1liil_2(Il111Il11liIi.ilIlIlliliillI1I_2.class)
public interface DocumentSingleDetailInjector {
  /**
   * Returns nothing: the component fills in the passed activity's members in place rather than
   * building a new object.
   */
  void injectDocumentSingleDetail(DocumentSingleDetailActivity activity);
}
