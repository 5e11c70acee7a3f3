/*
 * Builds the Hilt dependency graph for ScannerShowApp as nested component classes: a singleton
 * root, an activity-retained level, and below it activity, fragment, view, view-with-fragment,
 * view-model and service levels. Each child is made by a builder that receives references to all
 * of its parents, so a fragment component reaches its activity, retained and singleton parents
 * directly. Most injection methods build a new presenter, and sometimes a list adapter, with a
 * plain constructor and pass them to a member injector, so no presenter or adapter is shared
 * between screens. The one cached object is the activity-retained lifecycle, and no view-model
 * bindings exist.
 */
package com.elvivan.start;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import autocount.AutoCountPresenter;
import autocount.CountModelListPresenter;

import camera.contract.CameraPresenter;

import clotheslist.ClothesListPresenter;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.autocount.count.AutoCountActivity;
import com.elvivan.autocount.count.CountEditActivity;
import com.elvivan.autocount.count.CountModelListActivity;
import com.elvivan.autocount.count.CountResultActivity;
import com.elvivan.autocount.count.PicEditCountActivity;
import com.elvivan.identify.result.IdentifyResultActivity;
import com.elvivan.identify.result.detail.IdentifyDetailActivity;
import com.elvivan.identify.result.fragment.ResultListFragment;
import com.elvivan.implement_module_camera.activity.CameraExActivity;
import com.elvivan.implement_module_camera.activity.NormalCameraActivity;
import com.elvivan.implement_module_camera.fragment.CameraFragment;
import com.elvivan.implement_module_function.document_change.DocumentChangeActivity;
import com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment;
import com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment;
import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;
import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;
import com.elvivan.implement_module_function.pack_document.activity.CopyMoveActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentInnerActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;
import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;
import com.elvivan.implement_module_function.pack_document.activity.FoldMergeRangeActivity;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentSingleAdapter;
import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity;
import com.elvivan.implement_module_function.pack_mine.activity.ContactServiceActivity;
import com.elvivan.implement_module_function.pack_mine.activity.EquityCodeCenterActivity;
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity;
import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity;
import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity;
import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity;
import com.elvivan.implement_module_function.pack_mine.adapter.CallShowManageAdapter;
import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionEffectPictureAdapter;
import com.elvivan.implement_module_function.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.implement_module_function.pack_mine.adapter.WallPagerManageAdapter;
import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment;
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;
import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakeSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakingActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakeSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakingActivity;
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPayActivity;
import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerPayActivity;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingRecommendAdapter;
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment;
import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment;
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment;
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity;
import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity;
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;
import com.elvivan.implement_module_identification.ui.result.fragment.ClothesListFragment;
import com.elvivan.module.common.feedback.FeedbackActivity;
import com.elvivan.module.common.feedback.fragment.FeedbackFragment;
import com.elvivan.module.common.widget.dialog.fragment.CountSelectFragment;
import com.elvivan.module.common.widget.dialog.fragment.IdentifySelectFragment;
import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;
import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;
import com.elvivan.ocr.pack_ocr.activity.OCRActivity;
import com.elvivan.picedit.edit.PicEditActivity;
import com.elvivan.picedit.edit.PicEditMutipleActivity;
import com.elvivan.picedit.edit.PicEditSingleActivity;
import com.elvivan.picedit.editocr.edit.OcrEditNewActivity;
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity;
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment;
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealPaghCopyFragment;
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealTextCopyFragment;
import com.elvivan.scan.document.DocumentFragment;
import com.elvivan.scan.entrance.SplashNewActivity;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.entrance.activity.LoginBindActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.entrance.activity.WebViewLoveActivity;
import com.elvivan.scan.home.HomeFragment;
import com.elvivan.scan.mine.MineFragment;
import com.elvivan.scan.mine.activity.SubscribeManagerActivity;
import com.elvivan.scan.toolbox.ToolBoxFragment;
import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;
import com.elvivan.scan.toolbox.adapter.CountImageAdapter;

import countdemo.CountDemoImageActivity_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import document.DocumentSingleDetailActivity_MembersInjector;

import documentchange.DocumentChangePresenter;

import documentresults.DocumentResultsPresenter;

import documentselect.DocumentSelectPresenter;

import effect.EffectAvatarPresenter;

import effectfragment.EffectAvatarFragment_MembersInjector;

import app.login2.AgreementPresenter;
import entrance.GuidePresenter;
import entrance.LoginPresenter;
import entrance.MainPresenter;
import entrance.SplashNewPresenter;

import face.PictureFacePresenter;
import face.PictureSingingPresenter;
import face.VideoFacePresenter;

import facefragment.PictureFaceFragment_MembersInjector;
import facefragment.PictureSingingFragment_MembersInjector;
import facefragment.VideoFaceFragment_MembersInjector;

import app.provider.FeedbackPresenter;

import home.HomePresenter;

import identhome.IdentHomePresenter;

import app.chat.IdentifyDetailPresenter;

import identifyresult.IdentifyResultPresenter;

import alrivan.AlriVanPresenter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mine.MinePresenter;
import mine.SubscribeManagerPresenter;

import mvp.BaseMvpActivity_MembersInjector;
import mvp.BaseMvpListActivity_MembersInjector;

import mvpfragment.BaseMvpFragment_MembersInjector;
import mvpfragment.BaseMvpListFragment_MembersInjector;

import ocr.OCRPresenter;

import ocrreal.OcrRealPresenter;

import packmine.CallShowMyReloadingListPresenter;
import packmine.CollectionEffectAvatarListPresenter;
import packmine.CollectionPictureFaceListPresenter;
import packmine.CollectionPictureSingingListPresenter;
import packmine.CollectionVideoFaceListPresenter;
import packmine.EquityCodeCenterPresenter;
import packmine.RemakeCallShowPresenter;
import packmine.VIPCenterFirstPresenter;
import packmine.VIPCenterPresenter;
import packmine.WallPagerManagePresenter;

import packminefragment.CallShowMyReloadingListFragment_MembersInjector;
import packminefragment.CollectionEffectAvatarListFragment_MembersInjector;
import packminefragment.CollectionPictureFaceListFragment_MembersInjector;
import packminefragment.CollectionPictureSingingListFragment_MembersInjector;
import packminefragment.CollectionVideoFaceListFragment_MembersInjector;

import picedit.PicEditPresenter;

import reloading.ReloadingListPresenter;
import reloading.ReloadingPictureMakeSuccessPresenter;
import reloading.ReloadingPictureMakingPresenter;
import reloading.ReloadingPreviewPresenter;
import reloading.ReloadingRecommendListPresenter;
import reloading.ReloadingSpecialDetailsPresenter;
import reloading.ReloadingVideoMakeSuccessPresenter;
import reloading.ReloadingVideoMakingPresenter;
import reloading.ReloadingVideoSaveSuccessPresenter;
import reloading.SetCallShowPayPresenter;
import reloading.SetWallPagerPayPresenter;

import app.aspect.closures.ReloadingSpecialDetailsActivity_MembersInjector;
import app.aspect.closures.ReloadingVideoSaveSuccessActivity_MembersInjector;

import reloadingfragment.ReloadingListFragment_MembersInjector;
import reloadingfragment.ReloadingRecommendListFragment_MembersInjector;

import remakewallpager.RemakeWallPagerPresenter;

import resultlist.ResultListPresenter;

import toolbox.EffectPictureMakeResultPresenter;
import toolbox.EffectPictureVideoPresenter;
import toolbox.ToolBoxPresenter;
import toolbox.ToolsLinkToTextPresenter;
import toolbox.ToolsRemoveLogoPresenter;

import wallpager.WallPagerManageActivity_MembersInjector;

@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Entry point for the root component, equivalent to builder().build(). Each call yields a new,
     * independent SingletonCImpl, so code that needs one graph for the whole process must create
     * it once and keep the returned instance rather than calling create() again.
     */
    public static ScannerShowApp_HiltComponents.SingletonC create() {
        return new Builder().build();
    }

    /**
     * Returns a new Builder each time. Its only method with an effect is build(), because the
     * module setters check their argument for null and then drop it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the graph. It keeps no singleton-scoped objects, so its work is to hand out builders
     * for the retained and service levels, each carrying a reference back to this instance so the
     * children can reach the root.
     */
    public static final class SingletonCImpl extends ScannerShowApp_HiltComponents.SingletonC {
        /**
         * Same object as this. It is handed to child builders so every lower component refers to
         * the root through a final field of its own.
         */
        public final SingletonCImpl singletonCImpl = this;

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new ServiceCBuilder tied to this root. The caller must still
            // pass the Service to it before build(), or build() throws IllegalStateException.
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new retained builder. Each ActivityRetainedCImpl built from it
            // creates its own memoized lifecycle provider, so two builds give two separate
            // retained scopes with two separate lifecycles.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set means no binding contributes the Boolean flag that Hilt reads for
            // fragment context handling, so the library's default behavior stays in force; a
            // contribution would put exactly one Boolean into this set.
            return ImmutableSet.of();
        }

        /**
         * Nothing to initialize, because the root holds no scoped providers and no module
         * instances.
         */
        public SingletonCImpl() {
        }

        @Override
        public void injectScannerShowApp(ScannerShowApp scannerShowApp) {
        }
    }

    /**
     * Service-level component. It stores only its singleton parent; the Service passed to the
     * constructor is accepted but never kept, since no service has injected members in this graph.
     */
    public static final class ServiceCImpl extends ScannerShowApp_HiltComponents.ServiceC {
        public final ServiceCImpl serviceCImpl = this;

        /**
         * Parent reference set once by the constructor; it is the only state this component holds
         * besides its self-reference.
         */
        public final SingletonCImpl singletonCImpl;

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            // serviceParam is required by the builder (ServiceCBuilder.build() checks it is
            // non-null) but is not stored, so nothing inside this component can read the service.
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Activity-retained level, parent of each ActivityCImpl and ViewModelCImpl built from it. It
     * owns the single scoped binding in this graph, the ActivityRetainedLifecycle, which is
     * created lazily and then reused for the life of this component.
     */
    public static final class ActivityRetainedCImpl extends ScannerShowApp_HiltComponents.ActivityRetainedC {
        /**
         * Assigned once in initialize(). Before that it is null and getActivityRetainedLifecycle()
         * would throw NullPointerException; the constructor calls initialize() so callers never
         * see that window.
         */
        public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        /**
         * Self-reference handed to the activity builder together with singletonCImpl, so child
         * activity components point back to this retained level.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;

        public final SingletonCImpl singletonCImpl;

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Goes through the DoubleCheck wrapper, so the first call creates the lifecycle and
            // each later call on this same component returns that same object.
            return provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity gets its own builder, but all of them share this retained component,
            // so activities created under this scope see the same retained lifecycle.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        public final void initialize() {
            // DoubleCheck.provider wraps the switching provider in a thread-safe, memoizing
            // provider; without it each get() would call the lifecycle factory again. The id 0
            // passed here is the one id that SwitchingProvider.get() accepts.
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            // singletonCImpl must be assigned before initialize() runs, because initialize()
            // passes this field into the SwitchingProvider; swapping these two lines would capture
            // a null parent in the provider.
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        /**
         * Maps an integer id to one binding, letting a single class serve several providers. In
         * this component only id 0, the retained lifecycle, is defined.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Selects which binding get() returns; it is fixed at construction and never changes.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // An unknown id is a wiring error rather than a runtime condition, so it fails at
                // once with the id as the message: a provider built with id 1 throws
                // AssertionError(1) on its first get().
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Unchecked cast: it is correct only because the one provider with id 0 is created
                // as a Provider of ActivityRetainedLifecycle in initialize(). The factory call
                // reads neither of the stored component references.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * View-model level, one per ViewModel that Hilt creates. Since no view models are bound, it
     * only links back to its two parents.
     */
    public static final class ViewModelCImpl extends ScannerShowApp_HiltComponents.ViewModelC {
        public final ViewModelCImpl viewModelCImpl = this;

        public final SingletonCImpl singletonCImpl;

        /**
         * Parent reference kept for bindings of this level; with the empty map below nothing reads
         * it.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Empty map: no class is registered as a Hilt view model, so this component can
            // provide none. It agrees with ActivityCImpl.getViewModelKeys(), which is also empty;
            // the two must list the same keys.
            return ImmutableMap.of();
        }

        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            // savedStateHandleParam and viewModelLifecycleParam are checked non-null by
            // ViewModelCBuilder.build() but not stored, because no binding here consumes them.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Activity level. Hilt calls the inject override that matches the activity class; most
     * overrides delegate to a method of the same name ending in 2, which creates the screen's
     * presenter and adapter and passes them to member injectors. Overrides with empty bodies
     * belong to activities with no injected members.
     */
    public static final class ActivityCImpl extends ScannerShowApp_HiltComponents.ActivityC {
        /**
         * Self-reference passed to the fragment and view builders so their components can reach
         * this activity level directly.
         */
        public final ActivityCImpl activityCImpl = this;

        /**
         * Root reference handed on, unchanged, to every fragment, view and view-model builder
         * created here.
         */
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final SplashNewActivity injectSplashNewActivity2(SplashNewActivity instance) {
            // A new SplashNewPresenter is constructed on each call and nothing here caches it, so
            // a second injection of the same activity class gets a second presenter.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new SplashNewPresenter());
            // Returning the instance lets the helper be used as an expression; the void override
            // that calls it ignores the return value.
            return instance;
        }

        @Override
        public void injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity toolsRemoveLogoActivity) {
            // The override stays void to match the component interface, while the helper returns
            // the injected instance; the same split is used by each non-empty override in this
            // class.
            injectToolsRemoveLogoActivity2(toolsRemoveLogoActivity);
        }

        public final SetCallShowPayActivity injectSetCallShowPayActivity2(SetCallShowPayActivity instance) {
            // The presenter goes through BaseMvpActivity_MembersInjector, the injector for the MVP
            // activity base class, so one injector serves all screens that extend that base and
            // set their presenter there.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new SetCallShowPayPresenter());
            return instance;
        }

        public final RemakeCallShowActivity injectRemakeCallShowActivity2(RemakeCallShowActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new RemakeCallShowPresenter());
            return instance;
        }

        public final CountModelListActivity injectCountModelListActivity2(CountModelListActivity instance) {
            // CountModelListPresenter is built with its no-argument constructor, so it gets no
            // dependencies from this graph; any it needs must be created inside the presenter
            // itself.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new CountModelListPresenter());
            return instance;
        }

        @Override
        public void injectOCRActivity(OCRActivity oCRActivity) {
            injectOCRActivity2(oCRActivity);
        }

        public final ReloadingPreviewActivity injectReloadingPreviewActivity2(ReloadingPreviewActivity instance) {
            // New ReloadingPreviewPresenter per injection; no adapter is injected for this screen.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingPreviewPresenter());
            return instance;
        }

        @Override
        public void injectDocumentResultsActivity(DocumentResultsActivity documentResultsActivity) {
            injectDocumentResultsActivity2(documentResultsActivity);
        }

        public final LoginBindActivity injectLoginBindActivity2(LoginBindActivity instance) {
            // LoginBindActivity uses LoginPresenter, the same presenter type as LoginActivity, but
            // each activity gets its own instance, so state held in one screen's presenter is not
            // seen by the other.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new LoginPresenter());
            return instance;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new fragment builder per call, carrying this activity component, so each fragment
            // component built from it has this activity as its parent.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        public final VIPCenterFirstActivity injectVIPCenterFirstActivity2(VIPCenterFirstActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new VIPCenterFirstPresenter());
            return instance;
        }

        public final RemakeWallPagerActivity injectRemakeWallPagerActivity2(RemakeWallPagerActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new RemakeWallPagerPresenter());
            return instance;
        }

        @Override
        public void injectIdentifyDetailActivity(IdentifyDetailActivity identifyDetailActivity) {
            injectIdentifyDetailActivity2(identifyDetailActivity);
        }

        public final DocumentResultsActivity injectDocumentResultsActivity2(DocumentResultsActivity instance) {
            // DocumentResultsPresenter is new per injection; the activity must not rely on a
            // presenter instance surviving from an earlier injection.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new DocumentResultsPresenter());
            return instance;
        }

        @Override
        public void injectVIPCenterActivity(VIPCenterActivity vIPCenterActivity) {
            injectVIPCenterActivity2(vIPCenterActivity);
        }

        @Override
        public void injectIdentHomeActivity(IdentHomeActivity identHomeActivity) {
            injectIdentHomeActivity2(identHomeActivity);
        }

        public final ReloadingVideoSaveSuccessActivity injectReloadingVideoSaveSuccessActivity2(
                ReloadingVideoSaveSuccessActivity instance) {
            // The presenter is set through the base-class injector, then a new ReloadingAdapter
            // through this activity's own injector, because the adapter field belongs to the
            // activity class rather than to the MVP base.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingVideoSaveSuccessPresenter());
            ReloadingVideoSaveSuccessActivity_MembersInjector.injectAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @Override
        public void injectDocumentSingleDetailActivity(DocumentSingleDetailActivity documentSingleDetailActivity) {
            injectDocumentSingleDetailActivity2(documentSingleDetailActivity);
        }

        public final DocumentSingleDetailActivity injectDocumentSingleDetailActivity2(DocumentSingleDetailActivity instance) {
            // This screen gets only a new DocumentSingleAdapter; the base-class presenter injector
            // is not called, so no presenter is set through this graph.
            DocumentSingleDetailActivity_MembersInjector.injectAdapter(instance, new DocumentSingleAdapter());
            return instance;
        }

        @Override
        public void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity) {
            injectSetCallShowPayActivity2(setCallShowPayActivity);
        }

        @Override
        public void injectRemakeWallPagerActivity(RemakeWallPagerActivity remakeWallPagerActivity) {
            injectRemakeWallPagerActivity2(remakeWallPagerActivity);
        }

        @Override
        public void injectPicEditSingleActivity(PicEditSingleActivity picEditSingleActivity) {
            injectPicEditSingleActivity2(picEditSingleActivity);
        }

        @Override
        public void injectEquityCodeCenterActivity(EquityCodeCenterActivity equityCodeCenterActivity) {
            injectEquityCodeCenterActivity2(equityCodeCenterActivity);
        }

        public final IdentifyResultActivity injectIdentifyResultActivity2(IdentifyResultActivity instance) {
            // IdentifyResultPresenter is created fresh; the same presenter type is not used by any
            // other screen in this component.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new IdentifyResultPresenter());
            return instance;
        }

        public final EquityCodeCenterActivity injectEquityCodeCenterActivity2(EquityCodeCenterActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new EquityCodeCenterPresenter());
            return instance;
        }

        public final OCRActivity injectOCRActivity2(OCRActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new OCRPresenter());
            return instance;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new ViewModelCBuilder per call, tied to the retained parent rather than to this
            // activity, so view-model components never hold a reference to an activity component.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        public final ToolsRemoveLogoActivity injectToolsRemoveLogoActivity2(ToolsRemoveLogoActivity instance) {
            // New ToolsRemoveLogoPresenter per injection, set through the MVP base-class injector
            // like the other presenter-only screens.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ToolsRemoveLogoPresenter());
            return instance;
        }

        public final ReloadingPictureMakeSuccessActivity injectReloadingPictureMakeSuccessActivity2(
                ReloadingPictureMakeSuccessActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingPictureMakeSuccessPresenter());
            return instance;
        }

        public final PicEditMutipleActivity injectPicEditMutipleActivity2(PicEditMutipleActivity instance) {
            // Same PicEditPresenter type as the single-image edit screen, but a separate instance
            // for each activity and each injection.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new PicEditPresenter());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The empty key set and a new ViewModelCBuilder give Hilt's internal factory nothing
            // to build through this graph, so any view model requested from these screens is not
            // created by these components. Each call builds a new factory object.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        public final PicEditSingleActivity injectPicEditSingleActivity2(PicEditSingleActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new PicEditPresenter());
            return instance;
        }

        @Override
        public void injectAlriVanActivity(AlriVanActivity alriVanActivity) {
            injectAlriVanActivity2(alriVanActivity);
        }

        @Override
        public void injectReloadingPreviewActivity(ReloadingPreviewActivity reloadingPreviewActivity) {
            injectReloadingPreviewActivity2(reloadingPreviewActivity);
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
            injectLoginActivity2(loginActivity);
        }

        public final MainActivity injectMainActivity2(MainActivity instance) {
            // MainPresenter is created per injection like the others; the fragments hosted by this
            // activity receive their own presenters through FragmentCImpl, not this one.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new MainPresenter());
            return instance;
        }

        public final SetWallPagerPayActivity injectSetWallPagerPayActivity2(SetWallPagerPayActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new SetWallPagerPayPresenter());
            return instance;
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Empty, matching the empty map in ViewModelCImpl.getHiltViewModelMap(); both sets of
            // keys must agree for Hilt to find a provider for a key it is given.
            return ImmutableSet.of();
        }

        @Override
        public void injectAgreementActivity(AgreementActivity agreementActivity) {
            injectAgreementActivity2(agreementActivity);
        }

        @Override
        public void injectIdentifyResultActivity(IdentifyResultActivity identifyResultActivity) {
            injectIdentifyResultActivity2(identifyResultActivity);
        }

        public final ReloadingVideoMakingActivity injectReloadingVideoMakingActivity2(ReloadingVideoMakingActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingVideoMakingPresenter());
            return instance;
        }

        @Override
        public void injectReloadingPictureMakingActivity(ReloadingPictureMakingActivity reloadingPictureMakingActivity) {
            injectReloadingPictureMakingActivity2(reloadingPictureMakingActivity);
        }

        public final AgreementActivity injectAgreementActivity2(AgreementActivity instance) {
            // AgreementPresenter is imported from a different package root than the other entrance
            // presenters, but it is injected the same way, through the base-class injector.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new AgreementPresenter());
            return instance;
        }

        public final IdentHomeActivity injectIdentHomeActivity2(IdentHomeActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new IdentHomePresenter());
            return instance;
        }

        public final AlriVanActivity injectAlriVanActivity2(AlriVanActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new AlriVanPresenter());
            return instance;
        }

        public final GuideActivity injectGuideActivity2(GuideActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new GuidePresenter());
            return instance;
        }

        @Override
        public void injectAutoCountActivity(AutoCountActivity autoCountActivity) {
            injectAutoCountActivity2(autoCountActivity);
        }

        @Override
        public void injectLoginBindActivity(LoginBindActivity loginBindActivity) {
            injectLoginBindActivity2(loginBindActivity);
        }

        public final ToolsLinkToTextActivity injectToolsLinkToTextActivity2(ToolsLinkToTextActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ToolsLinkToTextPresenter());
            return instance;
        }

        public final SubscribeManagerActivity injectSubscribeManagerActivity2(SubscribeManagerActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new SubscribeManagerPresenter());
            return instance;
        }

        @Override
        public void injectReloadingVideoMakeSuccessActivity(
                ReloadingVideoMakeSuccessActivity reloadingVideoMakeSuccessActivity) {
            injectReloadingVideoMakeSuccessActivity2(reloadingVideoMakeSuccessActivity);
        }

        @Override
        public void injectDocumentSelectActivity(DocumentSelectActivity documentSelectActivity) {
            injectDocumentSelectActivity2(documentSelectActivity);
        }

        @Override
        public void injectToolsLinkToTextActivity(ToolsLinkToTextActivity toolsLinkToTextActivity) {
            injectToolsLinkToTextActivity2(toolsLinkToTextActivity);
        }

        @Override
        public void injectRemakeCallShowActivity(RemakeCallShowActivity remakeCallShowActivity) {
            injectRemakeCallShowActivity2(remakeCallShowActivity);
        }

        public final AutoCountActivity injectAutoCountActivity2(AutoCountActivity instance) {
            // AutoCountPresenter is new per injection; the count screens with empty overrides
            // further down receive nothing from this graph.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new AutoCountPresenter());
            return instance;
        }

        public final EffectPictureMakeResultActivity injectEffectPictureMakeResultActivity2(
                EffectPictureMakeResultActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new EffectPictureMakeResultPresenter());
            return instance;
        }

        @Override
        public void injectReloadingVideoSaveSuccessActivity(
                ReloadingVideoSaveSuccessActivity reloadingVideoSaveSuccessActivity) {
            injectReloadingVideoSaveSuccessActivity2(reloadingVideoSaveSuccessActivity);
        }

        @Override
        public void injectSubscribeManagerActivity(SubscribeManagerActivity subscribeManagerActivity) {
            injectSubscribeManagerActivity2(subscribeManagerActivity);
        }

        public final ReloadingPictureMakingActivity injectReloadingPictureMakingActivity2(
                ReloadingPictureMakingActivity instance) {
            // New ReloadingPictureMakingPresenter per injection; the video-making screen uses its
            // own presenter type.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingPictureMakingPresenter());
            return instance;
        }

        @Override
        public void injectCountDemoImageActivity(CountDemoImageActivity countDemoImageActivity) {
            injectCountDemoImageActivity2(countDemoImageActivity);
        }

        public final ReloadingVideoMakeSuccessActivity injectReloadingVideoMakeSuccessActivity2(
                ReloadingVideoMakeSuccessActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new ReloadingVideoMakeSuccessPresenter());
            return instance;
        }

        public final IdentifyDetailActivity injectIdentifyDetailActivity2(IdentifyDetailActivity instance) {
            // IdentifyDetailPresenter is new per injection, through the same base-class injector
            // as the plain MVP screens.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new IdentifyDetailPresenter());
            return instance;
        }

        public final DocumentSelectActivity injectDocumentSelectActivity2(DocumentSelectActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new DocumentSelectPresenter());
            return instance;
        }

        public final VIPCenterActivity injectVIPCenterActivity2(VIPCenterActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new VIPCenterPresenter());
            return instance;
        }

        @Override
        public void injectReloadingSpecialDetailsActivity(ReloadingSpecialDetailsActivity reloadingSpecialDetailsActivity) {
            injectReloadingSpecialDetailsActivity2(reloadingSpecialDetailsActivity);
        }

        @Override
        public void injectPicEditMutipleActivity(PicEditMutipleActivity picEditMutipleActivity) {
            injectPicEditMutipleActivity2(picEditMutipleActivity);
        }

        public final ReloadingSpecialDetailsActivity injectReloadingSpecialDetailsActivity2(
                ReloadingSpecialDetailsActivity instance) {
            // Unlike the other activities, the presenter goes through
            // BaseMvpListActivity_MembersInjector, the injector for the list-screen base class; a
            // new ReloadingAdapter is then set through this activity's own injector.
            BaseMvpListActivity_MembersInjector.injectPresenter(instance, new ReloadingSpecialDetailsPresenter());
            ReloadingSpecialDetailsActivity_MembersInjector.injectAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @Override
        public void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity) {
            injectSetWallPagerPayActivity2(setWallPagerPayActivity);
        }

        @Override
        public void injectReloadingPictureMakeSuccessActivity(
                ReloadingPictureMakeSuccessActivity reloadingPictureMakeSuccessActivity) {
            injectReloadingPictureMakeSuccessActivity2(reloadingPictureMakeSuccessActivity);
        }

        @Override
        public void injectVIPCenterFirstActivity(VIPCenterFirstActivity vIPCenterFirstActivity) {
            injectVIPCenterFirstActivity2(vIPCenterFirstActivity);
        }

        @Override
        public void injectEffectPictureVideoActivity(EffectPictureVideoActivity effectPictureVideoActivity) {
            injectEffectPictureVideoActivity2(effectPictureVideoActivity);
        }

        @Override
        public void injectCountModelListActivity(CountModelListActivity countModelListActivity) {
            injectCountModelListActivity2(countModelListActivity);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        public final CountDemoImageActivity injectCountDemoImageActivity2(CountDemoImageActivity instance) {
            // CountDemoImageActivity receives only a new CountImageAdapter; no presenter injector
            // is called, so it has no presenter from this graph.
            CountDemoImageActivity_MembersInjector.injectAdapter(instance, new CountImageAdapter());
            return instance;
        }

        @Override
        public void injectReloadingVideoMakingActivity(ReloadingVideoMakingActivity reloadingVideoMakingActivity) {
            injectReloadingVideoMakingActivity2(reloadingVideoMakingActivity);
        }

        @Override
        public void injectSplashNewActivity(SplashNewActivity splashNewActivity) {
            injectSplashNewActivity2(splashNewActivity);
        }

        public final EffectPictureVideoActivity injectEffectPictureVideoActivity2(EffectPictureVideoActivity instance) {
            // EffectPictureVideoPresenter is new per injection and, as with the other
            // presenter-only screens, no adapter is set.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new EffectPictureVideoPresenter());
            return instance;
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // View builder bound to this activity; the View itself must be passed to it before
            // build(), or build() throws.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        public final WallPagerManageActivity injectWallPagerManageActivity2(WallPagerManageActivity instance) {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new WallPagerManagePresenter());
            // WallPagerManageActivity gets both a presenter and a WallPagerManageAdapter, each new
            // per injection; the adapter is set through this activity's own injector after the
            // base-class presenter.
            WallPagerManageActivity_MembersInjector.injectAdapter(instance, new WallPagerManageAdapter());
            return instance;
        }

        @Override
        public void injectEffectPictureMakeResultActivity(EffectPictureMakeResultActivity effectPictureMakeResultActivity) {
            injectEffectPictureMakeResultActivity2(effectPictureMakeResultActivity);
        }

        public final LoginActivity injectLoginActivity2(LoginActivity instance) {
            // A separate LoginPresenter from the one given to LoginBindActivity, even though the
            // type is shared.
            BaseMvpActivity_MembersInjector.injectPresenter(instance, new LoginPresenter());
            return instance;
        }

        @Override
        public void injectWallPagerManageActivity(WallPagerManageActivity wallPagerManageActivity) {
            injectWallPagerManageActivity2(wallPagerManageActivity);
        }

        @Override
        public void injectGuideActivity(GuideActivity guideActivity) {
            injectGuideActivity2(guideActivity);
        }

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            // activityParam is required by ActivityCBuilder.build() but not kept; nothing in this
            // component needs the Activity object itself.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public void injectCountResultActivity(CountResultActivity countResultActivity) {
        }

        @Override
        public void injectContactServiceActivity(ContactServiceActivity contactServiceActivity) {
        }

        @Override
        public void injectDocumentChangeActivity(DocumentChangeActivity documentChangeActivity) {
        }

        @Override
        public void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
        }

        @Override
        public void injectDocumentInnerActivity(DocumentInnerActivity documentInnerActivity) {
        }

        @Override
        public void injectIdentDetailActivity(IdentDetailActivity identDetailActivity) {
        }

        @Override
        public void injectCameraMeasureHeightActivity(CameraMeasureHeightActivity cameraMeasureHeightActivity) {
        }

        @Override
        public void injectCameraExActivity(CameraExActivity cameraExActivity) {
        }

        @Override
        public void injectReloadingEntranceActivity(ReloadingEntranceActivity reloadingEntranceActivity) {
        }

        @Override
        public void injectCallShowManageActivity(CallShowManageActivity callShowManageActivity) {
        }

        @Override
        public void injectCountEditActivity(CountEditActivity countEditActivity) {
        }

        @Override
        public void injectPicEditActivity(PicEditActivity picEditActivity) {
        }

        @Override
        public void injectPicEditCountActivity(PicEditCountActivity picEditCountActivity) {
        }

        @Override
        public void injectOcrNewResultActivity(OcrNewResultActivity ocrNewResultActivity) {
        }

        @Override
        public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
        }

        @Override
        public void injectCameraMeasureResultActivity(CameraMeasureResultActivity cameraMeasureResultActivity) {
        }

        @Override
        public void injectDocumentDetailActivity(DocumentDetailActivity documentDetailActivity) {
        }

        @Override
        public void injectEffectEntranceActivity(EffectEntranceActivity effectEntranceActivity) {
        }

        @Override
        public void injectToolsLinkToTextShowActivity(ToolsLinkToTextShowActivity toolsLinkToTextShowActivity) {
        }

        @Override
        public void injectOcrEditNewActivity(OcrEditNewActivity ocrEditNewActivity) {
        }

        @Override
        public void injectCopyMoveActivity(CopyMoveActivity copyMoveActivity) {
        }

        @Override
        public void injectDocumentOutFileActivity(DocumentOutFileActivity documentOutFileActivity) {
        }

        @Override
        public void injectDocumentSearchActivity(DocumentSearchActivity documentSearchActivity) {
        }

        @Override
        public void injectARActivity(ARActivity aRActivity) {
        }

        @Override
        public void injectFoldMergeRangeActivity(FoldMergeRangeActivity foldMergeRangeActivity) {
        }

        @Override
        public void injectNormalCameraActivity(NormalCameraActivity normalCameraActivity) {
        }

        @Override
        public void injectWebViewLoveActivity(WebViewLoveActivity webViewLoveActivity) {
        }

        @Override
        public void injectToolsMd5Activity(ToolsMd5Activity toolsMd5Activity) {
        }
    }

    /**
     * View level attached to an activity. It holds only its three parent references; the View
     * passed in is checked by the builder but not stored.
     */
    public static final class ViewCImpl extends ScannerShowApp_HiltComponents.ViewC {
        public final ViewCImpl viewCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Parents are stored so bindings for views could reach activity, retained and
            // singleton scopes; none are defined here.
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Fragment level. Same delegation pattern as ActivityCImpl: the inject overrides call helpers
     * ending in 2 that create a new presenter, and for list screens a new adapter, then pass them
     * to the fragment member injectors.
     */
    public static final class FragmentCImpl extends ScannerShowApp_HiltComponents.FragmentC {
        /**
         * Self-reference passed to ViewWithFragmentCBuilder so views inside a fragment can reach
         * this fragment component.
         */
        public final FragmentCImpl fragmentCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Activity parent; getHiltInternalFactoryFactory() delegates to it, so fragments share the
         * activity's view-model setup.
         */
        public final ActivityCImpl activityCImpl;

        @Override
        public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
            injectFeedbackFragment2(feedbackFragment);
        }

        @Override
        public void injectPictureFaceFragment(PictureFaceFragment pictureFaceFragment) {
            injectPictureFaceFragment2(pictureFaceFragment);
        }

        public final ClothesListFragment injectClothesListFragment2(ClothesListFragment instance) {
            // ClothesListPresenter is new per injection, set through
            // BaseMvpFragment_MembersInjector, the fragment counterpart of the activity base
            // injector.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new ClothesListPresenter());
            return instance;
        }

        public final CollectionVideoFaceListFragment injectCollectionVideoFaceListFragment2(
                CollectionVideoFaceListFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new CollectionVideoFaceListPresenter());
            // MyCollectionFaceAdapter is also used by the picture-face and picture-singing
            // collection fragments; each injection still builds its own adapter instance, so the
            // three lists never share adapter state.
            CollectionVideoFaceListFragment_MembersInjector.injectAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        public final PictureFaceFragment injectPictureFaceFragment2(PictureFaceFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new PictureFacePresenter());
            // ReloadingSpecialAdapter serves four fragments in this component: picture face,
            // picture singing, video face and effect avatar. Each receives a new instance
            // alongside its own presenter type.
            PictureFaceFragment_MembersInjector.injectAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        public final PictureSingingFragment injectPictureSingingFragment2(PictureSingingFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new PictureSingingPresenter());
            PictureSingingFragment_MembersInjector.injectAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        @Override
        public void injectCollectionEffectAvatarListFragment(
                CollectionEffectAvatarListFragment collectionEffectAvatarListFragment) {
            injectCollectionEffectAvatarListFragment2(collectionEffectAvatarListFragment);
        }

        public final HomeFragment injectHomeFragment2(HomeFragment instance) {
            // HomePresenter is new per injection; it is separate from the MainPresenter of the
            // hosting activity.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new HomePresenter());
            return instance;
        }

        @Override
        public void injectOcrRealEditFragment(OcrRealEditFragment ocrRealEditFragment) {
            injectOcrRealEditFragment2(ocrRealEditFragment);
        }

        public final MineFragment injectMineFragment2(MineFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new MinePresenter());
            return instance;
        }

        public final OcrRealEditFragment injectOcrRealEditFragment2(OcrRealEditFragment instance) {
            // The OCR edit, paragraph copy and text copy fragments each get a separate
            // OcrRealPresenter, so presenter state is not shared among them through this graph.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new OcrRealPresenter());
            return instance;
        }

        @Override
        public void injectChangeOtherAppFragment(ChangeOtherAppFragment changeOtherAppFragment) {
            injectChangeOtherAppFragment2(changeOtherAppFragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so fragments use the same empty view-model key
            // set as their activity; each call still creates a new factory object there.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Builder for views inside this fragment; it passes all four parents so the view
            // component can reach any of them.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public void injectClothesListFragment(ClothesListFragment clothesListFragment) {
            injectClothesListFragment2(clothesListFragment);
        }

        public final ReloadingRecommendListFragment injectReloadingRecommendListFragment2(
                ReloadingRecommendListFragment instance) {
            // List fragment: the presenter goes through BaseMvpListFragment_MembersInjector rather
            // than the plain fragment injector; the call-show list and reloading list fragments
            // use the same list injector.
            BaseMvpListFragment_MembersInjector.injectPresenter(instance, new ReloadingRecommendListPresenter());
            ReloadingRecommendListFragment_MembersInjector.injectAdapter(instance, new ReloadingRecommendAdapter());
            return instance;
        }

        @Override
        public void injectCollectionPictureFaceListFragment(
                CollectionPictureFaceListFragment collectionPictureFaceListFragment) {
            injectCollectionPictureFaceListFragment2(collectionPictureFaceListFragment);
        }

        public final CollectionPictureSingingListFragment injectCollectionPictureSingingListFragment2(
                CollectionPictureSingingListFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new CollectionPictureSingingListPresenter());
            // Same adapter type as the video-face collection list, new instance per injection,
            // with its own CollectionPictureSingingListPresenter.
            CollectionPictureSingingListFragment_MembersInjector.injectAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        @Override
        public void injectOcrRealPaghCopyFragment(OcrRealPaghCopyFragment ocrRealPaghCopyFragment) {
            injectOcrRealPaghCopyFragment2(ocrRealPaghCopyFragment);
        }

        public final OcrRealPaghCopyFragment injectOcrRealPaghCopyFragment2(OcrRealPaghCopyFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new OcrRealPresenter());
            return instance;
        }

        public final VideoFaceFragment injectVideoFaceFragment2(VideoFaceFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new VideoFacePresenter());
            // VideoFaceFragment pairs VideoFacePresenter with a new ReloadingSpecialAdapter, the
            // same adapter type as the picture-face fragment.
            VideoFaceFragment_MembersInjector.injectAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        @Override
        public void injectCollectionVideoFaceListFragment(CollectionVideoFaceListFragment collectionVideoFaceListFragment) {
            injectCollectionVideoFaceListFragment2(collectionVideoFaceListFragment);
        }

        @Override
        public void injectCameraFragment(CameraFragment cameraFragment) {
            injectCameraFragment2(cameraFragment);
        }

        @Override
        public void injectVideoFaceFragment(VideoFaceFragment videoFaceFragment) {
            injectVideoFaceFragment2(videoFaceFragment);
        }

        public final CameraFragment injectCameraFragment2(CameraFragment instance) {
            // CameraPresenter is created fresh for each camera fragment; the camera activities
            // with empty overrides get no presenter from this graph.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new CameraPresenter());
            return instance;
        }

        public final CallShowMyReloadingListFragment injectCallShowMyReloadingListFragment2(
                CallShowMyReloadingListFragment instance) {
            BaseMvpListFragment_MembersInjector.injectPresenter(instance, new CallShowMyReloadingListPresenter());
            // A new CallShowManageAdapter is set through this fragment's own injector after the
            // list-base presenter.
            CallShowMyReloadingListFragment_MembersInjector.injectAdapter(instance, new CallShowManageAdapter());
            return instance;
        }

        @Override
        public void injectReloadingRecommendListFragment(ReloadingRecommendListFragment reloadingRecommendListFragment) {
            injectReloadingRecommendListFragment2(reloadingRecommendListFragment);
        }

        public final CollectionPictureFaceListFragment injectCollectionPictureFaceListFragment2(
                CollectionPictureFaceListFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new CollectionPictureFaceListPresenter());
            CollectionPictureFaceListFragment_MembersInjector.injectAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        public final OcrRealTextCopyFragment injectOcrRealTextCopyFragment2(OcrRealTextCopyFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new OcrRealPresenter());
            return instance;
        }

        @Override
        public void injectCallShowMyReloadingListFragment(CallShowMyReloadingListFragment callShowMyReloadingListFragment) {
            injectCallShowMyReloadingListFragment2(callShowMyReloadingListFragment);
        }

        public final EffectAvatarFragment injectEffectAvatarFragment2(EffectAvatarFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new EffectAvatarPresenter());
            // EffectAvatarFragment uses EffectAvatarPresenter with a new ReloadingSpecialAdapter.
            EffectAvatarFragment_MembersInjector.injectAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        public final ReloadingListFragment injectReloadingListFragment2(ReloadingListFragment instance) {
            BaseMvpListFragment_MembersInjector.injectPresenter(instance, new ReloadingListPresenter());
            // ReloadingListFragment uses ReloadingAdapter, the same adapter type as two reloading
            // activities, with its own new instance.
            ReloadingListFragment_MembersInjector.injectAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @Override
        public void injectOcrRealTextCopyFragment(OcrRealTextCopyFragment ocrRealTextCopyFragment) {
            injectOcrRealTextCopyFragment2(ocrRealTextCopyFragment);
        }

        public final ChangeOtherAppFragment injectChangeOtherAppFragment2(ChangeOtherAppFragment instance) {
            // ChangeOtherAppFragment and ChangeFromWxFragment both use DocumentChangePresenter,
            // one new instance each, so the two document-change fragments do not share a
            // presenter.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new DocumentChangePresenter());
            return instance;
        }

        @Override
        public void injectToolBoxFragment(ToolBoxFragment toolBoxFragment) {
            injectToolBoxFragment2(toolBoxFragment);
        }

        public final ToolBoxFragment injectToolBoxFragment2(ToolBoxFragment instance) {
            // ToolBoxPresenter is new per injection, through the plain fragment base injector.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new ToolBoxPresenter());
            return instance;
        }

        @Override
        public void injectEffectAvatarFragment(EffectAvatarFragment effectAvatarFragment) {
            injectEffectAvatarFragment2(effectAvatarFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectCollectionPictureSingingListFragment(
                CollectionPictureSingingListFragment collectionPictureSingingListFragment) {
            injectCollectionPictureSingingListFragment2(collectionPictureSingingListFragment);
        }

        @Override
        public void injectPictureSingingFragment(PictureSingingFragment pictureSingingFragment) {
            injectPictureSingingFragment2(pictureSingingFragment);
        }

        @Override
        public void injectResultListFragment(ResultListFragment resultListFragment) {
            injectResultListFragment2(resultListFragment);
        }

        @Override
        public void injectChangeFromWxFragment(ChangeFromWxFragment changeFromWxFragment) {
            injectChangeFromWxFragment2(changeFromWxFragment);
        }

        public final ChangeFromWxFragment injectChangeFromWxFragment2(ChangeFromWxFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new DocumentChangePresenter());
            return instance;
        }

        public final CollectionEffectAvatarListFragment injectCollectionEffectAvatarListFragment2(
                CollectionEffectAvatarListFragment instance) {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new CollectionEffectAvatarListPresenter());
            // The effect-avatar collection uses MyCollectionEffectPictureAdapter, not the face
            // adapter shared by the other three collection lists.
            CollectionEffectAvatarListFragment_MembersInjector.injectAdapter(instance,
                    new MyCollectionEffectPictureAdapter());
            return instance;
        }

        public final FeedbackFragment injectFeedbackFragment2(FeedbackFragment instance) {
            // FeedbackPresenter is injected for the feedback fragment only; the feedback activity
            // has an empty override.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new FeedbackPresenter());
            return instance;
        }

        @Override
        public void injectReloadingListFragment(ReloadingListFragment reloadingListFragment) {
            injectReloadingListFragment2(reloadingListFragment);
        }

        public final ResultListFragment injectResultListFragment2(ResultListFragment instance) {
            // ResultListPresenter is new per injection, with no adapter set from this graph.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, new ResultListPresenter());
            return instance;
        }

        @Override
        public void injectMineFragment(MineFragment mineFragment) {
            injectMineFragment2(mineFragment);
        }

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            // fragmentParam is checked non-null by FragmentCBuilder.build() but not stored;
            // nothing in this component reads the Fragment object.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public void injectDocumentFragment(DocumentFragment documentFragment) {
        }

        @Override
        public void injectIdentifySelectFragment(IdentifySelectFragment identifySelectFragment) {
        }

        @Override
        public void injectCountSelectFragment(CountSelectFragment countSelectFragment) {
        }
    }

    /**
     * View-inside-fragment level. It holds its four parent references and nothing else; the View
     * passed in is not stored.
     */
    public static final class ViewWithFragmentCImpl extends ScannerShowApp_HiltComponents.ViewWithFragmentC {
        public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * The service, view-model, view, view-with-fragment, fragment and activity builders follow one
     * contract: each setter rejects null with checkNotNull, which throws NullPointerException, and
     * build() calls checkBuilderRequirement, which throws IllegalStateException if a required
     * field was never set. Set first, then build.
     */
    public static final class ServiceCBuilder implements ScannerShowApp_HiltComponents.ServiceC.Builder {
        /**
         * Public and mutable; null until service() is called, which is what build() checks.
         */
        public Service service;

        public final SingletonCImpl singletonCImpl;

        @Override
        public ScannerShowApp_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each build() returns a new ServiceCImpl; calling build() twice on one builder gives
            // two components for the same service.
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    public static final class ViewModelCBuilder implements ScannerShowApp_HiltComponents.ViewModelC.Builder {
        /**
         * Both this field and viewModelLifecycle must be set before build(); their setters may be
         * called in either order.
         */
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public ScannerShowApp_HiltComponents.ViewModelC build() {
            // Checks run in this order, so a builder with neither field set fails naming
            // SavedStateHandle before viewModelLifecycle is looked at.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The new component is bound to the retained parent given to this builder, not to any
            // activity.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    public static final class ViewCBuilder implements ScannerShowApp_HiltComponents.ViewC.Builder {
        /**
         * Null until view() is called; build() rejects it while still null.
         */
        public View view;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        @Override
        public ScannerShowApp_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            // A new ViewCImpl per build(), linked to the activity component that created this
            // builder.
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    public static final class ViewWithFragmentCBuilder implements ScannerShowApp_HiltComponents.ViewWithFragmentC.Builder {
        /**
         * Null until view() is called; the fragment parent is fixed by the constructor.
         */
        public View view;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        @Override
        public ScannerShowApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            // A new ViewWithFragmentCImpl per build(), linked to the fragment component that
            // created this builder.
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    public static final class FragmentCBuilder implements ScannerShowApp_HiltComponents.FragmentC.Builder {
        /**
         * Null until fragment() is called; build() rejects it while still null.
         */
        public Fragment fragment;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        @Override
        public ScannerShowApp_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new FragmentCImpl per build(), so each fragment gets its own component and its own
            // presenters from the inject helpers.
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    public static final class ActivityCBuilder implements ScannerShowApp_HiltComponents.ActivityC.Builder {
        /**
         * Null until activity() is called; build() rejects it while still null.
         */
        public Activity activity;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Stores the activity after the null check; a null argument throws here, before
            // build() is reached.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ScannerShowApp_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // A new ActivityCImpl per build(), sharing the retained parent passed into this
            // builder.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    public static final class ActivityRetainedCBuilder implements ScannerShowApp_HiltComponents.ActivityRetainedC.Builder {
        /**
         * Needs no runtime input, so build() performs no checks.
         */
        public final SingletonCImpl singletonCImpl;

        @Override
        public ScannerShowApp_HiltComponents.ActivityRetainedC build() {
            // Each build() creates a new retained component with its own memoized lifecycle, so
            // lifecycles are not shared between builds.
            return new ActivityRetainedCImpl(singletonCImpl);
        }

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Top-level builder; build() ignores any module passed to the setters below.
     */
    public static final class Builder {
        public ScannerShowApp_HiltComponents.SingletonC build() {
            // Constructs the root with no arguments, since it holds no module state or scoped
            // objects.
            return new SingletonCImpl();
        }

        /**
         * Marked deprecated. The module is checked for null and then dropped, so passing one
         * changes nothing in the built graph, while passing null throws NullPointerException.
         */
        @Deprecated
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            // Same behavior as applicationContextModule(): the argument is null-checked, not
            // stored, and the builder returns itself for chaining.
            Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
            return this;
        }

        public Builder() {
        }
    }
}
