/*
 * Declares an empty final class whose only job is to carry an AggregatedDeps annotation. That
 * annotation gathers three groups of class literals in one place for whatever reads it: the
 * entry-point injector and module classes under aggregatedDeps, a single root class under
 * rootDeps, and Dep1 through Dep15 under defineComponentDeps. The file holds no code to run; its
 * content is the import list and the arrays, which have to be kept in step with each other.
 */
package app.scanner;

import app.entrypoints.ARActivityInjector;
import app.entrypoints.AutoCountActivityInjector;
import app.entrypoints.CountEditActivityInjector;
import app.entrypoints.CountModelListActivityInjector;
import app.entrypoints.CountResultActivityInjector;
import app.entrypoints.EntryPointInjectorN;
import app.entrypoints.ClothesListFragmentInjector;
import app.entrypoints.ReloadingSpecialDetailsActivityInjector;
import app.entrypoints.CallShowMyReloadingListFragmentInjector;
import app.entrypoints.CollectionPictureSingingListFragmentInjector;
import app.entrypoints.DocumentOutFileActivityInjector;
import app.entrypoints.VideoFaceFragmentInjector;
import app.entrypoints.IdentifySelectFragmentInjector;
import app.entrypoints.NormalCameraActivityInjector;
import app.entrypoints.CameraFragmentInjector;
import app.entrypoints.ReloadingVideoMakingActivityInjector;
import app.entrypoints.DocumentChangeActivityInjector;
import app.entrypoints.DocumentInnerActivityInjector;
import app.entrypoints.EntryPointInjectorA;
import app.entrypoints.EntryPointInjectorB;
import app.entrypoints.WebViewLoveActivityInjector;
import app.entrypoints.OcrRealEditFragmentInjector;
import app.entrypoints.SetWallPagerPayActivityInjector;
import app.entrypoints.CollectionVideoFaceListFragmentInjector;
import app.entrypoints.OcrEditNewActivityInjector;
import app.entrypoints.SplashNewActivityInjector;
import app.entrypoints.FragmentGetContextFixModule;
import app.entrypoints.IdentifyResultActivityInjector;
import app.entrypoints.ViewComponentBuilderEntryPointInjector;
import app.entrypoints.ReloadingRecommendListFragmentInjector;
import app.entrypoints.MyCollectionActivityInjector;
import app.entrypoints.SavedStateHandleModule;
import app.entrypoints.CouponPopActivityInjector;
import app.entrypoints.NormalCameraLeoActivityInjector;
import app.entrypoints.EntryPointInjectorC;
import app.entrypoints.EntryPointInjectorD;
import app.entrypoints.HiltViewModelFactoryModule;
import app.entrypoints.DocumentDetailActivityInjector;
import app.entrypoints.OcrRealTextCopyFragmentInjector;
import app.entrypoints.PictureFaceFragmentInjector;
import app.entrypoints.CameraMeasureResultActivityInjector;
import app.entrypoints.CallShowManageActivityInjector;
import app.entrypoints.ToolsLinkToTextActivityInjector;
import app.entrypoints.RetainPopActivityInjector;
import app.entrypoints.SubscribeManagerActivityInjector;
import app.entrypoints.DocumentResultsActivityInjector;
import app.entrypoints.EntryPointInjectorE;
import app.entrypoints.ReloadingPictureMakingActivityInjector;
import app.entrypoints.PictureSingingFragmentInjector;
import app.entrypoints.EffectPictureMakeResultActivityInjector;
import app.entrypoints.CollectionPictureFaceListFragmentInjector;
import app.entrypoints.EntryPointInjectorF;
import app.entrypoints.AgreementActivityInjector;
import app.entrypoints.RemakeCallShowActivityInjector;
import app.entrypoints.DocumentSelectActivityInjector;
import app.entrypoints.ReloadingEntranceActivityInjector;
import app.entrypoints.VIPCenterActivityInjector;
import app.entrypoints.ChangeFromWxFragmentInjector;
import app.entrypoints.IdentDetailActivityInjector;
import app.entrypoints.EffectEntranceActivityInjector;
import app.entrypoints.ResultListFragmentInjector;
import app.entrypoints.OcrNewResultActivityInjector;
import app.entrypoints.IdentHomeActivityInjector;
import app.entrypoints.EffectAvatarFragmentInjector;
import app.entrypoints.EntryPointInjectorG;
import app.entrypoints.ToolsRemoveLogoActivityInjector;
import app.entrypoints.IdentifyDetailActivityInjector;
import app.entrypoints.PicEditMutipleActivityInjector;
import app.entrypoints.FeedbackFragmentInjector;
import app.entrypoints.MineFragmentInjector;
import app.entrypoints.ReloadingPictureMakeSuccessActivityInjector;
import app.entrypoints.FeedbackActivityInjector;
import app.entrypoints.ReloadingPreviewActivityInjector;
import app.entrypoints.MainActivityInjector;
import app.entrypoints.FragmentComponentBuilderInjector;
import app.entrypoints.ChangeOtherAppFragmentInjector;
import app.entrypoints.ToolBoxFragmentInjector;
import app.entrypoints.ToolsMd5ActivityInjector;
import app.entrypoints.LoginActivityInjector;
import app.entrypoints.ViewWithFragmentInjector;
import app.entrypoints.ReloadingVideoMakeSuccessActivityInjector;
import app.entrypoints.EquityCodeCenterActivityInjector;
import app.entrypoints.CameraExActivityInjector;
import app.entrypoints.EntryPointInjectorH;
import app.entrypoints.EntryPointInjectorI;
import app.entrypoints.ContactServiceActivityInjector;
import app.entrypoints.SetCallShowPayActivityInjector;
import app.entrypoints.WallPagerManageActivityInjector;
import app.entrypoints.EffectPictureVideoActivityInjector;
import app.entrypoints.LoginBindActivityInjector;
import app.entrypoints.VIPCenterFirstActivityInjector;
import app.entrypoints.DocumentFragmentInjector;
import app.entrypoints.ToolsLinkToTextShowActivityInjector;
import app.entrypoints.OCRActivityInjector;
import app.entrypoints.RemakeWallPagerActivityInjector;
import app.entrypoints.CameraMeasureHeightActivityInjector;
import app.entrypoints.GuideActivityInjector;
import app.entrypoints.LicenseResultActivityInjector;
import app.entrypoints.OcrRealPaghCopyFragmentInjector;
import app.entrypoints.ReloadingVideoSaveSuccessActivityInjector;
import app.entrypoints.CollectionEffectAvatarListFragmentInjector;
import app.entrypoints.EntryPointInjectorJ;
import app.entrypoints.HomeFragmentInjector;
import app.entrypoints.ReloadingListFragmentInjector;
import app.entrypoints.EntryPointInjectorK;
import app.entrypoints.CountDemoImageActivityInjector;
import app.entrypoints.DocumentSearchActivityInjector;
import app.entrypoints.PicEditSingleActivityInjector;
import app.entrypoints.FoldMergeRangeActivityInjector;
import app.entrypoints.EntryPointInjectorL;
import app.entrypoints.PicEditMutipleNewActivityInjector;
import app.entrypoints.AlriVanActivityInjector;
import app.entrypoints.CountSelectFragmentInjector;
import app.entrypoints.EntryPointInjectorM;
import app.entrypoints.PicEditActivityInjector;
import app.entrypoints.DocumentSingleDetailActivityInjector;
import app.entrypoints.CopyMoveActivityInjector;
import app.entrypoints.ScannerShowAppInjector;
import componenttree.AggregatedDeps;

/**
 * Every entry is a class literal that the compiler resolves, so each name in aggregatedDeps must
 * be imported above or written fully qualified, as the rootDeps and defineComponentDeps entries
 * are. Dropping an import while its entry stays here stops the build. Adding an entry without an
 * import does the same. The array order does not follow the import order. rootDeps names exactly
 * one class, and defineComponentDeps names fifteen, numbered consecutively.
 */
@AggregatedDeps(
    aggregatedDeps = {
        ARActivityInjector.class,
        AutoCountActivityInjector.class,
        CountEditActivityInjector.class,
        CountModelListActivityInjector.class,
        CountResultActivityInjector.class,
        EntryPointInjectorN.class,
        IdentifyResultActivityInjector.class,
        IdentifyDetailActivityInjector.class,
        ResultListFragmentInjector.class,
        CameraExActivityInjector.class,
        NormalCameraActivityInjector.class,
        NormalCameraLeoActivityInjector.class,
        CameraFragmentInjector.class,
        DocumentChangeActivityInjector.class,
        ChangeFromWxFragmentInjector.class,
        ChangeOtherAppFragmentInjector.class,
        DocumentOutFileActivityInjector.class,
        DocumentResultsActivityInjector.class,
        CopyMoveActivityInjector.class,
        DocumentDetailActivityInjector.class,
        DocumentInnerActivityInjector.class,
        DocumentSearchActivityInjector.class,
        DocumentSelectActivityInjector.class,
        DocumentSingleDetailActivityInjector.class,
        FoldMergeRangeActivityInjector.class,
        CallShowManageActivityInjector.class,
        ContactServiceActivityInjector.class,
        EquityCodeCenterActivityInjector.class,
        MyCollectionActivityInjector.class,
        RemakeCallShowActivityInjector.class,
        RemakeWallPagerActivityInjector.class,
        VIPCenterActivityInjector.class,
        VIPCenterFirstActivityInjector.class,
        WallPagerManageActivityInjector.class,
        CallShowMyReloadingListFragmentInjector.class,
        CollectionEffectAvatarListFragmentInjector.class,
        CollectionPictureFaceListFragmentInjector.class,
        CollectionPictureSingingListFragmentInjector.class,
        CollectionVideoFaceListFragmentInjector.class,
        EffectEntranceActivityInjector.class,
        ReloadingEntranceActivityInjector.class,
        ReloadingPictureMakeSuccessActivityInjector.class,
        ReloadingPictureMakingActivityInjector.class,
        ReloadingPreviewActivityInjector.class,
        ReloadingSpecialDetailsActivityInjector.class,
        ReloadingVideoMakeSuccessActivityInjector.class,
        ReloadingVideoMakingActivityInjector.class,
        ReloadingVideoSaveSuccessActivityInjector.class,
        SetCallShowPayActivityInjector.class,
        SetWallPagerPayActivityInjector.class,
        ReloadingListFragmentInjector.class,
        ReloadingRecommendListFragmentInjector.class,
        EffectAvatarFragmentInjector.class,
        PictureFaceFragmentInjector.class,
        PictureSingingFragmentInjector.class,
        VideoFaceFragmentInjector.class,
        IdentDetailActivityInjector.class,
        IdentHomeActivityInjector.class,
        AlriVanActivityInjector.class,
        ClothesListFragmentInjector.class,
        FeedbackActivityInjector.class,
        FeedbackFragmentInjector.class,
        CountSelectFragmentInjector.class,
        IdentifySelectFragmentInjector.class,
        CameraMeasureHeightActivityInjector.class,
        CameraMeasureResultActivityInjector.class,
        OCRActivityInjector.class,
        PicEditActivityInjector.class,
        PicEditMutipleActivityInjector.class,
        PicEditMutipleNewActivityInjector.class,
        PicEditSingleActivityInjector.class,
        OcrEditNewActivityInjector.class,
        OcrNewResultActivityInjector.class,
        OcrRealEditFragmentInjector.class,
        OcrRealPaghCopyFragmentInjector.class,
        OcrRealTextCopyFragmentInjector.class,
        LicenseResultActivityInjector.class,
        DocumentFragmentInjector.class,
        SplashNewActivityInjector.class,
        AgreementActivityInjector.class,
        GuideActivityInjector.class,
        LoginActivityInjector.class,
        LoginBindActivityInjector.class,
        MainActivityInjector.class,
        WebViewLoveActivityInjector.class,
        CouponPopActivityInjector.class,
        RetainPopActivityInjector.class,
        HomeFragmentInjector.class,
        MineFragmentInjector.class,
        SubscribeManagerActivityInjector.class,
        ToolBoxFragmentInjector.class,
        CountDemoImageActivityInjector.class,
        EffectPictureMakeResultActivityInjector.class,
        EffectPictureVideoActivityInjector.class,
        ToolsLinkToTextActivityInjector.class,
        ToolsLinkToTextShowActivityInjector.class,
        ToolsMd5ActivityInjector.class,
        ToolsRemoveLogoActivityInjector.class,
        ScannerShowAppInjector.class,
        EntryPointInjectorL.class,
        FragmentGetContextFixModule.class,
        EntryPointInjectorC.class,
        EntryPointInjectorF.class,
        EntryPointInjectorH.class,
        EntryPointInjectorD.class,
        EntryPointInjectorA.class,
        HiltViewModelFactoryModule.class,
        EntryPointInjectorE.class,
        FragmentComponentBuilderInjector.class,
        EntryPointInjectorI.class,
        EntryPointInjectorJ.class,
        EntryPointInjectorK.class,
        SavedStateHandleModule.class,
        EntryPointInjectorM.class,
        ViewComponentBuilderEntryPointInjector.class,
        ViewWithFragmentInjector.class,
        EntryPointInjectorB.class,
        EntryPointInjectorG.class},
    rootDeps = {componentroot.RootDep.class},
    defineComponentDeps = {
        componentdeps.Dep1.class,
        componentdeps.Dep2.class,
        componentdeps.Dep3.class,
        componentdeps.Dep4.class,
        componentdeps.Dep5.class,
        componentdeps.Dep6.class,
        componentdeps.Dep7.class,
        componentdeps.Dep8.class,
        componentdeps.Dep9.class,
        componentdeps.Dep10.class,
        componentdeps.Dep11.class,
        componentdeps.Dep12.class,
        componentdeps.Dep13.class,
        componentdeps.Dep14.class,
        componentdeps.Dep15.class})
public final class ScannerComponent {
}
