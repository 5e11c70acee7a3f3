/*
 * Holds string keys and integer codes as public static fields, with no methods. The string values
 * are short literals in mixed styles. The int codes are small numbers, several of them negative,
 * and many values repeat under different names, so a code alone does not tell which field it came
 * from. Four of the int fields are not final: they start at zero and can be changed at run time.
 */
package app.navigation;

/**
 * ClassName: IntentParams
 */
public class IntentParams {
    /**
     * Each value must be matched character for character, including the snake_case and the
     * main_jump_ prefix that some of them carry.
     */
    public static final String typeKey = "type";
    public static final String fileFromTypeKey = "file_from_type";
    public static final String outTypeKey = "out_type";
    public static final String filePathChangeKey = "file_path_change";
    public static final String fileNameChangeKey = "file_name_change";
    public static final String jumpDocumentPdfToImageKey = "main_jump_document_pdf_to_image";
    public static final String jumpDocumentResultKey = "main_jump_document_result";
    public static final String jumpDocumentOutFilesKey = "main_jump_document_out_files";
    public static final String jumpFromAutoCountKey = "main_jump_from_auto_count";
    public static final String outPathKey = "out_path";
    public static final String outRealPathKey = "out_real_path";
    public static final String outFilePathKey = "out_file_path";
    /**
     * This field is not final and has no initializer, so it starts at 0 by Java default. Any code
     * can assign it, and readers load its current value instead of an inlined constant.
     */
    public static int saveFaceCoverCode;
    /**
     * This field and submitFaceTaskCode both equal 1, as do many codes below. Comparing a value
     * against 1 therefore cannot tell these names apart.
     */
    public static final int imageDetectionCode = 1;
    public static final int submitFaceTaskCode = 1;
    /**
     * Like saveFaceCoverCode, this field is mutable and starts at 0 until some code assigns it.
     */
    public static int queryFaceTaskCode;

    public static final int previewPageVideoCode = 1;
    public static final int previewPageCode = 2;
    public static final int previewPageVdAndTpCode = 5;
    public static final int identifySelectCode = 2;
    public static final int cameraMeasureHeightCode = 2;
    public static final int operationToExcelResultCode = 1;

    public static final int hotSplashCode = 2;

    public static final int videoListCode = 1;
    /**
     * This field is mutable and starts at 0. It therefore differs from videoListCode, which is
     * fixed at 1.
     */
    public static int faceVideoListCode;

    public static final int guidePagePictureCode = 1;
    public static final int operationGuideCode = 1;
    public static final int countSelectCode = 1;
    public static final int faceVideoPreviewCode = 2;
    public static final int ocrCode = 4;

    public static final int identifyDetailCode = 3;
    public static final int homeCode = 1;
    public static final int feedbackCode = 3;
    public static final int feedbackFragmentCode = 1;
    public static final int submitPaintingTemplateCode = 3;
    public static final int templateCode = 2;
    public static final int countDemoImageCode = 4;
    public static final int checkMemberCode = 3;
    public static final int documentCode = 3;
    public static final int guidePageVideoCode = 4;
    public static final int effectPictureVideoCode = 3;
    public static final int singleEffectResultCode = 5;
    public static final int couponPopCode = 5;

    public static final int toolBoxCode = 1;
    public static final int toolsRemoveLogoCode = 2;
    public static final int picEditCode = 5;
    public static final int mainCode = 2;
    public static final int mineCode = 6;
    public static final int splashCode = 3;
    public static final int guideCode = 3;
    public static final int ocrEditNewCode = 1;
    public static final int patchWorkCode = 2;
    public static final int ocrResultCode = 4;
    public static final int picEditNextStepCode = 6;
    public static final int rulerCode = 2;
    /**
     * The values -5, -4 and -6 here, and -3, -2 and -1 further down, lie below zero, unlike the
     * other codes. A test such as code > 0 excludes them.
     */
    public static final int operationToPdfCode = -5;
    public static final int operationToWordCode = -4;
    public static final int operationFromSystemPdfCode = -6;
    public static final int agreementCode = 1;
    public static final int picEditMutipleCode = 8;
    public static final int operationPdfSearchCode = 2;
    public static final int ocrDetailEditorCode = 3;
    public static final int sdkServiceCode = 2;
    public static final int specialInterfaceCode = 2;
    public static final int toolsLinkToTextCode = 3;
    public static final int toolsLinkToTextShowCode = 1;
    public static final int toolsMd5Code = 2;
    public static final int areaPhotoResultCode = -3;
    public static final int areaPhotoCode = -2;
    public static final int operationSearchPdfCode = 3;
    public static final int toolNewCode = 4;
    public static final int retainPopCode = 1;
    public static final int levelCode = 1;
    /**
     * Equals 0, the same value the four non-final codes hold before any assignment. A 0 read from
     * one of those fields looks identical to this constant.
     */
    public static final int commonProblemCode = 0;
    public static final int delCollectionCode = 4;
    public static final int addCollectionCode = 3;
    public static final int moreSettingCode = 8;
    /**
     * Mutable like the other non-final codes. It reads 0 until assigned.
     */
    public static int loginBindCode;
    public static final int serviceIMCode = 9;
    public static final int paintingProgressCode = 4;

    public static final int protractorCode = 3;
    public static final int chooseFaceCode = 2;
    public static final int cameraMeasureResultCode = -1;
    public static final int qpsPopupCode = 3;
    public static final int subscribeManagerCode = 10;
    public static final int webViewLoveCode = 0;
    public static final int identifyResultCode = 2;
    public static final int pureModeCode = 7;

    /**
     * The two codes here differ (7 and 1), even though the matching ActivityRoutes fields start
     * out with the same path string.
     */
    public static final int picEditMutipleNewCode = 7;
    public static final int picEditMutipleNewSecondCode = 1;

    public static final int indexBannerListCode = 4;
    public static final int indexListCode = 7;

    public static final int toolRecommendCode = 3;


    /**
     * The value addCurrentId does not echo the field name. Whoever reads this key must match the
     * value, not the name.
     */
    public static final String countTypeKey = "addCurrentId";
    /**
     * String values are case-sensitive, so CallShow keeps its capitals while the camera keys below
     * are lower-case snake_case.
     */
    public static final String callShowKey = "CallShow";
    public static final String cameraFlashSwitchKey = "camera_flash_switch";
    public static final String cameraGridSwitchKey = "camera_grid_switch";
}
