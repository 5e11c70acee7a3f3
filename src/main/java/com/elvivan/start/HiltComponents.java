/*
 * Defines one abstract type per Hilt scope. The parent-child links between them come from the
 * builder entry points each type implements: SingletonC hands out the retained and service
 * builders, ActivityRetainedC the activity builder, ActivityC the fragment and view builders, and
 * FragmentC the view-with-fragment builder. Hilt's component managers cast a component to those
 * entry points to create the next scope down, while injected code casts it to its own injector
 * interface. A cast to an interface missing from a type's implements list fails with
 * ClassCastException, so moving a screen to another scope means moving its injector to that type's
 * list.
 */
package com.elvivan.start;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.scanner.ScannerInjector;

/**
 * The component types of the application's Hilt graph, from the application down to views and
 * view models. HiltComponentFactory builds them; each screen's Hilt base casts its component to
 * the injector interface listed here.
 */
public final class HiltComponents {
    /**
     * Only a holder for the nested types; the private constructor keeps it from being created.
     */
    private HiltComponents() {
    }

    /**
     * The application-wide root. Its entry points let ServiceComponentManager and
     * ActivityRetainedComponentManager fetch their builders, and let the FragmentGetContextFix
     * flag be read. ScannerInjector is the only interface listed here that comes from outside
     * Hilt.
     */
    public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent,
            ScannerInjector {
    }

    /**
     * Sits above ActivityC so that one instance can outlast an activity's configuration changes.
     * ActivityComponentManager reaches the activity builder through it, and the lifecycle entry
     * point hands out its ActivityRetainedLifecycle.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        /**
         * The builder that ActivityRetainedComponentManager receives to create one retained
         * component.
         */
        public interface ActivityRetainedCBuilderContract extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Components for services; this type lists only Hilt's own interfaces.
     */
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * Returned through ServiceComponentBuilderEntryPoint on SingletonC.
         */
        public interface ServiceCBuilderContract extends ServiceComponentBuilder {
        }
    }

    /**
     * One component per activity. Besides the Hilt entry points, which supply the default
     * ViewModel factory and the fragment and view builders, it implements the activity-level
     * injector and callback interfaces, so an activity's Hilt base can cast it to its own one. The
     * order of the list has no effect. Names alone do not identify entries:
     * di.identify.ResultActivityInjector and app.measure.activity.ResultActivityInjector are
     * different types, and both are listed. If two listed interfaces declare a method with the
     * same signature, one implementation serves both; the same name and parameters with different
     * return types will not compile.
     */
    public abstract static class ActivityC implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent,
            activityinjector.DocumentChangeActivityInjector,
            alrivan.AlriVanInjector,
            app.aspect.advice.CallShowManageActivityInjector,
            app.aspect.advice.ContactServiceInjector,
            app.aspect.advice.EquityCodeCenterInjector,
            app.aspect.advice.MyCollectionInjector,
            app.aspect.advice.RemakeCallShowInjector,
            app.aspect.advice.RemakeWallPagerInjector,
            app.aspect.advice.VIPCenterFirstActivityInjector,
            app.aspect.advice.VIPCenterInjector,
            app.aspect.closures.PictureMakeSuccessInjector,
            app.aspect.closures.ReloadingPreviewInjector,
            app.aspect.closures.SetCallShowPayInjector,
            app.aspect.closures.SetWallPagerPayInjector,
            app.aspect.closures.SpecialDetailsInjector,
            app.aspect.closures.VideoMakeSuccessInjector,
            app.aspect.closures.VideoSaveSuccessInjector,
            app.aspect.document.CopyMoveInjector,
            app.aspect.document.DocumentSelectActivityInjector,
            app.aspect.document.DocumentDetailInjector,
            app.aspect.document.DocumentInnerActivityInjector,
            app.aspect.document.FoldMergeRangeInjector,
            app.camera.bridge.CameraExCallback,
            app.document.aspect.DocumentSearchHook,
            app.entrance.activity.GuideActivityInjector,
            app.entrance.activity.LoginActivityInjector,
            app.entrance.activity.LoginBindActivityInjector,
            app.entrance.activity.MainActivityInjector,
            app.entrance.activity.AgreementActivityInjector,
            app.entrance.activity.WebViewLoveActivityInjector,
            app.splash.inject.SplashActivityComponent,
            app.toolbox.injection.ToolsLinkToTextInjector,
            app.toolbox.injection.ToolsLinkToTextShowInjector,
            app.toolbox.injection.ToolsMd5Injector,
            couponpop.CouponPopComponent,
            detailcomponent.ActivityInjector,
            document.results.injection.DocumentOutFileComponent,
            document.results.injection.DocumentResultsComponent,
            editinjection.OcrEditNewActivityEntryPoint,
            homecomponent.HomeInjector,
            injection.entrance.EffectEntranceInjector,
            injection.entrance.ReloadingEntranceInjector,
            injectors.FeedbackActivity_GeneratedInjector,
            retainpop.RetainPopComponent,
            app.aspect.document.DocumentSingleDetailInjector,
            app.aspect.closures.VideoMakingInjector,
            app.aspect.closures.PictureMakingInjector,
            app.aspect.advice.WallPagerManageActivityInjector,
            app.toolbox.injection.ToolsRemoveLogoInjector,
            app.toolbox.injection.EffectPictureVideoInjector,
            app.toolbox.injection.EffectPictureMakeResultInjector,
            app.toolbox.injection.CountDemoImageInjector,
            app.ocr.inject.OcrNewResultActivityInjector,
            com.elvivan.ocr.pack_ocr.activity.OCRActivity_GeneratedInjector,
            app.picedit.inject.PicEditActivityInjector,
            app.picedit.inject.PicEditMultipleInjector,
            app.picedit.inject.PicEditSingleInjector,
            app.camera.bridge.NormalCameraCallback,
            app.camera.bridge.NormalCameraLeoCallback,
            com.elvivan.scan.mine.activity.SubscribeManagerActivity_GeneratedInjector,
            injection.countactivity.AutoCountInjector,
            injection.countactivity.CountEditInjector,
            injection.countactivity.CountModelListInjector,
            injection.countactivity.CountResultInjector,
            injection.countactivity.PicEditCountInjector,
            di.identify.ResultActivityInjector,
            com.elvivan.identify.result.detail.IdentifyDetailActivity_GeneratedInjector,
            com.elvivan.ar.activity.ARActivity_GeneratedInjector,
            app.measure.activity.HeightActivityInjector,
            app.measure.activity.ResultActivityInjector {
        // Named Builder, unlike the CBuilderContract names of its siblings. It is the
        // ActivityComponentBuilder handed out through ActivityComponentBuilderEntryPoint on
        // ActivityRetainedC.
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * One component per fragment, created from ActivityC's fragment builder. It supplies the
     * fragment's default ViewModel factory and the view-with-fragment builder, and it implements
     * the fragment-level injectors. An injector listed only on ActivityC cannot be reached by
     * casting this component, and the reverse holds too.
     */
    public abstract static class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent,
            app.feedback.FeedbackFragmentCallback,
            app.fragment.DocumentFragmentCallback,
            app.reloading.aspect.PictureFaceFragmentInjector,
            app.reloading.closure.ReloadingListFragmentInjector,
            app.reloading.closure.ReloadingRecommendListFragmentInjector,
            app.toolbox.inject.ToolBoxFragmentInjector,
            app.entrypoints.HomeFragmentInjector,
            app.entrypoints.MineFragmentInjector,
            aspect.reloading.CallShowMyReloadingListFragmentSubcomponent,
            aspect.reloading.CollectionVideoFaceListFragmentSubcomponent,
            aspect.reloading.EffectAvatarListFragmentSubcomponent,
            aspect.reloading.PictureFaceListFragmentSubcomponent,
            aspect.reloading.PictureSingingListFragmentSubcomponent,
            effectinjection.EffectAvatarFragmentInjector,
            injection.CameraFragmentInjector,
            injection.ResultFragment_GeneratedInjector,
            ocr.result.injection.OcrRealEditFragmentEntryPoint,
            ocr.result.injection.OcrRealPaghCopyFragmentEntryPoint,
            ocr.result.injection.OcrRealTextCopyFragmentEntryPoint,
            quatania.IdentifySelectFragmentComponent,
            quatania.CountSelectFragmentComponent,
            app.reloading.aspect.PictureSingingFragmentInjector,
            app.reloading.aspect.VideoFaceFragmentInjector,
            com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment_GeneratedInjector,
            com.elvivan.implement_module_identification.ui.result.fragment.ClothesListFragment_GeneratedInjector,
            com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment_GeneratedInjector {
        // Returned by ActivityC through FragmentComponentBuilderEntryPoint.
        public interface FragmentCBuilderContract extends FragmentComponentBuilder {
        }
    }

    /**
     * Components for views attached directly to an activity, built from ActivityC; this type lists
     * only Hilt's own interfaces.
     */
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Returned by ActivityC through ViewComponentBuilderEntryPoint.
         */
        public interface ViewCBuilderContract extends ViewComponentBuilder {
        }
    }

    /**
     * Components for views inside a fragment, built from FragmentC's builder; this type also lists
     * only Hilt's own interfaces.
     */
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Returned by FragmentC through ViewWithFragmentComponentBuilderEntryPoint.
         */
        public interface ViewWithFragmentCBuilderContract extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * One component per ViewModel; ViewModelFactoriesEntryPoint lets HiltViewModelFactory fetch
     * the factories of the Hilt view models from it.
     */
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        /**
         * The builder that HiltViewModelFactory uses to create the component for each ViewModel.
         */
        public interface ViewModelCBuilderContract extends ViewModelComponentBuilder {
        }
    }
}
