/*
 * Collects integer type codes, string keys and four writable static ints in one class with no
 * methods. The final fields are compile-time constants that callers inline. Many codes share a
 * value: loginCode, loginTimeCode and authorityCode are all 2, so a received 2 alone does not show
 * which constant produced it. pendingCameraState, pendingLoginState, pendingSwitchState and
 * currentTabIndex are non-final, start at 0 and can be written by any class.
 */
package app.constants;

/**
 * 类型码、键名与全局状态字段
 */
public class CameraController {

    /**
     * Non-final with no initializer, so it starts at 0, the same value as defaultCode. It keeps
     * the last value written, and every reader in the process sees that value.
     */
    public static int pendingCameraState;

    /**
     * Same shared, writable pattern as pendingCameraState, starting at 0.
     */
    public static int pendingLoginState;

    /**
     * Same shared, writable pattern as the two fields above, starting at 0.
     */
    public static int pendingSwitchState;

    public static final String cameraGridSwitchKey = "camera_grid_switch";

    public static final String cameraFlashSwitchKey = "camera_flash_switch";

    public static final int maxPageCount = 10;

    public static final int previewRequestCode = 1;

    public static final int photoRequestCode = 6;

    public static final int ocrRequestCode = 4;

    public static final int arRequestCode = 2;

    public static final int areaRequestCode = 2;

    /**
     * outTypeKey, outPathKey, outRealPathKey and outFilePathKey all begin with out_, while
     * fileNameChangeKey and filePathChangeKey follow a file_..._change pattern.
     */
    public static final String outTypeKey = "out_type";

    public static final String outPathKey = "out_path";

    public static final String outRealPathKey = "out_real_path";

    public static final String outFilePathKey = "out_file_path";

    public static final String fileFromTypeKey = "file_from_type";

    public static final String fileNameChangeKey = "file_name_change";

    public static final String filePathChangeKey = "file_path_change";

    public static final String typeKey = "type";

    public static final String addCurrentIdKey = "addCurrentId";

    public static final String callShowKey = "CallShow";

    public static final int cropModeCode = 1;

    public static final int linkModeCode = 1;

    public static final int guidePageCode = 1;

    public static final int userPrivacyCode = 1;

    public static final int commentCode = 0;

    public static final int captchaCode = 1;

    public static final int faceTaskSpecialCode = 4;

    public static final int subAgreementCode = 2;

    public static final int memberCode = 3;

    public static final int specialInterfaceCode = 1;

    public static final int identifyFaceCode = 4;

    public static final int textinCode = 3;

    public static final int audioCode = 3;

    public static final int previewVideoCode = 3;

    public static final int authorityCode = 2;

    public static final int paintingCode = 2;

    public static final int advertiseCode = 8;

    public static final int memberBannerListCode = 8;

    public static final int identifyListCode = 2;

    public static final int toolRecommendCode = 2;

    public static final int homePopupCode = 4;

    public static final int objectDetectCode = 1;

    public static final int indexListCode = 4;


    public static final int tableIdentifyCode = 1;

    public static final int textinLinkCode = 4;

    public static final int helpCode = 5;

    public static final int discountCode = 1;

    public static final int pureModeCode = 7;

    public static final int taskInfoCode = 1;

    public static final int paintingProgressCode = 3;

    public static final int loginTimeCode = 2;

    public static final int imageDetectCode = 4;

    /**
     * Six constants use negative values, each value once: templateCategoryCode -6,
     * templateListCode -5, this one -4, pdfExportCode -3, photoToManyTextCode -2 and noResultCode
     * -1.
     */
    public static final int statisticalCode = -4;

    public static final int photoToManyTextCode = -2;

    public static final int characterCode = 2;

    public static final int loginCode = 2;

    public static final int qyAdvCode = 4;

    public static final int touristCode = 5;

    public static final int deviceNoCode = 3;

    public static final int userAgreementCode = 3;

    public static final int parsedLinkCode = 2;

    public static final int wxpayCode = 1;

    public static final int bannerListCode = 3;

    public static final int chatgptCode = 1;

    public static final int faceVideoPreviewCode = 5;

    public static final int subOrderCode = 3;

    public static final int kuangshiCode = 3;

    public static final int agreementCode = 3;

    public static final int advLogAltCode = 3;

    public static final int highChannelCode = 7;

    public static final int addCollectionCode = 2;

    public static final int templateCategoryCode = -6;

    public static final int templateListCode = -5;

    public static final int toolListTypeCode = 1;

    public static final int toolAllCode = 5;

    public static final int commonInfoCode = 3;

    public static final int hotSplashCode = 2;

    public static final int loginSourceCode = 1;

    /**
     * Equal to commentCode and to the starting value of the four writable fields, so a 0 read from
     * one of those fields can't be told apart from defaultCode.
     */
    public static final int defaultCode = 0;

    public static final int noResultCode = -1;

    public static final int popupTypeCode = 2;

    public static final int memberCheckCode = 2;

    public static final int homeTabCode = 1;



    public static final int feedbackTypeCode = 2;

    public static final int videoTypeCode = 7;

    public static final int documentTypeCode = 1;

    public static final int identifyTypeCode = 3;

    public static final int collectionTypeCode = 3;

    public static final int settingsTypeCode = 9;

    public static final int scanTypeCode = 6;

    /**
     * The four jump keys share the main_jump_ prefix, which keeps them apart from the other key
     * strings in this class.
     */
    public static final String documentResultJumpKey = "main_jump_document_result";

    public static final String documentOutFilesJumpKey = "main_jump_document_out_files";

    public static final String pdfToImageJumpKey = "main_jump_document_pdf_to_image";

    public static final String autoCountJumpKey = "main_jump_from_auto_count";

    public static final int pdfExportCode = -3;

    /**
     * Writable shared index that starts at 0. This class does not tie it to the type codes above,
     * such as homeTabCode 1 or settingsTypeCode 9.
     */
    public static int currentTabIndex;

}
