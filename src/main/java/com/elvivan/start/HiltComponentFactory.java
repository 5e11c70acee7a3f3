/*
 * Builds and links the app's Hilt dependency-injection components, then fills screen fields when
 * an inject method is called. A root singleton component hands out builders for activity-retained
 * and service components. The retained component hands out activity builders. Each activity
 * component hands out builders for views, fragments and view models, and fragment components in
 * turn build view-with-fragment components. Every builder and component holds final references to
 * all of its ancestors, passed down through constructors, so a child reaches parent state
 * directly. The inject helpers create a new presenter, and for some screens a new adapter, on
 * every call; only the activity-retained lifecycle is cached, once per retained component.
 */
package com.elvivan.start;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.collection.presenter.CallShowMyReloadingListPresenter;
import app.collection.presenter.ChangeFacePresenter;
import app.collection.presenter.CollectionEffectAvatarListPresenter;
import app.collection.presenter.CollectionMediaListPresenter;
import app.collection.presenter.CollectionPictureFaceListPresenter;
import app.collection.presenter.CollectionVideoFaceListPresenter;
import app.collection.presenter.EquityCodeCenterPresenter;
import app.collection.presenter.VipCenterFirstPresenter;
import app.collection.presenter.VipCenterPresenter;
import app.collection.presenter.WallPagerManagePresenter;

import app.aspect.closures.ReloadingSpecialDetailsActivity_MembersInjector;
import app.aspect.closures.ReloadingVideoSaveSuccessActivity_MembersInjector;

import app.aspect.advice.WallPagerManageActivity_MembersInjector;

import app.aspect.document.DocumentSingleDetailActivityInjector;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import app.statistics.presenter.StatisticsPresenter;

import aspect.reloading.CallShowMyReloadingListFragmentInjector;
import collection.EffectPictureAdapterInjector;
import aspect.reloading.PictureFaceListFragmentInjector;
import aspect.reloading.PictureSingingListFragmentInjector;
import aspect.reloading.VideoFaceListFragmentInjector;

import com.elvivan.ar.activity.ARActivity;
import com.elvivan.autocount.count.AutoCountActivity;
import com.elvivan.autocount.count.CountEditActivity;
import com.elvivan.autocount.count.CountModelListActivity;
import com.elvivan.autocount.count.CountResultActivity;
import com.elvivan.autocount.count.PicEditCountActivity;
import com.elvivan.identify.result.IdentifyResultActivity;
import com.elvivan.identify.result.IdentifyResultPresenter;
import com.elvivan.identify.result.detail.IdentifyDetailActivity;
import com.elvivan.identify.result.detail.IdentifyDetailPresenter;
import com.elvivan.identify.result.fragment.ResultListFragment;
import com.elvivan.identify.result.fragment.ResultListPresenter;
import com.elvivan.implement_module_camera.activity.CameraExActivity;
import com.elvivan.implement_module_camera.activity.NormalCameraActivity;
import com.elvivan.implement_module_camera.activity.NormalCameraLeoActivity;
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
import ident.template.IdentTemplatePresenter;
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;
import com.elvivan.implement_module_identification.ui.result.ResultActivity;
import com.elvivan.implement_module_identification.ui.result.fragment.ClothesListFragment;
import com.elvivan.implement_module_identification.ui.result.fragment.ClothesListPresenter;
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
import com.elvivan.scan.function.coupon.CouponPopActivity;
import com.elvivan.scan.function.coupon.CouponPopPresenter;
import com.elvivan.scan.function.retain.RetainPopActivity;
import com.elvivan.scan.function.retain.RetainPopPresenter;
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

import presenter.AutoCountPresenter;
import presenter.CountModelPresenter;

import app.toolbox.injection.CountDemoImageMembersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import document.DocumentSelectPresenter;

import document.switcher.SwitchPresenter;

import app.quavedex.QuaveDexPresenter;

import effectavatar.EffectAvatarAdapterInjector;

import face.PictureSingingPresenter;
import app.provider.ReloadingSpecialPresenter;
import mvp.VideoFacePresenter;

import app.reloading.aspect.PictureFaceFragmentMembersInjector;
import app.reloading.aspect.PictureSingingFragmentMembersInjector;
import app.reloading.aspect.VideoFaceFragmentMembersInjector;

import app.provider.FeedbackPresenter;

import fragmentmvp.FragmentPresenterInjector;
import fragmentmvp.ListFragmentInjector;

import viewmodel.HomeViewModel;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import mvp.inject.BaseMvpActivityMembersInjector;
import mvp.inject.BasePreloadActivityMembersInjector;

import app.presenter.OcrPresenter;

import app.ocr.upload.OcrUploadPresenter;

import picedit.edit.presenter.PicEditMutiplePresenter;

import app.presenter2.AccountPresenter;
import app.presenter2.SubscribeManagerPresenter;

import javax.inject.Provider;

import app.reloading.presenter.ReloadingListPresenter;
import app.reloading.presenter.ReloadingPictureMakeSuccessPresenter;
import app.reloading.presenter.ReloadingPictureMakingPresenter;
import app.reloading.presenter.ReloadingPreviewPresenter;
import presenter.ReloadingRecommendListPresenter;
import app.reloading.presenter.ReloadingSpecialDetailsPresenter;
import app.reloading.presenter.ReloadingVideoMakeSuccessPresenter;
import app.reloading.presenter.ReloadingVideoMakingPresenter;
import app.reloading.presenter.ReloadingVideoSaveSuccessPresenter;
import app.reloading.presenter.SetCallShowPayPresenter;
import app.reloading.presenter.SetWallPagerPayPresenter;

import reloadinglist.ListAspect;
import reloadinglist.RecommendAspect;

import app.provider2.AppComponent;

import app.presenter.ImageDownloadPresenter;
import app.presenter.EffectPictureVideoPresenter;
import app.presenter.LinkParsePresenter;
import app.presenter.ToolListPresenter;

import face.remake.RemakeWallPagerPresenter;

import java.util.Map;
import java.util.Set;

import app.login2.AgreementPresenter;
import app.index.IndexPresenter;
import app.index.IndexPresenter2;
import app.login2.LoginPresenter;
import app.index.SplashNewPresenter;

/**
 * Dagger component implementation backing the application's Hilt components.
 */
@DaggerGenerated
public final class HiltComponentFactory {
    /**
     * Returns a finished root component, not a builder, whatever the name suggests: it makes a new
     * ApplicationComponentBuilder and calls build2 on it straight away. Each call yields a
     * separate SingletonCImpl with its own tree of retained and activity components, so code that
     * expects one shared graph has to keep the first result rather than call this again.
     */
    public static HiltComponents.SingletonC createBuilder(){
        return new ApplicationComponentBuilder().build2();
    }

    /**
     * Gives callers a builder on which they can call setApplicationContextModule before build2.
     * The builder holds no state, so the component that build2 returns is constructed the same way
     * as the one createBuilder returns.
     */
    public static ApplicationComponentBuilder newBuilder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Builder for the root component. It has no fields: its only setter checks its argument and
     * returns this, and build2 constructs a new SingletonCImpl each time it is called.
     */
    public static final class ApplicationComponentBuilder {
        public ApplicationComponentBuilder(){}

        /**
         * Throws NullPointerException through checkNotNull when the module is null; otherwise it
         * returns this same builder so calls can be chained. The module is not kept, and build2
         * reads nothing from it.
         */
        @Deprecated
        public ApplicationComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }


        /**
         * Nothing is memoized here, so two calls on one builder give two independent roots, each
         * with its own retained components and its own cached lifecycles further down.
         */
        public HiltComponents.SingletonC build2() {
            return new SingletonCImpl();
        }

    }

    /**
     * Root of the component tree. It has no bindings of its own. Its job is to pass itself as the
     * first ancestor into the retained and service builders, and to answer the few framework
     * queries below with empty results.
     */
    public static final class SingletonCImpl extends HiltComponents.SingletonC {
        /**
         * Alias of this that is passed to child builders. It is assigned during field
         * initialization, before the constructor body runs, so it is already non-null whenever a
         * builder method can use it.
         */
        public final SingletonCImpl self = this;


        public SingletonCImpl() {
            
        }

        /**
         * Returns an empty ImmutableSet on every call, so nothing contributes a Boolean for this
         * option. A reader that looks for a true entry finds none.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Empty body: the application object gets no fields from this component, so calling this
         * has no effect on it or on the graph.
         */
        @Override
        public void inject(ScannerShowApp application) {
        }

        /**
         * A new builder on every call. Each one needs its own SavedStateHandleHolder before build().
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // The root goes into the builder through self. The builder returned here is the only
            // route in this class from the root down to activity, fragment, view and view-model
            // components.
            return new ActivityRetainedCBuilder(self);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new ServiceCBuilder that carries this root. Service components hang
            // directly off the root, beside the retained branch, so they hold no reference to any
            // activity or retained component.
            return new ServiceCBuilder(self);
        }

    }

    /**
     * Collects the retained component's one required input, a SavedStateHandleHolder, together
     * with the root reference it was given at construction. The holder field stays null until its
     * setter runs, and build refuses to proceed while it is null.
     */
    public static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.ActivityRetainedCBuilderContract {
        public final SingletonCImpl singletonCImpl;
        /**
         * Null until savedStateHandleHolder() is called. Calling the setter again replaces it, and
         * build passes on whichever value was set last.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // checkNotNull throws NullPointerException for a null argument, so a null holder is
            // rejected here at the setter. It never reaches build or the component it creates.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public HiltComponents.ActivityRetainedC build() {
            // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
            // called. Callers therefore have to set the holder first and only then call build.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build makes a new ActivityRetainedCImpl. Calling build twice on one builder
            // gives two components that share the holder but each have their own
            // DoubleCheck-cached lifecycle.
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Middle tier between the root and the activity components. It owns the one cached binding in
     * this graph, the ActivityRetainedLifecycle. It passes itself into activity builders, and
     * through them into fragment, view and view-model builders, so everything below shares that
     * one lifecycle.
     */
    public static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl self = this;

        /**
         * Despite its name, this supplies the ActivityRetainedLifecycle. It is set in initialize
         * during construction, so it is non-null before any other method here can run. It is
         * public and not final, so assigning another provider changes what
         * getActivityRetainedLifecycle returns from then on.
         */
        public Provider<ActivityRetainedLifecycle> viewModelProvider;

        /**
         * Stores the root first and only then calls initialize. The order matters: initialize
         * reads singletonCImpl when it builds the SwitchingProvider, and it would capture null if
         * the assignment came afterwards.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;

            initialize(savedStateHandleHolderParam);

        }

        /**
         * Wraps a SwitchingProvider with id 0 in DoubleCheck.provider. The first get(), from
         * whichever thread calls it, computes the lifecycle, and every later call returns that
         * same instance for as long as this component lives.
         */
        public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // Id 0 is the only id the SwitchingProvider handles; any other value makes its get()
            // throw. The self reference passed here is fully usable, because self was assigned
            // during field initialization before the constructor called initialize.
            this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, self, 0));
        }

        /**
         * Always read through viewModelProvider. Calling ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory directly here
         * would bypass the DoubleCheck.cache wrapper set up in initialize().
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Repeated calls on one retained component return the same lifecycle object. A
            // different ActivityRetainedCImpl returns its own, because each instance wraps its own
            // DoubleCheck in initialize.
            return viewModelProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new ActivityCBuilder carrying the root and this retained
            // component. Every activity component built from it reads the same cached lifecycle
            // through this object.
            return new ActivityCBuilder(singletonCImpl, self);
        }

        /**
         * Provider that picks what to build from an integer id fixed at construction. It does no
         * caching itself; the DoubleCheck wrapper set up in initialize adds that, so a bare
         * SwitchingProvider would compute a new value on every get().
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Selects the binding in get(). The value 0 is the only case handled.
             */
            public final int switchId;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              int switchId) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.switchId = switchId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id other than 0 fails fast: an id of 1, for example, throws
                // AssertionError(1) on the first get(). Adding a binding means adding a case here
                // as well as passing a new id where the provider is created.
                if (switchId != 0) {
                    throw new AssertionError(switchId);
                }
                // The unchecked cast holds only because id 0 is paired with a
                // Provider<ActivityRetainedLifecycle> in initialize. Because of erasure, a
                // provider declared for any other T would fail with ClassCastException at the
                // caller's assignment, not here.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Needs one Service set before build. The root reference arrives from
     * SingletonCImpl.serviceComponentBuilder, and each call there gives a new builder.
     */
    public static final class ServiceCBuilder implements HiltComponents.ServiceC.ServiceCBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public Service service;

        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Rejects null with NullPointerException. A second call replaces the service stored by
            // the first.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceC build() {
            // Throws IllegalStateException naming Service when service() was never called on this
            // builder.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // A new ServiceCImpl for each build. Service components share nothing with one another
            // except the root.
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Keeps only the root reference and defines no injection methods, so building one gives a
     * component with nothing to fill in on the service.
     */
    public static final class ServiceCImpl extends HiltComponents.ServiceC {
        public final SingletonCImpl singletonCImpl;

        public final ServiceCImpl self = this;

        /**
         * The Service argument is accepted to match the builder's contract, but the constructor
         * does not store it.
         */
        public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;

        }

    }

    /**
     * Builder for a per-activity component. It is constructed with both ancestors, and the
     * Activity has to be set before build will run.
     */
    public static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Null until activity() is called; the last value set is the one build uses.
         */
        public Activity activity;

        public ActivityCBuilder(SingletonCImpl singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // checkNotNull throws NullPointerException for a null activity, so the builder never
            // holds an explicit null once the setter has returned.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivityC build() {
            // Throws IllegalStateException naming Activity if the setter was skipped. That means
            // the order setter-then-build is enforced at run time, not only by convention.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build makes a new ActivityCImpl that shares the given root and retained
            // component with its siblings, so activities under one retained component see one
            // lifecycle.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-activity component. It builds the view-model factory, hands out view, fragment and
     * view-model builders that carry its ancestors, and fills activity fields through the inject
     * overloads. It keeps its two ancestors but not the Activity it was built for.
     */
    public static final class ActivityCImpl extends HiltComponents.ActivityC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Same object as this. It is handed into view and fragment builders as their activity
         * ancestor, and FragmentCImpl later calls back into it for the view-model factory.
         */
        public final ActivityCImpl self = this;

        public ActivityCImpl(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Passes self as the activity ancestor. The view component built from it holds no
            // fragment reference, unlike the ones made through FragmentCImpl.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // View-model builders take the root and the retained component only, not this activity
            // component. A view-model component therefore never holds a reference to the Activity,
            // which matches its longer life.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder carrying this activity component, so every fragment
            // component built under one activity shares the same three ancestors.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Empty on every call. This agrees with the empty key set passed to the factory above
            // and with the empty maps returned by ViewModelCImpl.
            return ImmutableSet.of();
        }

        /**
         * Java picks among these inject overloads by the argument's declared type at compile time.
         * Each overload either delegates to its injectX helper below or has an empty body and
         * leaves the activity untouched.
         */
        @Override
        public void inject(PicEditMutipleActivity activity) {
            injectPicEditMutipleActivity(activity);
        }

        /**
         * Empty body: calling this sets nothing on OcrEditNewActivity, so it has no effect on the
         * activity or on this component.
         */
        @Override
        public void inject(OcrEditNewActivity activity) {

        }

        /**
         * Empty body as well. OcrNewResultActivity gets no members from this component, even
         * though it sits next to screens that do.
         */
        @Override
        public void inject(OcrNewResultActivity activity) {

        }

        @Override
        public void inject(EffectPictureVideoActivity activity) {
            injectEffectPictureVideoActivity(activity);
        }

        @Override
        public void inject(CountEditActivity activity) {

        }

        @Override
        public void inject(EffectPictureMakeResultActivity activity) {
            injectEffectPictureMakeResultActivity(activity);
        }

        @Override
        public void inject(CountDemoImageActivity activity) {
            injectCountDemoImageActivity(activity);
        }

        @Override
        public void inject(EquityCodeCenterActivity activity) {
            injectEquityCodeCenterActivity(activity);
        }

        @Override
        public void inject(SetWallPagerPayActivity activity) {
            injectSetWallPagerPayActivity(activity);
        }

        @Override
        public void inject(ReloadingVideoSaveSuccessActivity activity) {
            injectReloadingVideoSaveSuccessActivity(activity);
        }

        @Override
        public void inject(ReloadingVideoMakeSuccessActivity activity) {
            injectReloadingVideoMakeSuccessActivity(activity);
        }

        @Override
        public void inject(MyCollectionActivity activity) {

        }

        @Override
        public void inject(ReloadingSpecialDetailsActivity activity) {
            injectReloadingSpecialDetailsActivity(activity);
        }

        @Override
        public void inject(VIPCenterFirstActivity activity) {
            injectVIPCenterFirstActivity(activity);
        }

        @Override
        public void inject(SubscribeManagerActivity activity) {
            injectSubscribeManagerActivity(activity);
        }

        @Override
        public void inject(EffectEntranceActivity activity) {

        }

        @Override
        public void inject(OCRActivity activity) {
            injectOCRActivity(activity);
        }

        @Override
        public void inject(IdentifyDetailActivity activity) {
            injectIdentifyDetailActivity(activity);
        }

        @Override
        public void inject(AgreementActivity activity) {
            injectAgreementActivity(activity);
        }

        @Override
        public void inject(ReloadingPreviewActivity activity) {
            injectReloadingPreviewActivity(activity);
        }

        @Override
        public void inject(ReloadingPictureMakeSuccessActivity activity) {
            injectReloadingPictureMakeSuccessActivity(activity);
        }

        @Override
        public void inject(ReloadingPictureMakingActivity activity) {
            injectReloadingPictureMakingActivity(activity);
        }

        @Override
        public void inject(CameraMeasureHeightActivity activity) {

        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(ToolsRemoveLogoActivity activity) {
            injectToolsRemoveLogoActivity(activity);
        }

        @Override
        public void inject(DocumentInnerActivity activity) {

        }

        @Override
        public void inject(ToolsLinkToTextActivity activity) {
            injectToolsLinkToTextActivity(activity);
        }

        @Override
        public void inject(CallShowManageActivity activity) {

        }

        @Override
        public void inject(WallPagerManageActivity activity) {
            injectWallPagerManageActivity(activity);
        }

        @Override
        public void inject(IdentHomeActivity activity) {
            injectIdentHomeActivity(activity);
        }

        @Override
        public void inject(DocumentResultsActivity activity) {
            injectDocumentResultsActivity(activity);
        }

        @Override
        public void inject(RemakeCallShowActivity activity) {
            injectRemakeCallShowActivity(activity);
        }

        @Override
        public void inject(RetainPopActivity activity) {
            injectRetainPopActivity(activity);
        }

        @Override
        public void inject(FoldMergeRangeActivity activity) {

        }

        @Override
        public void inject(SplashNewActivity activity) {
            injectSplashNewActivity(activity);
        }

        @Override
        public void inject(RemakeWallPagerActivity activity) {
            injectRemakeWallPagerActivity(activity);
        }

        @Override
        public void inject(DocumentChangeActivity activity) {

        }

        @Override
        public void inject(PicEditCountActivity activity) {

        }

        @Override
        public void inject(NormalCameraActivity activity) {

        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(LoginBindActivity activity) {
            injectLoginBindActivity(activity);
        }

        @Override
        public void inject(ContactServiceActivity activity) {

        }

        @Override
        public void inject(PicEditActivity activity) {

        }

        @Override
        public void inject(IdentifyResultActivity activity) {
            injectIdentifyResultActivity(activity);
        }

        @Override
        public void inject(ToolsLinkToTextShowActivity activity) {

        }

        @Override
        public void inject(WebViewLoveActivity activity) {

        }

        @Override
        public void inject(CopyMoveActivity activity) {

        }

        @Override
        public void inject(CameraMeasureResultActivity activity) {

        }

        @Override
        public void inject(AutoCountActivity activity) {
            injectAutoCountActivity(activity);
        }

        @Override
        public void inject(CountModelListActivity activity) {
            injectCountModelListActivity(activity);
        }

        @Override
        public void inject(ReloadingEntranceActivity activity) {

        }

        @Override
        public void inject(ToolsMd5Activity activity) {

        }

        @Override
        public void inject(PicEditSingleActivity activity) {
            injectPicEditSingleActivity(activity);
        }

        @Override
        public void inject(NormalCameraLeoActivity activity) {

        }

        @Override
        public void inject(ReloadingVideoMakingActivity activity) {
            injectReloadingVideoMakingActivity(activity);
        }

        @Override
        public void inject(DocumentSingleDetailActivity activity) {
            injectDocumentSingleDetailActivity(activity);
        }

        @Override
        public void inject(DocumentSelectActivity activity) {
            injectDocumentSelectActivity(activity);
        }

        @Override
        public void inject(DocumentSearchActivity activity) {

        }

        @Override
        public void inject(DocumentDetailActivity activity) {

        }

        @Override
        public void inject(CouponPopActivity activity) {
            injectCouponPopActivity(activity);
        }

        @Override
        public void inject(DocumentOutFileActivity activity) {

        }

        @Override
        public void inject(FeedbackActivity activity) {

        }

        @Override
        public void inject(AlriVanActivity activity) {
            injectAlriVanActivity(activity);
        }

        @Override
        public void inject(IdentDetailActivity activity) {

        }

        @Override
        public void inject(VIPCenterActivity activity) {
            injectVIPCenterActivity(activity);
        }

        @Override
        public void inject(ARActivity activity) {

        }

        @Override
        public void inject(CameraExActivity activity) {

        }

        @Override
        public void inject(SetCallShowPayActivity activity) {
            injectSetCallShowPayActivity(activity);
        }

        @Override
        public void inject(GuideActivity activity) {
            injectGuideActivity(activity);
        }

        @Override
        public void inject(CountResultActivity activity) {

        }

        /**
         * This is the shape every activity helper below follows. It constructs a presenter with
         * new, hands it to a member injector, and returns the same instance. The return value may
         * be ignored, and the inject overloads do ignore it. Each call makes a fresh presenter, so
         * injecting one activity twice hands it a second, separate object.
         */
        @CanIgnoreReturnValue
        public final ToolsRemoveLogoActivity injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new LinkParsePresenter());
            return instance;
        }

        /**
         * Makes a new SetWallPagerPayPresenter for each call. SetCallShowPayActivity further down
         * follows the same shape with its own presenter class.
         */
        @CanIgnoreReturnValue
        public final SetWallPagerPayActivity injectSetWallPagerPayActivity(SetWallPagerPayActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new SetWallPagerPayPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingVideoMakingActivity injectReloadingVideoMakingActivity(ReloadingVideoMakingActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingVideoMakingPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingVideoMakeSuccessActivity injectReloadingVideoMakeSuccessActivity(ReloadingVideoMakeSuccessActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingVideoMakeSuccessPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingVideoSaveSuccessActivity injectReloadingVideoSaveSuccessActivity(ReloadingVideoSaveSuccessActivity instance) {
            // The presenter goes through the BaseMvpActivity injector and the adapter through this screen's own.
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingVideoSaveSuccessPresenter());
            // This ReloadingAdapter is a new object on each call. It is never the one the
            // ReloadingSpecialDetails screen or ReloadingListFragment receives, even though the
            // class is the same.
            ReloadingVideoSaveSuccessActivity_MembersInjector.injectMReloadingAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingSpecialDetailsActivity injectReloadingSpecialDetailsActivity(ReloadingSpecialDetailsActivity instance) {
            // Wired through the BasePreloadActivity injector and this screen's own, not the
            // BaseMvpActivity injector most activities here use. Keep the presenter and the adapter on the same pair of
            // injectors when changing either.
            BasePreloadActivityMembersInjector.injectPresenter(instance, new ReloadingSpecialDetailsPresenter());
            ReloadingSpecialDetailsActivity_MembersInjector.injectMReloadingAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingPictureMakingActivity injectReloadingPictureMakingActivity(ReloadingPictureMakingActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingPictureMakingPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingPictureMakeSuccessActivity injectReloadingPictureMakeSuccessActivity(ReloadingPictureMakeSuccessActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingPictureMakeSuccessPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingPreviewActivity injectReloadingPreviewActivity(ReloadingPreviewActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ReloadingPreviewPresenter());
            return instance;
        }

        /**
         * LoginBindActivity further down receives the same LoginPresenter class, as a separate
         * object. A change to that presenter class therefore reaches both screens.
         */
        @CanIgnoreReturnValue
        public final LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new LoginPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final IdentifyResultActivity injectIdentifyResultActivity(IdentifyResultActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new IdentifyResultPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final IdentifyDetailActivity injectIdentifyDetailActivity(IdentifyDetailActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new IdentifyDetailPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final EquityCodeCenterActivity injectEquityCodeCenterActivity(EquityCodeCenterActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new EquityCodeCenterPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final EffectPictureVideoActivity injectEffectPictureVideoActivity(EffectPictureVideoActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new EffectPictureVideoPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final EffectPictureMakeResultActivity injectEffectPictureMakeResultActivity(EffectPictureMakeResultActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ImageDownloadPresenter());
            return instance;
        }

        /**
         * This screen gets only an adapter, through its own injector, and no presenter.
         * DocumentSingleDetailActivityInjector receives a new DocumentSingleAdapter each time.
         */
        @CanIgnoreReturnValue
        public final DocumentSingleDetailActivity injectDocumentSingleDetailActivity(DocumentSingleDetailActivity instance) {
            DocumentSingleDetailActivityInjector.injectMDocumentSingleAdapter(instance, new DocumentSingleAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final DocumentResultsActivity injectDocumentResultsActivity(DocumentResultsActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new AppComponent());
            return instance;
        }

        /**
         * Like the document detail screen, this one receives only an adapter: a new
         * CountImageAdapter, handed in through CountDemoImageMembersInjector.
         */
        @CanIgnoreReturnValue
        public final CountDemoImageActivity injectCountDemoImageActivity(CountDemoImageActivity instance) {
            CountDemoImageMembersInjector.injectCountImageAdapter(instance, new CountImageAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final AutoCountActivity injectAutoCountActivity(AutoCountActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new AutoCountPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final AgreementActivity injectAgreementActivity(AgreementActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new AgreementPresenter());
            return instance;
        }

        /**
         * Sets a presenter through the shared BaseMvpActivity injector and then a new
         * WallPagerManageAdapter through this screen's own injector. The two objects are created
         * independently and are not passed to each other here.
         */
        @CanIgnoreReturnValue
        public final WallPagerManageActivity injectWallPagerManageActivity(WallPagerManageActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new WallPagerManagePresenter());
            WallPagerManageActivity_MembersInjector.injectMWallPagerManageAdapter(instance, new WallPagerManageAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final VIPCenterFirstActivity injectVIPCenterFirstActivity(VIPCenterFirstActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new VipCenterFirstPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final VIPCenterActivity injectVIPCenterActivity(VIPCenterActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new VipCenterPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final SubscribeManagerActivity injectSubscribeManagerActivity(SubscribeManagerActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new SubscribeManagerPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final SplashNewActivity injectSplashNewActivity(SplashNewActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new SplashNewPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final RetainPopActivity injectRetainPopActivity(RetainPopActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new RetainPopPresenter());
            return instance;
        }

        /**
         * The presenter here is presenter2.OcrPresenter, named by its full path. It is a different
         * class from the imported app.presenter.OcrPresenter that ToolsLinkToTextActivity
         * receives, so edits to one do not reach the other.
         */
        @CanIgnoreReturnValue
        public final OCRActivity injectOCRActivity(OCRActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new presenter2.OcrPresenter());
            return instance;
        }

        /**
         * MainActivity receives IndexPresenter2, while GuideActivity receives IndexPresenter. Both
         * come from app.index but are distinct classes, so switching one screen's presenter has to
         * name the right class.
         */
        @CanIgnoreReturnValue
        public final MainActivity injectMainActivity(MainActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new IndexPresenter2());
            return instance;
        }

        /**
         * The same presenter class as LoginActivity, built afresh here. The two screens never
         * share one LoginPresenter object through this component.
         */
        @CanIgnoreReturnValue
        public final LoginBindActivity injectLoginBindActivity(LoginBindActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new LoginPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final AlriVanActivity injectAlriVanActivity(AlriVanActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ResultActivity());
            return instance;
        }

        @CanIgnoreReturnValue
        public final IdentHomeActivity injectIdentHomeActivity(IdentHomeActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new IdentTemplatePresenter());
            return instance;
        }

        /**
         * Takes IndexPresenter, not the IndexPresenter2 that MainActivity is given.
         */
        @CanIgnoreReturnValue
        public final GuideActivity injectGuideActivity(GuideActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new IndexPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final DocumentSelectActivity injectDocumentSelectActivity(DocumentSelectActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new DocumentSelectPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final CouponPopActivity injectCouponPopActivity(CouponPopActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new CouponPopPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final CountModelListActivity injectCountModelListActivity(CountModelListActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new CountModelPresenter());
            return instance;
        }

        /**
         * Mirrors injectSetWallPagerPayActivity, with SetCallShowPayPresenter in place of the
         * wall-paper presenter.
         */
        @CanIgnoreReturnValue
        public final SetCallShowPayActivity injectSetCallShowPayActivity(SetCallShowPayActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new SetCallShowPayPresenter());
            return instance;
        }

        /**
         * The presenter class comes from app.collection.presenter, the package that also supplies
         * several collection and VIP presenters used in this component.
         */
        @CanIgnoreReturnValue
        public final RemakeCallShowActivity injectRemakeCallShowActivity(RemakeCallShowActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new ChangeFacePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final RemakeWallPagerActivity injectRemakeWallPagerActivity(RemakeWallPagerActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new RemakeWallPagerPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final PicEditSingleActivity injectPicEditSingleActivity(PicEditSingleActivity instance) {
            // PicEditSingleActivity and PicEditMutipleActivity both
            // receive a PicEditMutiplePresenter. Each gets a separate instance, but a change to
            // that presenter class reaches both screens.
            BaseMvpActivityMembersInjector.injectPresenter(instance, new PicEditMutiplePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final PicEditMutipleActivity injectPicEditMutipleActivity(PicEditMutipleActivity instance) {
            BaseMvpActivityMembersInjector.injectPresenter(instance, new PicEditMutiplePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ToolsLinkToTextActivity injectToolsLinkToTextActivity(ToolsLinkToTextActivity instance) {
            // This OcrPresenter is the imported app.presenter class. It is not the presenter2
            // class that OCRActivity uses.
            BaseMvpActivityMembersInjector.injectPresenter(instance, new OcrPresenter());
            return instance;
        }
    }

    /**
     * Builder for a component tied to one View inside an activity, with no fragment. It carries
     * all three ancestors, and the View has to be set before build.
     */
    public static final class ViewCBuilder implements HiltComponents.ViewC.ViewCBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        /**
         * Null until view() is called; a later call replaces it.
         */
        public View view;

        public ViewCBuilder(SingletonCImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewC build() {
            // Throws IllegalStateException naming View when the setter was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Stores its three ancestors only. The View is not kept and no injection methods are defined,
     * so the component has nothing to fill in.
     */
    public static final class ViewCImpl extends HiltComponents.ViewC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final ViewCImpl self = this;

        public ViewCImpl(SingletonCImpl singletonCImpl,
                          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                          View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;



        }

    }

    /**
     * Builder for a per-fragment component. It carries the root, the retained component and the
     * activity component, and the Fragment has to be set before build.
     */
    public static final class FragmentCBuilder implements HiltComponents.FragmentC.FragmentCBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentCBuilder(SingletonCImpl singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Rejects a null fragment with NullPointerException; the last non-null value set is
            // the one build passes on.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HiltComponents.FragmentC build() {
            // Throws IllegalStateException naming Fragment if fragment() was skipped.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Per-fragment component. It reuses the activity's way of building the view-model factory and
     * builds view-with-fragment builders. Its inject helpers create a new presenter, plus a new
     * adapter for the list and collection screens, on every call.
     */
    public static final class FragmentCImpl extends HiltComponents.FragmentC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl self = this;

        public FragmentCImpl(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                              Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the enclosing activity component, which builds a new factory on each
            // call. A fragment and its activity therefore get separate factory objects built the
            // same way.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes self as the fragment ancestor, so views built through this builder reach the
            // fragment, activity, retained and root components.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    self);
        }

        /**
         * Empty body: DocumentFragment gets nothing from this component.
         */
        @Override
        public void inject(DocumentFragment fragment) {

        }

        @Override
        public void inject(ResultListFragment fragment) {
            injectResultListFragment(fragment);
        }

        @Override
        public void inject(MineFragment fragment) {
            injectMineFragment(fragment);
        }

        @Override
        public void inject(IdentifySelectFragment fragment) {

        }

        @Override
        public void inject(ReloadingListFragment fragment) {
            injectReloadingListFragment(fragment);
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }

        @Override
        public void inject(EffectAvatarFragment fragment) {
            injectEffectAvatarFragment(fragment);
        }

        @Override
        public void inject(PictureFaceFragment fragment) {
            injectPictureFaceFragment(fragment);
        }

        @Override
        public void inject(CollectionPictureSingingListFragment fragment) {
            injectCollectionPictureSingingListFragment(fragment);
        }

        @Override
        public void inject(OcrRealTextCopyFragment fragment) {
            injectOcrRealTextCopyFragment(fragment);
        }

        @Override
        public void inject(ToolBoxFragment fragment) {
            injectToolBoxFragment(fragment);
        }

        @Override
        public void inject(PictureSingingFragment fragment) {
            injectPictureSingingFragment(fragment);
        }

        @Override
        public void inject(CollectionPictureFaceListFragment fragment) {
            injectCollectionPictureFaceListFragment(fragment);
        }

        @Override
        public void inject(CallShowMyReloadingListFragment fragment) {
            injectCallShowMyReloadingListFragment(fragment);
        }

        @Override
        public void inject(ClothesListFragment fragment) {
            injectClothesListFragment(fragment);
        }

        @Override
        public void inject(CollectionEffectAvatarListFragment fragment) {
            injectCollectionEffectAvatarListFragment(fragment);
        }

        @Override
        public void inject(CameraFragment fragment) {
            injectCameraFragment(fragment);
        }

        @Override
        public void inject(CountSelectFragment fragment) {

        }

        @Override
        public void inject(OcrRealEditFragment fragment) {
            injectOcrRealEditFragment(fragment);
        }

        @Override
        public void inject(ChangeFromWxFragment fragment) {
            injectChangeFromWxFragment(fragment);
        }

        @Override
        public void inject(OcrRealPaghCopyFragment fragment) {
            injectOcrRealPaghCopyFragment(fragment);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(CollectionVideoFaceListFragment fragment) {
            injectCollectionVideoFaceListFragment(fragment);
        }

        @Override
        public void inject(ChangeOtherAppFragment fragment) {
            injectChangeOtherAppFragment(fragment);
        }

        @Override
        public void inject(VideoFaceFragment fragment) {
            injectVideoFaceFragment(fragment);
        }

        @Override
        public void inject(ReloadingRecommendListFragment fragment) {
            injectReloadingRecommendListFragment(fragment);
        }

        /**
         * Uses FragmentPresenterInjector. The three list fragments, ReloadingList,
         * CallShowMyReloadingList and ReloadingRecommendList, take their presenter through
         * ListFragmentInjector instead.
         */
        @CanIgnoreReturnValue
        public final ResultListFragment injectResultListFragment(ResultListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new ResultListPresenter());
            return instance;
        }

        /**
         * Presenter through ListFragmentInjector, then a new ReloadingAdapter through ListAspect.
         * The two reloading activities above also receive this adapter class, each as its own
         * object.
         */
        @CanIgnoreReturnValue
        public final ReloadingListFragment injectReloadingListFragment(ReloadingListFragment instance) {
            ListFragmentInjector.injectPresenter(instance, new ReloadingListPresenter());
            ListAspect.injectAdapter(instance, new ReloadingAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new FeedbackPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final EffectAvatarFragment injectEffectAvatarFragment(EffectAvatarFragment instance) {
            // QuaveDexPresenter here is paired with a ReloadingSpecialAdapter, the same adapter
            // class the PictureFace, VideoFace and PictureSinging fragments use.
            FragmentPresenterInjector.injectPresenter(instance, new QuaveDexPresenter());
            EffectAvatarAdapterInjector.injectAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        /**
         * The PictureFace, VideoFace and PictureSinging fragments follow one shape. Each gets its
         * own presenter class through FragmentPresenterInjector, plus a new adapter through a
         * per-fragment member injector from app.reloading.aspect.
         */
        @CanIgnoreReturnValue
        public final PictureFaceFragment injectPictureFaceFragment(PictureFaceFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new ReloadingSpecialPresenter());
            PictureFaceFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        /**
         * Receives CollectionMediaListPresenter and a MyCollectionFaceAdapter. The picture-face
         * and video-face collection lists below receive the same adapter class, each through its
         * own injector.
         */
        @CanIgnoreReturnValue
        public final CollectionPictureSingingListFragment injectCollectionPictureSingingListFragment(CollectionPictureSingingListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new CollectionMediaListPresenter());
            PictureSingingListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        /**
         * OcrRealTextCopy, OcrRealEdit and OcrRealPaghCopy each get their own new
         * OcrUploadPresenter. None of them share a presenter object through this component.
         */
        @CanIgnoreReturnValue
        public final OcrRealTextCopyFragment injectOcrRealTextCopyFragment(OcrRealTextCopyFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new OcrUploadPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ToolBoxFragment injectToolBoxFragment(ToolBoxFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new ToolListPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final CollectionPictureFaceListFragment injectCollectionPictureFaceListFragment(CollectionPictureFaceListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new CollectionPictureFaceListPresenter());
            PictureFaceListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final CallShowMyReloadingListFragment injectCallShowMyReloadingListFragment(CallShowMyReloadingListFragment instance) {
            // The presenter goes through ListFragmentInjector, the list-fragment route, and the
            // adapter is a new CallShowManageAdapter set through this fragment's own injector.
            ListFragmentInjector.injectPresenter(instance, new CallShowMyReloadingListPresenter());
            CallShowMyReloadingListFragmentInjector.injectCallShowManageAdapter(instance, new CallShowManageAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ClothesListFragment injectClothesListFragment(ClothesListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new ClothesListPresenter());
            return instance;
        }

        /**
         * The adapter is set through EffectPictureAdapterInjector from the collection package. It
         * is a MyCollectionEffectPictureAdapter, not the MyCollectionFaceAdapter the other
         * collection lists use.
         */
        @CanIgnoreReturnValue
        public final CollectionEffectAvatarListFragment injectCollectionEffectAvatarListFragment(CollectionEffectAvatarListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new CollectionEffectAvatarListPresenter());
            EffectPictureAdapterInjector.injectAdapter(instance, new MyCollectionEffectPictureAdapter());
            return instance;
        }

        /**
         * The camera fragment gets only a new StatisticsPresenter and no adapter.
         */
        @CanIgnoreReturnValue
        public final CameraFragment injectCameraFragment(CameraFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new StatisticsPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final OcrRealEditFragment injectOcrRealEditFragment(OcrRealEditFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new OcrUploadPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ChangeFromWxFragment injectChangeFromWxFragment(ChangeFromWxFragment instance) {
            // ChangeFromWxFragment and ChangeOtherAppFragment both receive SwitchPresenter, each
            // as a fresh object, so a change to that class reaches both screens.
            FragmentPresenterInjector.injectPresenter(instance, new SwitchPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final OcrRealPaghCopyFragment injectOcrRealPaghCopyFragment(OcrRealPaghCopyFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new OcrUploadPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final HomeFragment injectHomeFragment(HomeFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new HomeViewModel());
            return instance;
        }

        @CanIgnoreReturnValue
        public final CollectionVideoFaceListFragment injectCollectionVideoFaceListFragment(CollectionVideoFaceListFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new CollectionVideoFaceListPresenter());
            VideoFaceListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final VideoFaceFragment injectVideoFaceFragment(VideoFaceFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new VideoFacePresenter());
            VideoFaceFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ChangeOtherAppFragment injectChangeOtherAppFragment(ChangeOtherAppFragment instance) {
            // Same presenter class as ChangeFromWxFragment, but a separate instance.
            FragmentPresenterInjector.injectPresenter(instance, new SwitchPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ReloadingRecommendListFragment injectReloadingRecommendListFragment(ReloadingRecommendListFragment instance) {
            // ReloadingRecommendListPresenter comes from the plain presenter package, not
            // app.reloading.presenter. The adapter goes in through RecommendAspect rather than
            // ListAspect.
            ListFragmentInjector.injectPresenter(instance, new ReloadingRecommendListPresenter());
            RecommendAspect.injectAdapter(instance, new ReloadingRecommendAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final PictureSingingFragment injectPictureSingingFragment(PictureSingingFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, new PictureSingingPresenter());
            PictureSingingFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        public final MineFragment injectMineFragment(MineFragment instance) {
            // The mine fragment receives a new AccountPresenter and nothing else.
            FragmentPresenterInjector.injectPresenter(instance, new AccountPresenter());
            return instance;
        }
    }

    /**
     * Builder for a view component inside a fragment. It carries all four ancestors, and the View
     * has to be set before build.
     */
    public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.ViewWithFragmentCBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public View view;

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                                         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                         FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException naming View if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    fragmentCImpl, view);
        }
    }

    /**
     * Stores four ancestors and nothing else. The View is not kept and there are no injection
     * methods.
     */
    public static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public final ViewWithFragmentCImpl self = this;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                                      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                      FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }

    }

    /**
     * Builder for a view-model component. Both a SavedStateHandle and a ViewModelLifecycle have to
     * be set, in either order, before build.
     */
    public static final class ViewModelCBuilder implements HiltComponents.ViewModelC.ViewModelCBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Null until savedStateHandle() runs. viewModelLifecycle below follows the same rule.
         */
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelC build() {
            // The two requirements are checked in this order, so when both are missing the
            // IllegalStateException names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A new ViewModelCImpl per build, holding the root and the retained component. It is
            // never tied to the activity that asked for it.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * View-model component. It keeps its ancestors, and both of its maps are empty, so it supplies
     * no view models.
     */
    public static final class ViewModelCImpl extends HiltComponents.ViewModelC {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ViewModelCImpl self = this;


        public ViewModelCImpl(SingletonCImpl singletonCImpl,
                               ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                               ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Empty on every call, so a lookup by any view-model class name finds no provider.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.of();
        }

        /**
         * Also empty: no assisted view-model factories are registered in this graph.
         */
        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

    }

}
