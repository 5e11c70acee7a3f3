/*
 * Hosts the app's five-tab home screen on a ViewPager2 and reacts to presenter results and to
 * incoming intents. onCreate builds the pages, starts the presenter loads and restores coupon
 * guide data; onResume then refreshes shortcuts and the coupon countdown. Each incoming intent, at
 * launch or through onNewIntent, is checked for a file to import, which opens a PDF, Excel or Word
 * popup after a 500 ms delay, and for jump extras that route to document pages or switch tabs.
 * Presenter callbacks store login, identify and common info in AppSettings and may start update,
 * scheme or login flows. selectTab writes the shared currentTab and onBackPressed reads it.
 */
package com.elvivan.scan.entrance.activity;

import app.analytics.EventTracker;

import lifecycle.LifecycleProvider;

import contract.MainContract;

import app.entrance.activity.MainBaseActivity;

import com.blankj.utilcode.util.GsonUtils;
import app.util.FileHashUtils;
import com.blankj.utilcode.util.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.gromore.GMInterstitialFullADManager;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.CommonInfoBean;
import com.elvivan.module.common.bean.CouponGuideBean;
import com.elvivan.module.common.bean.IdentifyBean;
import com.elvivan.module.common.bean.SchemeInfoBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.fileimport.pop.ImportExcelXpopup;
import com.elvivan.module.common.fileimport.pop.ImportPdfXpopup;
import com.elvivan.module.common.fileimport.pop.ImportWordXpopup;
import com.elvivan.module.common.track.MainActivityTrack;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.module.common.widget.dialog.AppUpdateXPopup;
import com.elvivan.module.common.widget.dialog.BackAdXPopup;
import com.elvivan.module.common.widget.dialog.BaiduCountFreeXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityMainBinding;
import com.elvivan.scan.entrance.pop.MainPopXpopup;
import com.lxj.xpopup.core.BasePopupView;

import app.settings.AppSettings;
import app.settings.OneKeyLoginUtil;
import app.settings.FileStorage;
import app.settings.CouponGuideHelper;
import app.settings.ShortcutHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import aop.manager.Permissions;
import aspect.TraceAnnotation;

import androidx.annotation.Keep;

import app.index.IndexPresenter2;

import app.realm.store.RealmBeanStoreKt;

import app.common.util.NavigationUtil;

import app.route.ext.ResourceExtKt;
import app.route.ext.NavigationKt;

import guide.document.DocumentGuidePage;

import app.adconfig.GroMoreConfig;

import app.ads.AdManager;

import startup.InitHelper;

import route.PicEditRoute;

import launch.LaunchHelper;

import event.MessageEvent;


import me.charity.core.adapter.InnerPagerState2Adapter;
import com.lxj.xpopup.XPopup;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/app/entrance/MainActivity")
@Keep
public class MainActivity extends MainBaseActivity<ActivityMainBinding, MainContract.IView, IndexPresenter2> implements MainContract.IView {

    /**
     * Index of the page on screen, 0 to 4, kept in step with the ViewPager2 by selectTab;
     * onBackPressed reads it to choose between going home and showing the back popup.
     */
    public int currentTab;
    public int pendingTabIndex;
    /**
     * Filled from the intent extra of the same name by the generated injector; onUserInfoLoaded
     * consumes it once and then sets it back to null.
     */
    @Autowired(name = "schemeInfoBean")
    public SchemeInfoBean mSchemeInfoBean;
    public MainPopXpopup mainPopup;
    public boolean isDiscountVisible = false;
    /**
     * Set once the user closes the countdown bar; from then on onResume no longer rebuilds or
     * resumes the countdown for this activity instance.
     */
    public boolean countdownDismissed = false;
    /**
     * The three import popups are created lazily, on the first file of their type, and reused
     * afterwards, with path and file name set again before each show.
     */
    public ImportPdfXpopup pdfImportPopup;
    public ImportWordXpopup wordImportPopup;
    public ImportExcelXpopup excelImportPopup;
    public BackAdXPopup backAdPopup;
    /**
     * Replaced on each updateCountdown run; the previous timer is cancelled first, so two timers
     * never drive the same labels.
     */
    public CountDownTimer countDownTimer;
    public GMInterstitialFullADManager fullScreenAdManager;
    public InnerPagerState2Adapter pagerAdapter;

    @Override
    public boolean shouldShowTitleBar() {
        // Returns the inverse of the base class answer.
        return !super.shouldShowTitleBar();
    }

    /**
     * Page order here fixes the tab indices used by switchTab, selectTab and onClick: 0 home, 1
     * document, 2 a blank page for scan, 3 toolbox, 4 mine.
     */
    public final void initView() {
        List list = new ArrayList<>();
        list.add(NavigationKt.navigateForFragmentFromActivity(this, "/app/home/HomeFragment", null));
        list.add(NavigationKt.navigateForFragmentFromActivity(this, "/app/document/DocumentFragment", null));
        // the scan tab opens the camera instead of a page
        list.add(new Fragment());
        list.add(NavigationKt.navigateForFragmentFromActivity(this, "/app/toolbox/ToolBoxFragment", null));
        list.add(NavigationKt.navigateForFragmentFromActivity(this, "/app/mine/MineFragment", null));
        pagerAdapter = new InnerPagerState2Adapter(this);
        pagerAdapter.setFragments(list);
        // Swiping is turned off, so pages change only through the tab handlers.
        binding.viewPager2.setUserInputEnabled(false);
        binding.viewPager2.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count lets the pager keep all five pages around
        // instead of rebuilding them on tab changes.
        binding.viewPager2.setOffscreenPageLimit(pagerAdapter.getItemCount());

        setClickListeners(binding.tabHome, binding.lottieHome, binding.tabDocument, binding.lottieDocument,
                binding.tabScan, binding.lottieScan, binding.tabTools, binding.lottieTools,
                binding.tabMine, binding.lottieMine);
        // Starts on the home tab; index 0 does not run the document guide that index 1 shows.
        switchTab(0, 0);
        InitHelper.onMainReady();
    }

    public final void loadFullScreenAd() {
        // The interstitial manager is created only when ads are enabled, so fullScreenAdManager
        // stays null otherwise.
        if (GroMoreConfig.isAdEnabled()) {
            fullScreenAdManager = new GMInterstitialFullADManager(); fullScreenAdManager.bindLifecycle(getLifecycle());
            fullScreenAdManager.loadAd(this, "YOUR_AD_UNIT_ID");
        }
    }

    /**
     * Drives the coupon countdown bar. The AppSettings value read by getDownloadLimitBytes is used
     * as a start time in milliseconds, and -1 means no countdown. The bar shows only for non-VIP
     * users with coupon guide data loaded; every other path cancels the timer and hides the bar.
     */
    public final void updateCountdown() {
        com.blankj.utilcode.util.LogUtils.dTag("退出登录是否", "1111",
                AppSettings.getDownloadLimitBytes(), AppSettings.getDownloadLimitBytes() == -1L);
        if (AppSettings.getDownloadLimitBytes() != -1L && !AppSettings.isVip()) {
            CouponGuideHelper couponGuideHelper = CouponGuideHelper.INSTANCE;
            if (couponGuideHelper.getCouponGuide() != null) {
                // Every link of this chain, from guide info down to the sales price, must be
                // non-null for the price label to be filled.
                BigDecimal salesPrice = couponGuideHelper.getCouponGuide().getGuide_info().getGoods_info()
                        .getExtended_text().getSalespricenew_text();
                binding.txtCountPrice.setText("¥" + salesPrice.toString());
                // Turns the guide's countdown minutes into milliseconds: 30 becomes 30 * 60 * 1000
                // = 1,800,000.
                long sessionDurationMillis = couponGuideHelper.getCouponGuide().getCountdown() * 60 * 1000L;

                long elapsed = System.currentTimeMillis() - AppSettings.getDownloadLimitBytes();
                // Time left: with a 1,800,000 ms session that started 600,000 ms ago, 1,200,000 ms
                // remain; zero or less counts as expired.
                long totalDuration = sessionDurationMillis - elapsed;
                if (totalDuration <= 0L) {
                    // 已过期
                    AppSettings.setDownloadLimitBytes(-1L);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    binding.groupCountDown.setVisibility(View.GONE);
                    return;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // New timer for the remaining time, ticking every 10 ms and tied to the activity
                // lifecycle.
                countDownTimer = new CountDownTimer(getLifecycle(), totalDuration, 10L);
                countDownTimer.setListener(new CountDownTimer.Listener() {
                    @Override
                    public void onTick(long l) {
                        // Splits the remaining milliseconds into parts: for l = 1,200,000, second
                        // = 1200, mSecond = 0, minute = 20, mMinute = 20, hour = 0 and mDay = 0,
                        // so the labels read 00, 20 and 00.
                        long mills = l % 1000L / 10L;
                        long second = l / 1000L;
                        int mSecond = (int) (second % 60L);
                        long minute = second / 60L;
                        int mMinute = (int) (minute % 60L);
                        long hour = minute / 60L;
                        int mDay = (int) (hour % 24L);
                        long day = hour / 24L;
                        // txtMin gets mDay (hours mod 24), txtSec gets mMinute and txtMill gets
                        // mSecond, each padded to two digits.
                        if (mDay < 10) {
                            binding.txtMin.setText("0" + mDay);
                        } else {
                            binding.txtMin.setText("" + mDay);
                        }
                        if (mMinute < 10) {
                            binding.txtSec.setText("0" + mMinute);
                        } else {
                            binding.txtSec.setText("" + mMinute);
                        }
                        if (mSecond < 10) {
                            binding.txtMill.setText("0" + mSecond);
                        } else {
                            binding.txtMill.setText("" + mSecond);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reaching zero clears the stored start, so later updateCountdown calls
                        // take the hidden path.
                        AppSettings.setDownloadLimitBytes(-1L);
                        binding.groupCountDown.setVisibility(View.GONE);
                    }

                    // The lifecycle callbacks below only forward to the listener's default
                    // implementations.
                    @Override
                    public void onResume(long duration) {
                        CountDownTimer.Listener.DefaultImpls.onResume(this, duration);
                    }

                    @Override
                    public void onPause(long remaining) {
                        CountDownTimer.Listener.DefaultImpls.onPause(this, remaining);
                    }

                    @Override
                    public void onStart(long duration) {
                        CountDownTimer.Listener.DefaultImpls.onStart(this, duration);
                    }

                    @Override
                    public void onStop(long timeout) {
                        CountDownTimer.Listener.DefaultImpls.onStop(this, timeout);
                    }
                });
                countDownTimer.start();
                // Checked before the bar is made visible, so the show event is tracked only when
                // the bar was GONE and not again on each resume while it stays shown.
                if (binding.groupCountDown.getVisibility() == View.GONE) {
                    EventTracker.trackEvent(this, "NewuserFirstEntrance.open.show",
                            EventTracker.buildEventMap("source", AppSettings.getCouponSource()));
                }
                binding.groupCountDown.setVisibility(View.VISIBLE);
                // 倒计时组件点击关闭
                binding.imgCountdownClose.setOnClickListener(view -> {
                    binding.groupCountDown.setVisibility(View.GONE);
                    countdownDismissed = true;
                });
                binding.btnCountDown.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    // Opens the coupon page with index 3 in its bundle.
                    bundle.putInt("index", 3);
                    NavigationUtil.navigateActivity(this, "/app/entrance/CouponPopActivity", bundle);
                });
                // Taps on the background image run the same handler as the button.
                binding.imgCountBg.setOnClickListener(view -> {
                    binding.btnCountDown.performClick();
                });
                return;
            }
        }
        // Reached for VIP users, when no start time is stored, or when no coupon guide is loaded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.groupCountDown.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shortcuts are loaded only on API 25 and above, where ShortcutInfo exists; the list comes
        // back through onShortcutsLoaded.
        if (Build.VERSION.SDK_INT >= 25) {
            getPresenter().loadShortcuts();
        }
        getPresenter().logLoginTime();
        // updateCountdown builds a fresh timer before resume is called on it; once the user closes
        // the bar, both steps are skipped.
        if (!countdownDismissed) {
            updateCountdown();
            if (countDownTimer != null) {
                countDownTimer.resume();
            }
        }
    }

    /**
     * Collects a file to import from two sources: a pending import saved in AppSettings, then the
     * out_path extras of the intent, which win when both are present. The MIME type then picks
     * which popup is filled and shown.
     */
    public final void handleIntentExtras(Intent intent) {
        String extraFilePath = "";
        String extraFileType = "";
        String extraRealFilePath = "";

        if (!TextUtils.isEmpty(AppSettings.getPendingImportPath())) {
            extraFilePath = AppSettings.getPendingImportPath();
            extraFileType = AppSettings.getPendingImportType();
            extraRealFilePath = AppSettings.getPendingImportRealPath();

            // Cleared as soon as it is read, so the same pending file is not offered again on a
            // later intent, even if no popup ends up showing.
            AppSettings.setPendingImportPath("");
            AppSettings.setPendingImportType("");
            AppSettings.setPendingImportRealPath("");
            com.blankj.utilcode.util.LogUtils.dTag("这里到底什么情况", "0000",
                    extraFilePath, extraFileType, extraRealFilePath);
        }
        String outPath = intent.getStringExtra("out_path");
        String outType = intent.getStringExtra("out_type");
        String outRealPath = intent.getStringExtra("out_real_path");

        // An empty out_path leaves the pending values in place; a non-empty one replaces all three
        // values, even when type or real path is missing from the intent.
        if (!TextUtils.isEmpty(outPath)) {
            extraFilePath = outPath;
            extraFileType = outType;
            extraRealFilePath = outRealPath;
            com.blankj.utilcode.util.LogUtils.dTag("这里到底什么情况", "1111",
                    extraFilePath, extraFileType, extraRealFilePath);
        }
        // 解析文件名
        if (!TextUtils.isEmpty(extraFilePath)) {
            // Takes the part after the last slash: /sdcard/report.pdf gives report.pdf, and a path
            // with no slash is used whole, because lastIndexOf returns -1 and -1 + 1 = 0.
            String fileName = extraFilePath.substring(extraFilePath.lastIndexOf("/") + 1);
            com.blankj.utilcode.util.LogUtils.dTag("这里到底什么情况", "2222", fileName,
                    extraRealFilePath);
            // Only PDF, the two Excel types and the two Word types open a popup; any other type
            // leaves the activity as it is.
            switch (extraFileType) {
                case "application/pdf":
                    // 处理 PDF 文件
                    if (pdfImportPopup == null) {
                        pdfImportPopup = new ImportPdfXpopup(this);
                        pdfImportPopup.setListener(new ImportPdfXpopup.Listener() {
                            @Override
                            public void onPickFile() {
                                Bundle bundle = new Bundle();
                                bundle.putString("jumpType", "main_jump_document_pdf_to_image");
                                bundle.putInt("tabPos", 1);
                                com.blankj.utilcode.util.LogUtils.dTag("这里到底什么情况", "3333",
                                        pdfImportPopup.getPath());
                                bundle.putString("outFilePath", pdfImportPopup.getPath());
                                // Routes back to this activity with jumpType and tabPos;
                                // onNewIntent reads them to switch to the document tab and open
                                // the detail page with the file path.
                                NavigationUtil.navigateActivity(MainActivity.this, "/app/entrance/MainActivity", bundle);
                            }

                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                // The type and file_from_type pairs differ for each action and
                                // popup; DocumentChangeActivity receives them together with the
                                // file name and path.
                                bundle.putInt("type", 4);
                                bundle.putInt("file_from_type", 5);
                                bundle.putString("file_name_change", pdfImportPopup.getFileName());
                                bundle.putString("file_path_change", pdfImportPopup.getPath());
                                NavigationUtil.navigateActivity(MainActivity.this, "/common/DocumentChangeActivity", bundle);
                            }

                            @Override
                            public void onImagePdfOnly() {
                                Bundle bundle = new Bundle();
                                bundle.putString("jumpType", "main_jump_document_out_files");
                                bundle.putInt("tabPos", 1);
                                NavigationUtil.navigateActivity(MainActivity.this, "/app/entrance/MainActivity", bundle);
                            }

                            @Override
                            public void onRename() {
                                Bundle bundle = new Bundle();
                                bundle.putString("jumpType", "main_jump_document_pdf_to_image");
                                bundle.putInt("tabPos", 1);
                                bundle.putString("outFilePath", pdfImportPopup.getPath());
                                bundle.putInt("type", 4);
                                NavigationUtil.navigateActivity(MainActivity.this, "/app/entrance/MainActivity", bundle);
                            }

                            @Override
                            public void onShare() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                bundle.putInt("file_from_type", 4);
                                bundle.putString("file_name_change", pdfImportPopup.getFileName());
                                bundle.putString("file_path_change", pdfImportPopup.getPath());
                                NavigationUtil.navigateActivity(MainActivity.this, "/common/DocumentChangeActivity", bundle);
                            }

                            @Override
                            public void onDelete() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putInt("file_from_type", 3);
                                bundle.putString("file_name_change", pdfImportPopup.getFileName());
                                bundle.putString("file_path_change", pdfImportPopup.getPath());
                                NavigationUtil.navigateActivity(MainActivity.this, "/common/DocumentChangeActivity", bundle);
                            }
                        });
                    }
                    // Any import popup that is already open is dismissed before this one is filled
                    // in.
                    dismissPopups();
                    pdfImportPopup.setPath(extraRealFilePath);
                    pdfImportPopup.setFileName(fileName);
                    // The popup is shown after a 500 ms delay on the main thread; the subscription
                    // is tied to the lifecycle owner through LifecycleProvider.
                    Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .to(LifecycleProvider.bindLifecycle(getLifecycleOwner()))
                            .subscribe(e -> processPdfFile(fileName, e));
                    break;
                case "application/vnd.ms-excel":
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    // 处理 Excel 文件
                    if (excelImportPopup == null) {
                        excelImportPopup = new ImportExcelXpopup(this);
                        excelImportPopup.setListener(new ImportExcelXpopup.Listener() {
                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putInt("file_from_type", 1);
                                bundle.putString("file_name_change", excelImportPopup.getFileName());
                                bundle.putString("file_path_change", excelImportPopup.getPath());
                                NavigationUtil.navigateActivity(MainActivity.this, "/common/DocumentChangeActivity", bundle);
                            }

                            @Override
                            public void onImagePdfOnly() {
                                Bundle bundle = new Bundle();
                                bundle.putString("jumpType", "main_jump_document_out_files");
                                bundle.putInt("tabPos", 1);
                                NavigationUtil.navigateActivity(MainActivity.this, "/app/entrance/MainActivity", bundle);
                            }
                        });
                    }
                    // Same order as the PDF case: dismiss the open popups, set path and name, then
                    // show after 500 ms.
                    dismissPopups();
                    excelImportPopup.setPath(extraRealFilePath);
                    excelImportPopup.setFileName(fileName);
                    Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .to(LifecycleProvider.bindLifecycle(getLifecycleOwner()))
                            .subscribe(e -> processExcelFile(fileName, e));
                    break;
                case "application/msword":
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    // 处理 Word 文件
                    if (wordImportPopup == null) {
                        wordImportPopup = new ImportWordXpopup(this);
                        wordImportPopup.setListener(new ImportWordXpopup.ImportListener() {
                            @Override
                            public void onImagePdfConvert() {
                                Bundle bundle = new Bundle();
                                bundle.putString("jumpType", "main_jump_document_out_files");
                                bundle.putInt("tabPos", 1);
                                NavigationUtil.navigateActivity(MainActivity.this, "/app/entrance/MainActivity", bundle);
                            }

                            @Override
                            public void onWordImport() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putInt("file_from_type", 2);
                                bundle.putString("file_name_change", wordImportPopup.getFileName());
                                bundle.putString("file_path_change", wordImportPopup.getPath());
                                NavigationUtil.navigateActivity(MainActivity.this, "/common/DocumentChangeActivity", bundle);
                            }
                        });
                    }
                    // Same order as the other cases, using the Word popup.
                    dismissPopups();
                    wordImportPopup.setPath(extraRealFilePath);
                    wordImportPopup.setFileName(fileName);
                    Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .to(LifecycleProvider.bindLifecycle(getLifecycleOwner()))
                            .subscribe(e -> processWordFile(fileName, e));
                    break;
                default:
                    // 其他类型文件
                    break;
            }
        }
    }

    /**
     * Runs when the delay ends: shows the Excel popup, then records the file with its name, path,
     * a content hash from FileHashUtils and the popup's file type.
     */
    private void processExcelFile(String fileName, Long aLong) throws Throwable {
        new XPopup.Builder(this)
                .asCustom(excelImportPopup).show();
        RealmBeanStoreKt.saveOutFile(fileName, excelImportPopup.getPath(),
                FileHashUtils.getFileHash(excelImportPopup.getPath()), excelImportPopup.getFileType());
    }

    /**
     * Same steps as processExcelFile, using the Word popup.
     */
    private void processWordFile(String fileName, Long aLong) throws Throwable {
        new XPopup.Builder(this)
                .asCustom(wordImportPopup).show();
        RealmBeanStoreKt.saveOutFile(fileName, wordImportPopup.getPath(),
                FileHashUtils.getFileHash(wordImportPopup.getPath()), wordImportPopup.getFileType());
    }

    /**
     * Same steps as processExcelFile, using the PDF popup.
     */
    private void processPdfFile(String fileName, Long aLong) throws Throwable {
        new XPopup.Builder(this)
                .asCustom(pdfImportPopup).show();
        RealmBeanStoreKt.saveOutFile(fileName, pdfImportPopup.getPath(),
                FileHashUtils.getFileHash(pdfImportPopup.getPath()), pdfImportPopup.getFileType());
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean result) {
        // A null result leaves the login state unchanged and keeps any pending scheme data for a
        // later load.
        if (result != null) {
            AppSettings.loginStateProp(true, result);
            SchemeInfoBean schemeInfo = mSchemeInfoBean;
            if (schemeInfo != null) {
                handleSchemeJump(schemeInfo);
                // Cleared after use, so later user info loads, such as the one onNewIntent starts,
                // do not repeat the jump.
                mSchemeInfoBean = null;
            }
        }
    }

    public final void handleSchemeJump(SchemeInfoBean data) {
        // Only push type "9" is handled, by opening the equity code page with the push fields;
        // every other type does nothing.
        if (StringUtils.equals(data.getPushType(), "9")) {
            Bundle bundle = new Bundle();
            bundle.putString("pushChannel", data.getPushChannel());
            bundle.putString("equityCode", data.getPushValue());
            bundle.putString("pushExtraParam", data.getPushExtraParam());
            bundle.putString("pushExtraParam1", data.getPushExtraParam1());
            startActivity("/common/mine/EquityCodeCenterActivity", bundle);
        }
    }

    public final void showMainPop() {
        // Nothing is shown when no main popup data is stored.
        if (TextUtils.isEmpty(AppSettings.getMainPopData())) {
            com.blankj.utilcode.util.LogUtils.dTag("CommonInfo的接口数据", AppSettings.getMainPopData());
            return;
        }
        // Built once and reused on later calls.
        if (mainPopup == null) mainPopup = new MainPopXpopup(this);
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                .asCustom(mainPopup).show();
    }

    public final void selectTab(int position) {
        // Passing false jumps to the page without the scroll animation; the five flags below mark
        // exactly the tab that matches the page.
        binding.viewPager2.setCurrentItem(position, false);
        binding.tabHome.setSelected(position == 0);
        binding.tabDocument.setSelected(position == 1);
        binding.tabScan.setSelected(position == 2);
        binding.tabTools.setSelected(position == 3);
        binding.tabMine.setSelected(position == 4);
        currentTab = position;
    }

    @Override
    @TraceAnnotation
    public void onClick(@NonNull View view) {
        // Each tab has two views, the tab and its Lottie view, and both lead to the same action.
        // The scan pair opens the camera instead of switching pages, so a tap never lands on page
        // 2.
        if (view.getId() == R.id.tab_home || view.getId() == R.id.lottie_home) {
            switchTab(0, -1);
        } else if (view.getId() == R.id.tab_document || view.getId() == R.id.lottie_document) {
            switchTab(1, -1);
        } else if (view.getId() == R.id.tab_scan || view.getId() == R.id.lottie_scan) {
            gotoCamera();
        } else if (view.getId() == R.id.tab_tools || view.getId() == R.id.lottie_tools) {
            switchTab(3, -1);
        } else if (view.getId() == R.id.tab_mine || view.getId() == R.id.lottie_mine) {
            switchTab(4, -1);
        }
    }

    /**
     * Maps an index to selectTab; index 1 also runs showTabGuide, and indices outside 0 to 4
     * change nothing.
     */
    public void switchTab(int index, int ignoredId) {
        if (index == 0) {
            selectTab(0);
        } else if (index == 1) {
            selectTab(1);
            showTabGuide();
        } else if (index == 2) {
            selectTab(2);
        } else if (index == 3) {
            selectTab(3);
        } else if (index == 4) {
            selectTab(4);
        }
    }

    @Override
    public void onIdentifyResult(List<IdentifyBean> result) {
        // Stored as JSON only when the list has entries, so a null or empty result keeps the
        // earlier value.
        if (result != null && !result.isEmpty()) {
            AppSettings.setAccountName(GsonUtils.toJson(result));
        }
    }

    @Override
    public void onDataRefresh() {
        // Resets the one-key pre-login, then reloads user and common info, whose results return
        // through onUserInfoLoaded and onCommonInfoLoaded.
        OneKeyLoginUtil.resetPreLogin(this);
        getPresenter().loadUserInfo();
        getPresenter().loadCommonInfo();
    }

    /**
     * Carries the camera permission annotation; the scan notice is hidden before the camera page
     * opens.
     */
    @Permissions("android.permission.CAMERA")
    private void gotoCamera() {
        hideSplashAd();
        startActivity("/camera/CameraExActivity");
    }

    private void onFunctionResult(boolean isFirstExper, ActivityResult result) {
        // Runs when the function page returns. On a first experience, and only while the stored
        // flag is off, the flag is set and the scan notice is shown, then hidden by hideSplashAd
        // after 10,000 ms.
        if (isFirstExper && !AppSettings.isRecordingScreenOn()) {
            AppSettings.setRecordingScreenOn(true);
            binding.notifyScan.setVisibility(View.VISIBLE);
            com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> hideSplashAd(), 10000L);
        }
    }

    @Override
    public void onCommonInfoLoaded(CommonInfoBean data) {
        if (data == null) {
            return;
        }
        // A null payload is ignored; otherwise AppSettings takes over the values.
        AppSettings.applyCommonInfo(data);
    }

    public void showTabGuide() {
        // The isAutoUpdate flag gates this guide: onDismiss sets it, so the guide does not show
        // again while the flag stays set.
        if (AppSettings.isAutoUpdate()) {
            return;
        }
        com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
        // Highlights the scan Lottie view, with corner radius and padding taken from dimension
        // resources, over a backdrop with alpha 200.
        builder.setTargetView(binding.lottieScan)
                .setHighTargetCorner(ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_50))
                .setHighTargetPadding(ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_5))
                .setAlpha(200);
        builder.setOnVisibilityChangedListener(new com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                AppSettings.setAutoUpdate(true);
            }
        });
        builder.addComponent(new DocumentGuidePage());
        com.binioter.guideview.Guide guideView = builder.createGuide();
        guideView.show(this);
        // The guide closes itself after 1500 ms, without waiting for a tap.
        binding.getRoot().postDelayed(() -> guideView.dismiss(), 1500L);
    }

    public final void checkOneKeyLogin() {
        // Runs only for VIP users with one-key login enabled. If the pre-login is ready, the auth
        // page starts behind a loading dialog; otherwise the bind page opens directly.
        if (AppSettings.isVip() && AppSettings.isOneKeyLoginEnabled()) {
            if (OneKeyLoginUtil.INSTANCE.getPreLoginReady()) {
                showLoading("请稍后");
                OneKeyLoginUtil.startLoginAuth(this, false, new OneKeyLoginUtil.OneKeyLoginResultListener() {
                    @Override
                    public void onResult(int code, @Nullable String token) {
                        // 6000: token obtained
                        if (code == 6000) {
                            // The token itself is never logged: the log shows *** when a token
                            // exists and empty text when it does not.
                            com.blankj.utilcode.util.LogUtils.d("极光认证token："
                                    + (TextUtils.isEmpty(token) ? "" : "***"));
                            hideLoading();
                            JVerificationInterface.dismissLoginAuthActivity();
                            getPresenter().oneClickLogin(token);
                        } else {
                            hideLoading();
                            JVerificationInterface.dismissLoginAuthActivity();
                            startActivity("/app/entrance/LoginBindActivity");
                        }
                    }

                    @Override
                    public void onAuthEvent(int code, @Nullable String message) {
                        // Only event code 2 hides the loading dialog; other events leave it
                        // showing.
                        if (code == 2) {
                            hideLoading();
                        }
                    }
                });
            } else {
                startActivity("/app/entrance/LoginBindActivity");
            }
        }
    }

    @Override
    public void onAppVersionResult(AppVersionBean versionData) {
        // The update popup shows only when isNewVersion returns false; a touch outside does not
        // close it, and it has no shadow background.
        if (!versionData.isNewVersion()) {
            AppUpdateXPopup popup = new AppUpdateXPopup(this);
            popup.setUpdateInfo(versionData);
            XPopup.Builder builder = new XPopup.Builder(this)
                    .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true);
            Boolean flag = Boolean.FALSE;
            builder.dismissOnTouchOutside(flag).hasShadowBg(flag).asCustom(popup).show();
        }
    }

    public final void showBackAdPopup() {
        // backAdPopup is created in initMainData; until then this method does nothing.
        if (backAdPopup == null) {
            return;
        }
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.TRUE).hasShadowBg(Boolean.FALSE)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView view) {
                        super.onShow(view);
                        // The ad is started from onShow, so it begins only once the popup is on
                        // screen.
                        backAdPopup.showAd();
                    }
                }).asCustom(backAdPopup).show();
    }

    @Override
    public void onShortcutsLoaded(List<ShortcutInfo> list) {
        // Existing shortcuts are removed before the new list is set, so the loaded list fully
        // replaces them.
        ShortcutHelper.removeAllShortcuts(this);
        ShortcutHelper.setShortcuts(this, list);
    }

    public final void hideSplashAd() {
        // A GONE view has nothing to fade; otherwise alpha goes to 0 over 500 ms and the view is
        // set GONE when the animation ends.
        if (binding.notifyScan.getVisibility() == View.GONE) {
            return;
        }
        binding.notifyScan.animate().alpha(0.0F).setDuration(500L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator, boolean isReverse) {
                        super.onAnimationEnd(animator, isReverse);
                        binding.notifyScan.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Called from onCreate after initView: starts presenter loads, checks one-key login, creates
     * the picture directory, loads the interstitial ad and creates the back popup that
     * onBackPressed uses.
     */
    public final void initMainData() {
        getPresenter().loadUserInfo();
        getPresenter().checkVersion();
        getPresenter().loadCommonInfo();
        checkOneKeyLogin();
        FileHashUtils.createDir(FileStorage.pictureDir);
        loadFullScreenAd();
        backAdPopup = new BackAdXPopup(this);
    }

    public final void dismissPopups() {
        // Each import popup is dismissed only if it has been created; popups not made yet stay
        // null.
        BasePopupView pdfPopup = pdfImportPopup;
        if (pdfPopup != null) {
            pdfPopup.dismiss();
        }
        BasePopupView excelPopup = excelImportPopup;
        if (excelPopup != null) {
            excelPopup.dismiss();
        }
        BasePopupView wordPopup = wordImportPopup;
        if (wordPopup != null) {
            wordPopup.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to home; on home it shows the back popup instead, and
        // the base handler is never called, so this method does not close the activity.
        if (currentTab != 0) {
            switchTab(0, -1);
        } else {
            showBackAdPopup();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The image edit route is set before anything can navigate to it: version 1 selects
        // PicEditMutipleNewActivity, and any other value selects PicEditMutipleActivity.
        if (AppSettings.getPicEditVersion() == 1) {
            PicEditRoute.picEditPath = "/picedit/PicEditMutipleNewActivity";
        } else {
            PicEditRoute.picEditPath = "/picedit/PicEditMutipleActivity";
        }
        // File extras in the launching intent are handled here; later intents go through
        // onNewIntent.
        handleIntentExtras(getIntent());
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        MainActivityTrack.INSTANCE.register(this);
        // Finishes every other activity, so this one is left as the only one open.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest();
        // initView sets up the pager and tabs that later calls, such as switchTab from intents and
        // events, rely on.
        initView();
        initMainData();
        getPresenter().loadIdentifyList();
        getPresenter().loadClothingCategories();
        getPresenter().loadTemplates();
        // Non-VIP users get the main popup at start.
        if (!AppSettings.isVip()) {
            showMainPop();
        }
        LaunchHelper.onMainCreate();
        // Coupon guide data is restored from stored JSON here, before onResume calls
        // updateCountdown, which reads it.
        if (!AppSettings.getCouponGuideJson().isEmpty()) {
            CouponGuideBean bean = GsonUtils.fromJson(AppSettings.getCouponGuideJson(), CouponGuideBean.class);
            CouponGuideHelper.INSTANCE.setCouponGuide(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reuses the launch handling for import files first; scheme data here is acted on at once
        // instead of waiting for user info.
        super.onNewIntent(intent);
        handleIntentExtras(intent);
        SchemeInfoBean schemeInfo = (SchemeInfoBean) intent.getSerializableExtra("schemeInfoBean");
        if (schemeInfo != null) {
            handleSchemeJump(schemeInfo);
        }
        getPresenter().loadUserInfo();
        // tabPos -1 means no tab change; the import popups send 1 to show the document tab.
        int tabPos = intent.getIntExtra("tabPos", -1);
        if (tabPos != -1) {
            switchTab(tabPos, -1);
        }
        String jumpType = intent.getStringExtra("jumpType");
        // jumpType selects one destination; the pdf_to_image case passes outFilePath and type on
        // to the detail page, with type defaulting to 0.
        if (!TextUtils.isEmpty(jumpType) && jumpType.equals("main_jump_document_result")) {
            NavigationUtil.navigateActivity(this, "/common/DocumentResultsActivity");
        } else if (!TextUtils.isEmpty(jumpType) && jumpType.equals("main_jump_document_out_files")) {
            NavigationUtil.navigateActivity(this, "/common/DocumentOutFileActivity");
        } else if (!TextUtils.isEmpty(jumpType) && jumpType.equals("main_jump_document_pdf_to_image")) {
            Bundle bundle = new Bundle();
            bundle.putString("out_file_path", intent.getStringExtra("outFilePath"));
            bundle.putInt("type", intent.getIntExtra("type", 0));
            NavigationUtil.navigateActivity(this, "/common/document/DocumentDetailActivity", bundle);
        } else if (!TextUtils.isEmpty(jumpType) && jumpType.equals("main_jump_from_auto_count")) {
            // The free-count popup appears only when the data extra is 1.
            if (intent.getIntExtra("data", -1) == 1) {
                BaiduCountFreeXPopup popup = new BaiduCountFreeXPopup(this);
                new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(Boolean.TRUE)
                        .hasShadowBg(Boolean.FALSE).asCustom(popup).show();
            }
        } else {
            // No known jumpType: goDocResult 1 opens the results page and stops here; otherwise a
            // non-empty currentId launches the function page through IFunctionService, and its
            // result goes to onFunctionResult with the isFirstExper value read from this intent.
            String currentId = intent.getStringExtra("currentId");
            String autoSource = intent.getStringExtra("auto_source");
            int type = intent.getIntExtra("type", 0);
            if (intent.getIntExtra("goDocResult", 0) == 1) {
                NavigationUtil.navigateActivity(this, "/common/DocumentResultsActivity");
                return;
            }
            boolean isFirstExper = intent.getBooleanExtra("isFirstExper", false);
            if (!TextUtils.isEmpty(currentId)) {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                bundle.putInt("type", type);
                bundle.putString("auto_source", autoSource);
                ((IFunctionService) NavigationKt.navigateForProvider(this, "/common/FunctionServiceImpl"))
                        .launchPageForResult(this, bundle, mStartActivityLauncher,
                                result -> onFunctionResult(isFirstExper, result));
            }
        }
    }

    @Override
    public void stickyMessageEventBusMain(@NonNull MessageEvent event) {
        // Event code 1 switches to the toolbox tab at index 3; other codes are ignored.
        if (event.getCode() == 1) {
            switchTab(3, -1);
        }
    }

    public boolean shouldSetStatusBar() {
        return true;
    }
}
