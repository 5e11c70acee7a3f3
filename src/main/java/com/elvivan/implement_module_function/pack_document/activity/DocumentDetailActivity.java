/*
 * Shows one stored folder of scanned pages as a two-column grid and turns those pages into PDF,
 * Word, Excel, long-image, gallery or share output. Page beans are loaded from Realm into
 * fileList, and the grid adapter, the drag helper and displayList are all fed from that one list;
 * each bean's selectType carries the selection. A long press or the select button enters select
 * mode, and saveAndExit leaves it by storing the dragged order and reloading the folder. Exports
 * run on io threads or tasks and report back through callbacks that close the loading popup,
 * adding a watermark for users with neither VIP nor a watched reward ad.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.AppConfig;

import aspect.TraceAnnotation;
import aop.manager.Permissions;

import app.aspect.document.DocumentDetailBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.network.ChannelConfig;

import event.MessageEvent;

import export.PdfExportTask;
import export.StitchImagesTask;

import taskhost.ExportCallback;

import app.util.FileHashUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import app.ads.AdManager;

import app.settings.AppSettings;
import app.settings.BitmapLoader;
import app.settings.BitmapUtils;
import app.helper.DocScanHelper;
import app.helper.FileUtils;
import app.settings.FileStorage;
import app.helper.GalleryMediaSaver;
import app.settings.ImageCompressor;
import app.settings.ImageToWordConverter;
import app.helper.ConvertHelper;
import app.settings.ToastHelper;


import javax.inject.Inject;

import androidx.annotation.Keep;

import app.route.ext.NavigationKt;

import app.aop.GoToMember;

import com.blankj.utilcode.util.PermissionUtils;

import app.realm.store.RealmBeanStoreKt;
import app.realm.store.RealmHelper;

import router.ServiceLocator;

import app.route.RoutePaths;

import toast.ToastUtils2;

import app.analytics.EventTracker;
import app.analytics.TempFileUtils;
import tools.WordCreator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.export_module_camera.service.ICameraService;
import com.elvivan.gromore.GMInterstitialFullADManager;
import com.elvivan.gromore.GMRewardADManager;
import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.databinding.ActivityDocumentDetailBinding;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentDetailAdapter;
import com.elvivan.implement_module_function.pack_document.adapter.MyItemTouchHelper;
import com.elvivan.implement_module_function.widget.dialog.BottomShowXPopup;
import com.elvivan.module.common.bean.ChangeToWordImageBean;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.widget.ImgTextView;
import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.luck.picture.lib.utils.DateUtils;

import me.charity.core.frame.decoration.GridSpaceItemDecoration;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.bumptech.glide.Glide;

@Route(path = "/common/document/DocumentDetailActivity")
@Keep
public class DocumentDetailActivity extends DocumentDetailBaseActivity<ActivityDocumentDetailBinding> {

    /**
     * Built once, on first use, by showShareTypePopup and then reused; only its title is set again
     * each time it is shown.
     */
    public CommonListBottomXPopup shareTypePopup;
    /** 保存时重命名文件夹弹窗 */
    public RenameFolderXPopup renameFolderPopup;
    /** 导出后重命名弹窗 */
    public RenameFolderXPopup renameFolderPopupSingle;
    /**
     * Id of the RealmFoldBean this screen shows. Every Realm query here filters on it, and
     * createFoldWithImages replaces it with the id of the folder it creates.
     */
    @Autowired(name = "currentId")
    @Inject
    public String currentId;
    /**
     * Created on first use by showRewardVideo and reused for every later reward ad load on this
     * screen.
     */
    public GMRewardADManager rewardAdManager;
    /**
     * Storage-permission prompt raised from onResume; it is created once and shown again on each
     * later resume while the permission is still missing.
     */
    public MessageXPopup messagePopup;
    /**
     * Drag-reorder helper working on fileList itself. Long-press dragging stays off until select
     * mode is entered from a long press or the select button.
     */
    public MyItemTouchHelper itemTouchHelper;
    public ChangeToWordXpopup changeToWordPopup;
    public GMInterstitialFullADManager interstitialAdManager;
    /**
     * True when every entry of fileList has selectType 1. refreshSelectCount and toggleSelectAll
     * set it, and deleteSelectedImages removes the whole folder, not single pages, when it is set.
     */
    public boolean allSelected;
    /**
     * While true, each entry with an id uses item type 2, and collectImagePaths only takes entries
     * whose selectType is 1.
     */
    public boolean selectMode;
    public DocumentDetailAdapter adapter;
    /**
     * Source file for the automatic action chosen by mAutoType; handleAutoType returns early when
     * it is empty or null.
     */
    @Autowired(name = "auto_source")
    @Inject
    public String mAutoSourcePath;
    /**
     * External file to import. queryFoldData converts it to page images once and sets it to null
     * before the conversion finishes.
     */
    @Autowired(name = "out_file_path")
    @Inject
    public String mOut_file_path;
    /**
     * Set only through onRewardEarned and never cleared here. Together with VIP status it decides
     * whether pictures are watermarked before they are saved or shared.
     */
    public boolean rewardWatched = false;
    /**
     * 自动
     * 0: 默认
     * 1: 转换Word
     * 2: 转换PDF
     * 3: 图片保存到相册
     */
    @Autowired(name = "type")
    @Inject
    public int mAutoType = 0;
    /**
     * Icons for the share-format popup in position order: PDF, Word, long picture, picture.
     * showShareTypePopup reads this array by the index of each category string, so that string
     * array must not hold more than four entries.
     */
    public int[] itemIcons = {com.elvivan.module.common.R.mipmap.ic_common_document_pdf,
            com.elvivan.module.common.R.mipmap.ic_common_document_word,
            com.elvivan.module.common.R.mipmap.ic_common_document_long_picture,
            com.elvivan.module.common.R.mipmap.ic_common_document_picture};
    /**
     * Working copy of the folder's page beans in display order, filled by setImageList or
     * createFoldWithImages. It feeds the adapter, the selection counts and every path list built
     * on this screen.
     */
    public ArrayList<RealmFileBean> fileList = new ArrayList<>();
    /**
     * Mirror of fileList that the drag helper's listener rewrites after each move; saveAndExit
     * writes its order back to Realm.
     */
    public ArrayList<RealmFileBean> displayList = new ArrayList<>();
    /**
     * Stays 1 until setFolderType replaces it. startExport sends every value other than 6 and 7
     * down the Word path, and updateConvertButton gives values other than 5, 6 and 7 the plain
     * Word label.
     */
    public int exportType = 1;//导出、转word文件类型，5转word，6转pdf，7转excel

    /**
     * Card type from setCardType. At -1 the normal document layout is used; any other value hides
     * the add-photo button and select icon, forces the grid view, and sends editing to the
     * patch-work page.
     */
    public int editType = -1;

    /**
     * Lets the first onResume load the folder even without storage permission; later resumes
     * without it show the settings prompt instead.
     */
    public boolean firstResume = true;
    /**最大高度*/
    public int maxHeight = 2400;
    /**最大宽度*/
    public int maxWidth = 1920;
    /**文件名称*/
    public String foldName = "";

    /**
     * Bottom share sheet built on the first tap of txt_new_share and reused afterwards; onResume
     * asks it to refresh its state.
     */
    public BottomShowXPopup bottomSharePopup = null;

    /**
     * Shows the loading popup and loads a reward ad through a manager created once with the user
     * id, channel and a RewardAdListener bound to this activity. Nothing here closes the popup;
     * the static helpers such as onAdShown and onVideoFailed near the end exist for that.
     */
    @TraceAnnotation
    private void showRewardVideo() {
        showLoadingPopup("正在加载", false);
        if (rewardAdManager == null) {
            rewardAdManager = AdManager.loadRewardAd(getLifecycle(), this, AppConfig.getUserId(),
                    ChannelConfig.getChannel(), new RewardAdListener(this));
        }
        // The manager is reused, so each tap starts a fresh load on the same instance rather than
        // building a new one.
        rewardAdManager.loadAd(this, "YOUR_REWARD_AD_ID");
    }

    /**
     * Runs listener at once when ads are disabled and shows no popup. Otherwise it shows the
     * loading popup and loads an interstitial whose ActionChainCallback is handed the listener, so
     * the requested action goes to that callback instead of running here.
     */
    @TraceAnnotation
    private void showGMInterstitialFullAD(AdManager.SimpleCallback listener) {
        if (!AppConfig.isAdEnabled()) {
            listener.onEvent();
            return;
        }
        showLoadingPopup("正在加载", false);
        // A new interstitial manager is built on every call, unlike the reward manager, which is
        // kept.
        interstitialAdManager = AdManager.loadInterstitialAd(getLifecycle(), this,
                new ActionChainCallback(this, listener));
        interstitialAdManager.loadAd(this, "YOUR_INTERSTITIAL_AD_ID");
    }

    @Permissions({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void addPhoto() {
        ICameraService service = (ICameraService) ServiceLocator.getInstance().build("/camera/CameraServiceImpl").navigation();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", false);
        bundle.putString("addCurrentId", currentId);
        LogUtils.dTag("新增拍照逻辑修改", "1111");
        service.launchCamera(this, bundle, mStartActivityLauncher, result -> {
        });
    }

    /**
     * Reloads the page list and empties fileList first in both branches. An external file path
     * takes priority and is converted from PDF to images for ImportImagesCallback; otherwise
     * FoldLoadTransaction reads the folder in a Realm transaction and SuccessCallback runs after
     * the commit.
     */
    @Permissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void queryFoldData() {
        fileList.clear();
        if (!TextUtils.isEmpty(mOut_file_path)) {
            // 从外部传入的文件先导入
            showLoading("请稍后");
            ArrayList<File> list = new ArrayList<>();
            LogUtils.dTag("看看当前的文件路径", "1111", mOut_file_path);
            list.add(new File(mOut_file_path));
            // Cleared before the asynchronous conversion is started, so a queryFoldData call from
            // the next onResume reads from Realm instead of importing the same file again.
            mOut_file_path = null;
            FileUtils.convertPdfToImages(list, this, new DocumentDetailActivity$ImportImagesCallback(this));
        } else {
            RealmHelper.executeTransaction(new FoldLoadTransaction(this),
                    new SuccessCallback(this));
        }
    }

    /**
     * Each of these three entry points opens the rename popup with its own action code: 1 and 2
     * share the created Word file, while 0 stores it as a Word record.
     */
    @GoToMember("order_from_docdetail")
    public final void shareCardWordWx() {
        showRenameFolderPopup(1);
    }

    /**
     * Code 0 ends in saveWordToFold with type 5, then the results page.
     */
    @GoToMember("order_from_docdetail")
    public final void saveCardWord() {
        showRenameFolderPopup(0);
    }

    /**
     * Code 2 shares the file, exactly as code 1 does in onRenameFinished.
     */
    @GoToMember("order_from_docdetail")
    public final void shareMoreCardWord() {
        showRenameFolderPopup(2);
    }

    /**
     * Converts the selected pages to Word. Up to ten paths go straight to convertToWordAndShare;
     * with eleven or more, the picker popup lists every page, pre-checking the selected ones, and
     * WordExportCallback carries isOnlyChange on. For example, 12 selected pages open the picker,
     * 10 do not. isOnlyChange true ends in the rename popup and a stored record; false shares the
     * file.
     */
    @GoToMember("order_from_docdetail")
    public final void imageToWordShare(boolean isOnlyChange) {
        ArrayList<String> picPaths = getSelectedPaths();
        if (picPaths.size() <= 10) {
            convertToWordAndShare(isOnlyChange, picPaths);
        } else {
            ArrayList<ChangeToWordImageBean> list = buildWordImageBeans();
            // The picker popup is created once; its listener and data are replaced on every call
            // so the latest flag and selection are used.
            if (changeToWordPopup == null) {
                changeToWordPopup = new ChangeToWordXpopup(this);
            }
            changeToWordPopup.setMListener(new WordExportCallback(this, isOnlyChange));
            changeToWordPopup.setData(list);
            new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                    .asCustom(changeToWordPopup).show();
        }
    }

    /**
     * Same ten-path split as imageToWordShare, but the direct path shares the result with no
     * rename or storing step, and the picker reports to WordListExportCallback.
     */
    @GoToMember("order_from_docdetail")
    public final void imageToWordIntentWx() {
        ArrayList<String> picPaths = getSelectedPaths();
        if (picPaths.size() <= 10) {
            convertToWordShare(picPaths);
        } else {
            ArrayList<ChangeToWordImageBean> list = buildWordImageBeans();
            if (changeToWordPopup == null) {
                changeToWordPopup = new ChangeToWordXpopup(this);
            }
            changeToWordPopup.setMListener(new WordListExportCallback(this));
            changeToWordPopup.setData(list);
            new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                    .asCustom(changeToWordPopup).show();
        }
    }

    /**
     * Writes the selected pages into one PDF in the temp dir, named after the folder title, and
     * hands the result to PdfExportCallback. With no collected page path it only shows a toast.
     */
    @GoToMember("order_from_docdetail")
    public final void sharePdf(boolean isOnlyWx) {
        if (getSelectedPaths().size() == 0) {
            ToastUtils2.show("请选择要分享的图片");
            return;
        }
        new PdfExportTask(this, getSelectedPaths(), FileStorage.getTempFileDir(),
                getBinding().tvName.getText().toString(),
                new PdfExportCallback(this, true)).execute(new String[0]);
    }

    /**
     * Shows the drag hint overlay once: the stored flag is cleared before the overlay appears, so
     * later calls leave it hidden.
     */
    public final void showSelectGuide() {
        if (AppSettings.isShowSelectGuide()) {
            AppSettings.setShowSelectGuide(false);
            getBinding().selectYindao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stitches pages into one long image in the temp dir and saves it to the gallery. The
     * five-page limit counts selected pages in select mode and the whole fileList otherwise, so
     * six pages outside select mode are refused before any work starts.
     */
    public final void exportLongImage() {
        showLoadingPopup("请稍后", false);
        if (selectMode) {
            if (countSelected() > 5) {
                hideLoading();
                ToastUtils2.showLong("长图最大限制5张图");
                return;
            }
        } else if (fileList.size() > 5) {
            hideLoading();
            ToastUtils2.showLong("长图最大限制5张图");
            return;
        }
        // The stitched file is named with the date from DateUtils and written into the temp dir;
        // the collected paths are passed as the task's varargs.
        new StitchImagesTask(this,
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                FileStorage.getTempFileDir(), new ExportCallback() {
            @Override
            public void onStart() {
                showLoadingPopup("制作中", false);
            }

            @Override
            public void onFinished(boolean b, String s) {
                // Without VIP or a reward, the stitched file is first overwritten with a
                // watermarked copy; onResult then saves that file to the gallery from the io
                // thread, and onSuccess reports on the main thread.
                if (b) {
                    // 非会员且未看广告时保存带水印的长图
                    if (!AppSettings.isVip() && !rewardWatched) {
                        saveWatermarkImage(s, new ActionCallback() {
                            @Override
                            public void onSuccess() {
                                hideLoading();
                                ToastUtils2.show("保存到相册成功");
                            }

                            @Override
                            public void onResult(String path) {
                                GalleryMediaSaver.saveImageFileToGallery(DocumentDetailActivity.this, path);
                            }
                        });
                    } else {
                        GalleryMediaSaver.saveImageFileToGallery(DocumentDetailActivity.this, s);
                        hideLoading();
                        ToastUtils2.show("保存到相册成功");
                    }
                } else {
                    hideLoading();
                    ToastUtils2.show("制作异常，请重试");
                }
            }
        }).execute(getSelectedPaths().toArray(new String[0]));
    }

    /**
     * The popup is built once. Each category string becomes an item with the icon of the same
     * index, and positions 0 and 1 pass 1 as the third constructor value while the rest pass 0.
     * Clicks map by position to PDF, Word, long-image and plain-image sharing, all with the flag
     * false.
     */
    public final void showShareTypePopup() {
        if (shareTypePopup == null) {
            ArrayList<CommonItemBean> list = new ArrayList<>();
            String[] strings = getResources()
                    .getStringArray(com.elvivan.module.common.R.array.common_xpopup_share_category);
            for (int i = 0; i < strings.length; i++) {
                list.add(new CommonItemBean(itemIcons[i], strings[i], i == 0 || i == 1 ? 1 : 0));
            }
            shareTypePopup = new CommonListBottomXPopup(this, list);
            shareTypePopup.setListener(new CommonListBottomXPopup.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        sharePdf(false);
                    } else if (position == 1) {
                        imageToWordShare(false);
                    } else if (position == 2) {
                        shareLongImage(false);
                    } else if (position == 3) {
                        shareSelectedImages(false);
                    }
                }
            });
        }
        shareTypePopup.setTitle("选择要分享的格式");
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .asCustom(shareTypePopup).show();
    }

    /**
     * Returns false, after a toast naming the blocked action, only when select mode is on and
     * nothing is selected; outside select mode it returns true even with an empty selection.
     * onClick calls it after &&, so a refused check skips that branch and no later branch matches.
     */
    public final boolean checkSelection(int id) {
        int select = countSelected();
        if (selectMode && select == 0) {
            String tip;
            if (id == R.id.select_tv_album) {
                tip = "请先选择要保存的图片";
            } else if (id == R.id.select_tv_delete) {
                tip = "请先选择要删除的图片";
            } else if (id == R.id.select_tv_text) {
                tip = "请先选择要识别的图片";
            } else if (id == R.id.select_tv_share) {
                tip = "请先选择要分享的图片";
            } else {
                tip = "请至少选择一项！";
            }
            ToastUtils2.show(tip);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Switches both selection bars and sets the item type of each page that has an id: 2 in select
     * mode, 0 otherwise. The add-photo button is only toggled while editType is -1. Entering
     * select mode drops the last entry when its id is empty, so that entry cannot be shown or
     * selected.
     */
    public final void setSelectMode(boolean b) {
        this.selectMode = b;
        getBinding().consSelect.setVisibility(b ? View.VISIBLE : View.GONE);
        getBinding().selectBottom.setVisibility(b ? View.VISIBLE : View.GONE);
        if (editType == -1) {
            getBinding().addPhoto.setVisibility(b ? View.GONE : View.VISIBLE);
        }
        for (RealmFileBean c : fileList) {
            if (!TextUtils.isEmpty(c.getId())) {
                c.setItemType(b ? 2 : 0);
            }
        }
        // fileList must hold at least one entry here, because its last element is read before any
        // check.
        String lastId = fileList.get(fileList.size() - 1).getId();
        if (b && TextUtils.isEmpty(lastId)) {
            fileList.remove(fileList.size() - 1);
        }
        adapter.setList(fileList);
        updateListVisibility();
    }

    /**
     * Copies the selected pages to the gallery on an io thread. Without VIP or a reward, each page
     * is decoded, watermarked and written beside its source with "wather" inserted before the
     * extension, e.g. /x/p1.jpg becomes /x/p1wather.jpg; that file goes to the gallery and is then
     * deleted. Otherwise the source files are saved unchanged.
     */
    public final void saveImagesToAlbum() {
        showLoadingPopup("请稍后", false);
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                if (!AppSettings.isVip() && !rewardWatched) {
                    for (String data : getSelectedPaths()) {
                        int index = data.lastIndexOf(".");
                        String newname = data.substring(0, index) + "wather" + data.substring(index, data.length());
                        //给原图添加水印
                        Bitmap bit = BitmapFactory.decodeFile(data);
                        Bitmap waterBit = BitmapFactory.decodeResource(getResources(), com.elvivan.module.res.R.mipmap.ic_nwather_logo);
                        // 对当前图片添加水印
                        Bitmap newbit = ImageUtils.addImageWatermark(bit, waterBit, bit.getWidth() - waterBit.getWidth() - bit.getWidth() / 20
                                , bit.getHeight() - waterBit.getHeight() - bit.getWidth() / 20, 255, true);
                        String path = BitmapUtils.saveBitmap(newbit, newname);
                        GalleryMediaSaver.saveImageFileToGallery(DocumentDetailActivity.this, path);
                        // The watermarked bitmap is recycled, and the temp file is removed once
                        // the gallery has its copy, so only the gallery keeps the watermarked
                        // version.
                        newbit.recycle();
                        FileHashUtils.delete(path);
                    }
                } else {
                    for (String picPath : getSelectedPaths()) {
                        GalleryMediaSaver.saveImageFileToGallery(DocumentDetailActivity.this, picPath);
                    }
                }
                return Boolean.TRUE;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                hideLoading();
                ToastUtils2.show("保存到相册成功");
            }

            @Override
            public void onFail(Throwable throwable) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Counts entries with selectType 1 and updates the title count and the select-all label. An
     * empty fileList counts as all selected, because 0 equals its size.
     */
    public final void refreshSelectCount() {
        int count = 0;
        for (RealmFileBean bean : fileList) {
            if (bean.getSelectType() == 1) {
                count++;
            }
        }
        // This is the value deleteSelectedImages reads to choose between deleting pages and
        // deleting the folder.
        allSelected = count == fileList.size();
        getBinding().tvTitle.setText(String.format("已选择%d项", count));
        getBinding().tvSelectAll.setText(count == fileList.size() ? "取消全选" : "全选");
    }

    /**
     * Applies the immersive status bar to both title bars, routes every listed view to onClick,
     * builds the adapter and binds the name view to this folder id so that tapping it offers a
     * rename.
     */
    public final void initViews() {
        ImmersionBar.with(this).statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true).navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consTop)
                .init();
        ImmersionBar.with(this)
                .titleBar(getBinding().consSelect)
                .init();
        setClickListeners(getBinding().ivBack, getBinding().ivSelect, getBinding().tvCancel,
                getBinding().tvSelectAll, getBinding().tvEdit, getBinding().tvWord, getBinding().tvText,
                getBinding().tvAlbum, getBinding().tvShare,
                getBinding().addPhoto, getBinding().tvPdf, getBinding().selectTvText, getBinding().selectTvAlbum,
                getBinding().selectTvShare, getBinding().selectTvDelete, getBinding().selectYindao, getBinding().txtNewShare);
        initAdapter();
        getBinding().tvName.setFoldId(currentId);
        getBinding().tvName.setShowRenameOnClick(true);
    }

    /**
     * Pushes fileList to the drag helper and displayList, then redraws. In select mode it goes
     * through setSelectMode(true), so freshly loaded beans get the select item type and a trailing
     * empty-id entry is dropped again.
     */
    public final void refreshList() {
        itemTouchHelper.setItems(fileList);
        displayList.clear();
        displayList.addAll(fileList);
        if (!selectMode) {
            // Outside select mode an empty folder hides the grid before updateListVisibility
            // decides between the grid and the single big picture.
            getBinding().rvContent.setVisibility(fileList.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.setList(fileList);
            updateListVisibility();
        } else {
            setSelectMode(true);
        }
        // In card mode the add-photo button stays hidden, whatever setSelectMode did to it.
        if (editType != -1) {
            getBinding().addPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Shares the selected images. For users without VIP or a watched reward ad, each image is
     * watermarked into the temp dir under the same file name. Otherwise the source is copied there
     * unless a copy with the same MD5 is already there, and an empty string is returned in its
     * place when the copy fails. The map step runs on the io thread, and the result is delivered on
     * the main thread.
     */
    public final void shareSelectedImages(boolean isOnlyWx) {
        showLoadingPopup("请稍后", false);
        Observable.fromIterable(getSelectedPaths())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String data) throws Throwable {
                        if (!AppSettings.isVip() && !rewardWatched) {
                            String name = FileHashUtils.getFileName(data);
                            String path2 = FileStorage.getTempFileDir() + name;
                            //给原图添加水印
                            Bitmap bit = BitmapFactory.decodeFile(data);
                            Bitmap waterBit = BitmapFactory.decodeResource(getResources(), com.elvivan.module.res.R.mipmap.ic_nwather_logo);
                            // 对当前图片添加水印
                            Bitmap newbit = ImageUtils.addImageWatermark(bit, waterBit, bit.getWidth() - waterBit.getWidth() - bit.getWidth() / 20
                                    , bit.getHeight() - waterBit.getHeight() - bit.getWidth() / 20, 255, true);
                            String path = BitmapUtils.saveBitmap(newbit, path2);
                            newbit.recycle();
                            return path;
                        }
                        String name = FileHashUtils.getFileName(data);
                        String path2 = FileStorage.getTempFileDir() + name;
                        // The copy is only tried when the MD5s differ. The first share of p1.jpg
                        // copies it into the temp dir; sharing the same unchanged page again finds
                        // equal MD5s, skips the copy and reuses the temp path.
                        return !FileHashUtils.sameMd5(FileHashUtils.md5Of(data), FileHashUtils.md5Of(path2))
                                && !FileHashUtils.copy(data, path2) ? "" : path2;
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Throwable {
                        hideLoading();
                        if (isOnlyWx) {
                            ConvertHelper.shareImages(DocumentDetailActivity.this, strings);
                        } else {
                            ConvertHelper.shareImages(DocumentDetailActivity.this, strings);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoading();
                        ToastUtils2.show("制作异常，请重试");
                    }
                });
    }

    /**
     * Used by automatic mode 1. Builds a Word file from the given paths and, on success, stores it
     * through renameIfNeeded under a dated default title with type 5, without a rename popup. An
     * empty list only shows a data-error toast.
     */
    public final void convertImagesAndShare(ArrayList<String> picPaths) {
        if (picPaths.size() == 0) {
            ToastUtils2.show("数据异常");
            return;
        }
        ImageToWordConverter converter = new ImageToWordConverter(this, picPaths);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onFailed(String message) {
                hideLoading();
                ToastUtils2.show(message);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onSuccess(String picPath) {
                hideLoading();
                renameIfNeeded(picPath, "全能扫描王CS-word-"
                        + DateUtils.getYearDataFormat(System.currentTimeMillis()), 5);
            }
        });
        converter.start();
    }

    /**
     * Sets up a two-column grid with 12 dp spacing, the click and long-click handlers, and the
     * drag helper, all reading fileList by adapter position.
     */
    public final void initAdapter() {
        adapter = new DocumentDetailAdapter(this);
        getBinding().rvContent.setAdapter(adapter);
        getBinding().rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rvContent.addItemDecoration(new GridSpaceItemDecoration(this, me.charity.core.R.dimen.dp_12));

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int i) {
                if (view.getId() == com.elvivan.module.common.R.id.container_select
                        || view.getId() == com.elvivan.module.common.R.id.view_check) {
                    // Tapping the check area flips the page between selected (1) and unselected
                    // (0), then redraws the grid and recounts the selection.
                    fileList.get(i).setSelectType(fileList.get(i).getSelectType() == 1 ? 0 : 1);
                    adapter.setList(fileList);
                    updateListVisibility();
                    refreshSelectCount();
                } else if (view.getId() == com.elvivan.module.common.R.id.container) {
                    Bundle bundle = new Bundle();
                    // The single-page viewer receives the whole list, the tapped position, this
                    // folder id and the card type.
                    bundle.putSerializable("data", fileList);
                    bundle.putInt("pos", i);
                    bundle.putString("currentId", currentId);
                    bundle.putInt("cardType", editType);
                    NavigationKt.navigateForResult(DocumentDetailActivity.this, "/common/document/DocumentSingleDetailActivity",
                            mStartActivityLauncher, new Function2<Integer, Intent, Unit>() {
                                @Override
                                public Unit invoke(Integer integer, Intent intent) {
                                    // -1 is the activity OK result. In card mode the edit button
                                    // is clicked so the patch-work page opens; otherwise the
                                    // editor opens at the index the viewer returned, 0 when
                                    // missing, with the original image paths and crop beans of the
                                    // current selection.
                                    if (integer.intValue() == -1) {
                                        if (editType != -1) {
                                            getBinding().tvEdit.performClick();
                                            return Unit.INSTANCE;
                                        }
                                        int position = intent.getIntExtra("index", 0);
                                        LogUtils.dTag("多图进来的逻辑是什么呢", "-1-1-1-1", position);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("currentId", currentId);
                                        bundle.putStringArrayList("imagePaths", collectImagePaths(true));
                                        bundle.putParcelableArrayList("data", buildCropBeans());
                                        bundle.putInt("index", position);
                                        NavigationKt.navigateFromActivity(DocumentDetailActivity.this,
                                                RoutePaths.PIC_EDIT_PAGE, bundle, false);
                                    }
                                    return Unit.INSTANCE;
                                }
                            }, bundle);
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int i) {
                // A long press on a picture in normal layout enters select mode and turns dragging
                // on; returning false leaves the event unconsumed.
                if (view.getId() == com.elvivan.module.common.R.id.container && editType == -1) {
                    ToastUtils2.show("长按图片拖动可调整图片顺序");
                    setSelectMode(true);
                    itemTouchHelper.setLongPressDragEnabled(true);
                    showSelectGuide();
                }
                return false;
            }
        });

        // The helper works on fileList itself, and its listener copies each new order into
        // displayList for saveAndExit to persist. Dragging starts disabled.
        itemTouchHelper = new MyItemTouchHelper<>(fileList, adapter);
        itemTouchHelper.setListener(new MyItemTouchHelper.ItemsChangeListener() {
            @Override
            public void onItemsChanged(ArrayList<RealmFileBean> list) {
                displayList.clear();
                displayList.addAll(list);
            }
        });
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(getBinding().rvContent);
        itemTouchHelper.setLongPressDragEnabled(false);
    }

    /**
     * In select mode only selected pages are taken, even when their processed image is empty; in
     * normal mode a page is taken when its processed image is set. isOriginal chooses the original
     * capture path instead of the processed one, but the normal-mode filter still checks the
     * processed path.
     */
    public final ArrayList<String> collectImagePaths(boolean isOriginal) {
        ArrayList<String> list = new ArrayList<>();
        for (RealmFileBean image : fileList) {
            if (selectMode) {
                if (image.getSelectType() == 1) {
                    if (isOriginal) {
                        list.add(image.getOriginalImage());
                    } else {
                        list.add(image.getImage());
                    }
                }
            } else if (!TextUtils.isEmpty(image.getImage())) {
                if (isOriginal) {
                    list.add(image.getOriginalImage());
                } else {
                    list.add(image.getImage());
                }
            }
        }
        return list;
    }

    /** 读取通过打开或分享传入的文件 */
    public final File getIntentFile() {
        // Only VIEW and SEND intents carry a file: VIEW reads the data Uri, SEND reads the
        // EXTRA_STREAM extra. Any other or missing action, a missing Uri, or a Uri that UriUtils
        // cannot map to a File returns null.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action == null) {
            return null;
        }
        Uri data;
        if (action.equals("android.intent.action.VIEW")) {
            data = intent.getData();
        } else if (action.equals("android.intent.action.SEND")) {
            data = (Uri) intent.getExtras().get("android.intent.extra.STREAM");
        } else {
            data = null;
        }
        if (data == null) {
            return null;
        }
        File file = UriUtils.uri2File(data);
        if (file == null) {
            return null;
        }
        return file;
    }

    /**
     * Converts the paths to Word and shares the result as soon as it is ready, with no rename or
     * storing step; a failure shows the converter's own message.
     */
    public final void convertToWordShare(ArrayList<String> picPaths) {
        ImageToWordConverter converter = new ImageToWordConverter(this, picPaths);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onFailed(String message) {
                hideLoading();
                ToastUtils2.show(message);
            }

            @Override
            public void onStart() {
                showLoadingPopup("制作中", false);
            }

            @Override
            public void onSuccess(String picPath) {
                hideLoading();
                ConvertHelper.shareFile(DocumentDetailActivity.this, picPath, null);
            }
        });
        converter.start();
    }

    /**
     * With isOnlyChange true the result goes to showRenameForExport with type 5 and is stored as a
     * Word record; with false it is shared at once.
     */
    public final void convertToWordAndShare(boolean isOnlyChange, ArrayList<String> picPaths) {
        ImageToWordConverter converter = new ImageToWordConverter(this, picPaths);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onFailed(String message) {
                hideLoading();
                ToastUtils2.show(message);
            }

            @Override
            public void onStart() {
                showLoadingPopup("制作中", false);
            }

            @Override
            public void onSuccess(String picPath) {
                hideLoading();
                if (isOnlyChange) {
                    showRenameForExport(picPath, 5);
                } else {
                    ConvertHelper.shareFile(DocumentDetailActivity.this, picPath, null);
                }
            }
        });
        converter.start();
    }

    /**
     * Inverts the base class's choice; this layout supplies its own top bars, consTop and
     * consSelect.
     */
    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    /**
     * Runs the automatic action once from onCreate, each on the single mAutoSourcePath: 1 makes a
     * Word file, 2 a PDF, 3 saves the image to the gallery. Any other value, including 4, which
     * createFoldWithImages acts on, does nothing here.
     */
    public final void handleAutoType() {
        if (TextUtils.isEmpty(mAutoSourcePath)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(mAutoSourcePath);
        if (mAutoType == 1) {
            convertImagesAndShare(list);
        } else if (mAutoType == 2) {
            exportPdfFromList(list);
        } else if (mAutoType == 3) {
            saveImageFromPath(mAutoSourcePath);
        }
    }

    /**
     * @param picPath  转换结果路径
     * @param newTitle 重命名结果
     * @param type     5 word，6 pdf
     */
    public final void renameIfNeeded(String picPath, String newTitle, int type) {
        // Moves the result into the document dir on an io thread, then stores a record on the main
        // thread. A file already there is kept in place; otherwise it is copied unless an
        // identical copy exists, and a failed copy passes an empty path on to saveWordToFold.
        // newTitle becomes the record's title, while the file keeps its own name.
        Observable.just(picPath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Throwable {
                        String dest = FileHashUtils.getFileName(path);
                        String path2 = FileStorage.getDocumentDir() + dest;
                        // A result already written to the document dir, as exportPdf and
                        // exportPdfFromList do, is used directly with no MD5 work.
                        if (path.equals(path2)) {
                            return path;
                        }
                        return !FileHashUtils.sameMd5(FileHashUtils.md5Of(path), FileHashUtils.md5Of(path2))
                                && !FileHashUtils.copy(path, path2) ? "" : path2;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        saveWordToFold(s, newTitle, type);
                    }
                });
    }

    /**
     * Sets the convert button's label and top icon from exportType: 5 Word, 6 PDF, 7 Excel,
     * anything else a plain Word label with the Word icon.
     */
    public final void updateConvertButton() {
        Drawable drawable;
        String text;
        if (exportType == 5) {
            drawable = getDrawable(com.elvivan.module.common.R.mipmap.ic_common_document_word);
            text = "图片转word";
        } else if (exportType == 6) {
            drawable = getDrawable(com.elvivan.module.common.R.mipmap.ic_common_share);
            text = "图片转pdf";
        } else if (exportType == 7) {
            drawable = getDrawable(com.elvivan.module.common.R.mipmap.ic_common_share);
            text = "图片转excel";
        } else {
            drawable = getDrawable(com.elvivan.module.common.R.mipmap.ic_common_document_word);
            text = "转word";
        }
        getBinding().tvWord.setText(text);
        getBinding().tvWord.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Runs the convert button's action: 6 exports a PDF, 7 opens the Excel result page, any other
     * value converts to Word with isOnlyChange true, which ends in the rename popup.
     */
    public final void startExport() {
        if (exportType == 6) {
            exportPdf();
        } else if (exportType == 7) {
            openExcelResult();
        } else {
            imageToWordShare(true);
        }
    }

    /**
     * Used by automatic mode 2. Builds the PDF straight into the document dir, with a file name
     * carrying the current millis, then stores it through renameIfNeeded with type 6 and a dated
     * title, without a popup.
     */
    public final void exportPdfFromList(ArrayList<String> picPaths) {
        if (picPaths.size() == 0) {
            ToastUtils2.show("数据异常");
            return;
        }
        new PdfExportTask(this, picPaths, FileStorage.getDocumentDir(),
                "全能扫描王CS-" + System.currentTimeMillis(), new ExportCallback() {
            @Override
            public void onFinished(boolean b, String s) {
                hideLoading();
                if (!b) {
                    ToastUtils2.show("制作异常，请重试");
                    return;
                }
                renameIfNeeded(s, "全能扫描王CS-pdf-" + DateUtils.getYearDataFormat(System.currentTimeMillis()), 6);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        }).execute(new String[0]);
    }

    /** 保存拖动后的顺序并退出选择模式 */
    public final void saveAndExit() {
        // Gives each page still in Realm an updateTime 20 ms after the previous one, in
        // displayList order, so sorting by time brings back the dragged order; starting at time T,
        // three pages get T+20, T+40 and T+60. Ids no longer found are skipped. On success select
        // mode ends, dragging is turned off and the folder reloads.
        RealmHelper.getInstance().getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long now = System.currentTimeMillis();
                for (RealmFileBean item : displayList) {
                    RealmFileBean fileBean = realm.where(RealmFileBean.class)
                            .equalTo("id", item.getId()).findFirst();
                    if (fileBean == null) {
                        continue;
                    }
                    now += 20L;
                    fileBean.setUpdateTime(now);
                    realm.insertOrUpdate(fileBean);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                hideLoading();
                setSelectMode(false);
                itemTouchHelper.setLongPressDragEnabled(false);
                getBinding().consSelect.setVisibility(View.GONE);
                queryFoldData();
            }
        });
    }

    /**
     * Counts entries whose selectType is 1; used for the five-page long-image limit, the delete
     * prompt and checkSelection.
     */
    public final int countSelected() {
        int count = 0;
        for (RealmFileBean bean : fileList) {
            if (bean.getSelectType() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stores pictures returned by the camera. A result other than OK, a missing intent or an empty
     * list adds nothing. Each new page gets a random id, the folder title, the default edit values
     * of a fresh PicEditCropBean and the full-image corners as crop points; the folder's
     * updateTime is bumped, and the list reloads after the commit.
     */
    public final void onPhotoResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() != -1) {
            return;
        }
        Intent result = activityResult.getData();
        if (result == null) {
            return;
        }
        ArrayList<String> images = result.getStringArrayListExtra("data");
        //保存已拍摄的照片
        if (images != null && !images.isEmpty()) {
            showLoading("");
            RealmHelper.executeTransaction(realm -> {
                RealmFoldBean bean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                if (bean == null) {
                    return;
                }
                bean.setUpdateTime(System.currentTimeMillis());
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i);
                    Bitmap bitmap = BitmapLoader.loadBitmap(this, path);
                    // A picture higher than 2400 or wider than 1920 is compressed to fit: a
                    // 3000x4000 shot exceeds both limits and is compressed, while 1080x1920 is
                    // kept as it is.
                    if (bitmap.getHeight() > maxHeight || bitmap.getWidth() > maxWidth) {
                        path = ImageCompressor.compressImageWithSize(this, path, maxWidth, maxHeight);
                    }
                    PicEditCropBean bean1 = new PicEditCropBean();
                    bean1.sourcePath = path;
                    RealmFileBean file = new RealmFileBean();
                    file.setId(UUID.randomUUID().toString());
                    file.setTitle(getBinding().tvName.getText().toString());
                    file.setOriginalImage(bean1.sourcePath);
                    file.setRotateDirection(bean1.degree);
                    file.setScale(bean1.scale);
                    file.setBrightness(bean1.picEditFilterBean.brightness);
                    file.setContrast(bean1.picEditFilterBean.contrast);
                    file.setExposure(bean1.picEditFilterBean.exposure);
                    file.setType(bean1.picEditFilterBean.type);
                    file.setLocationPoints(DocScanHelper.getInstance().pointsToJson(DocScanHelper.getInstance().fullImageCorners(this, path)));
                    file.setImage(path);
                    bean.getImages().add(file);
                }
            }, () -> {
                hideLoading();
                queryFoldData();
            });
        }
    }

    /**
     * @param type 0 保存到文件夹，1 微信分享，2 分享
     */
    public final void showRenameFolderPopup(int type) {
        // Offers a dated default name. The popup object is reused, but its listener is replaced on
        // every call so the current type code is the one used.
        foldName = "全能扫描王CS-" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(this);
        }
        renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {

            @Override
            public void onSubmit(String name) {
                showLoadingPopup("", false);
                // A trailing count in parentheses is cut before the lookup: "Notes(2)" becomes
                // "Notes", and a name with no "(" stays whole. If n Word records already have that
                // title, "(n)" is appended, so with two existing "Notes" records the new name is
                // "Notes(2)".
                int index = name.lastIndexOf("(");
                if (index == -1) {
                    foldName = name;
                } else {
                    foldName = name.substring(0, index);
                }
                showLoadingPopup("", false);
                RealmHelper.getInstance().getRealm().executeTransaction(realm ->
                        RealmBeanStoreKt.findWords(1, "title", foldName, realm, files -> {
                            // 重名时在名称后追加序号
                            if (files != null && files.size() > 0) {
                                foldName = foldName + "(" + files.size() + ")";
                            }
                            // Only the first selected page is passed to WordCreator, so at least
                            // one selected path is needed. The result is moved to the UI thread
                            // before any view or toast is touched.
                            WordCreator.createWord(getSelectedPaths().get(0), foldName, picPath -> {
                                runOnUiThread(() -> onRenameFinished(picPath, type));
                                return null;
                            });
                            return null;
                        }));
            }

            // An empty path reports failure. Type 0 stores a Word record (type 5) under the final
            // foldName; types 1 and 2 share the file.
            private void onRenameFinished(String picPath, int type) {
                hideLoading();
                if (TextUtils.isEmpty(picPath)) {
                    ToastHelper.showToast("制作失败，请稍后重试");
                } else if (type == 0) {
                    saveWordToFold(picPath, foldName, 5);
                } else if (type == 1) {
                    ConvertHelper.shareFile(DocumentDetailActivity.this, picPath, null);
                } else if (type == 2) {
                    ConvertHelper.shareFile(DocumentDetailActivity.this, picPath, null);
                }
            }

            private void openResultsPage() {
                NavigationKt.navigateFromActivity(DocumentDetailActivity.this, "/common/DocumentResultsActivity", null, false);
            }

            @Override
            public void onCancel() {
                RenameFolderXPopup.FoldNameListener.super.onCancel();
            }
        });
        renameFolderPopup.setFoldText(foldName);
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .asCustom(renameFolderPopup).show();
    }

    /**
     * Lists every page for the Word picker, using the processed image and falling back to the
     * original when it is empty. A page is pre-checked only in select mode with selectType 1.
     */
    public final ArrayList<ChangeToWordImageBean> buildWordImageBeans() {
        ArrayList<ChangeToWordImageBean> list = new ArrayList<>();
        for (RealmFileBean image : fileList) {
            String path = image.getImage();
            if (TextUtils.isEmpty(path)) {
                path = image.getOriginalImage();
            }
            list.add(new ChangeToWordImageBean(path, selectMode && image.getSelectType() == 1));
        }
        return list;
    }

    /**
     * Reads a JSON array of {"x","y"} objects into Points in array order:
     * [{"x":0,"y":0},{"x":10,"y":5}] gives two points. Malformed JSON or a missing key yields an
     * empty array instead of an exception.
     */
    public final Point[] parsePoints(String points) {
        try {
            JSONArray array = new JSONArray(points);
            Point[] ps = new Point[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                ps[i] = new Point(obj.getInt("x"), obj.getInt("y"));
            }
            return ps;
        } catch (JSONException e) {
            e.printStackTrace();
            return new Point[0];
        }
    }

    /**
     * Needs at least one collected path, then opens the Excel result page with only this folder
     * id; the selected paths themselves are not passed on.
     */
    public final void openExcelResult() {
        if (getSelectedPaths().size() == 0) {
            ToastUtils2.show("还未选择图片");
            return;
        }
        LogUtils.d(fileList.get(0).getImage());
        Bundle bundle = new Bundle();
        bundle.putString("currentId", currentId);
        NavigationKt.navigateFromActivity(this, "/operation/OperationToExcelResultActivity", bundle, false);
    }

    /**
     * Saves one picture to the gallery and reports the result from GalleryMediaSaver's return
     * value; an empty path only gives a data-error toast.
     */
    public final void saveImageFromPath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils2.show("数据异常");
            return;
        }
        if (GalleryMediaSaver.saveImageFileToGallery(this, imagePath)) {
            ToastUtils2.show("图片保存成功");
            return;
        }
        ToastUtils2.show("图片保存失败");
    }

    public final void deleteSelectedImages() {
        //删除选中的数据
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class)
                        .equalTo("id", currentId).findFirst();
                //删除文件夹
                if (allSelected) {
                    // With every page selected, the folder and its image files are removed
                    // together; the success callback reads allSelected again to close the screen.
                    TempFileUtils.deleteFoldImages(realmFoldBean);
                    realmFoldBean.deleteFromRealm();
                    return;
                }
                //删除图片
                for (RealmFileBean fileBean : fileList) {
                    if (fileBean.getSelectType() == 1) {
                        // Rows are matched by id and the inner loop stops at the first match, so
                        // each selected page removes at most one Realm row and its files.
                        for (int j = 0; j < realmFoldBean.getImages().size(); j++) {
                            if (realmFoldBean.getImages().get(j).getId().equals(fileBean.getId())) {
                                TempFileUtils.deleteFileImages(fileBean);
                                realmFoldBean.getImages().deleteFromRealm(j);
                                break;
                            }
                        }
                    }
                }
                //变更封面
                if (fileList.size() > 0 && fileList.get(0).getSelectType() == 1) {
                    // When the first page of fileList, the cover, was deleted, the newest
                    // remaining page by updateTime becomes the new cover image.
                    RealmFoldBean realmFoldBe = realm.where(RealmFoldBean.class)
                            .equalTo("id", currentId).findFirst();
                    realmFoldBe.setCoverImage(realmFoldBe.getImages().sort("updateTime", Sort.DESCENDING).get(0).getImage());
                }
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                if (allSelected) {
                    ToastHelper.showToast("文件夹已清空");
                    finish();
                } else {
                    //刷新数据
                    queryFoldData();
                }
            }
        });
    }

    /**
     * Creates a RealmWordBean with a random id inside a transaction. Type 6 maps to record type 2,
     * any other value to 1. WordLoadCallback receives the bean, title, record type and path
     * together with the records that share the title. After the commit the results page opens.
     */
    public final void saveWordToFold(String path, String title, int type) {
        RealmHelper.executeTransaction(realm -> {
            RealmWordBean bean = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
            int wordType;
            if (type == 6) {
                wordType = 2;
            } else {
                wordType = 1;
            }
            RealmBeanStoreKt.findWords(wordType, "title", title, realm,
                    new WordLoadCallback(this, bean, title, wordType, path));
        }, () -> NavigationKt.navigateFromActivity(this, "/common/DocumentResultsActivity", null, false));
    }

    /**
     * Builds a PDF from the selected pages into the document dir, named after the folder title,
     * then offers the rename popup with type 6; with no selected path it only shows a toast.
     */
    public final void exportPdf() {
        if (getSelectedPaths().size() == 0) {
            ToastUtils2.show("还未选择图片");
            return;
        }
        new PdfExportTask(this, getSelectedPaths(), FileStorage.getDocumentDir(),
                getBinding().tvName.getText().toString(),
                new ExportCallback() {
                    @Override
                    public void onFinished(boolean b, String s) {
                        hideLoading();
                        if (!b) {
                            ToastUtils2.show("制作异常，请重试");
                            return;
                        }
                        showRenameForExport(s, 6);
                    }

                    @Override
                    public void onStart() {
                        showLoading("制作中");
                    }
                }).execute(new String[0]);
    }

    /**
     * Card mode always shows the grid with the select icon hidden. Otherwise two or more items
     * show the grid; one item shows the big picture loaded by Glide; zero items also show the big
     * picture view but load nothing into it.
     */
    public final void updateListVisibility() {
        if (editType != -1) {
            getBinding().rvContent.setVisibility(View.VISIBLE);
            getBinding().imgBigPic.setVisibility(View.GONE);
            getBinding().ivSelect.setVisibility(View.INVISIBLE);
            return;
        }

        if (adapter.getItemCount() > 1) {
            getBinding().rvContent.setVisibility(View.VISIBLE);
            getBinding().imgBigPic.setVisibility(View.GONE);
            getBinding().ivSelect.setVisibility(View.VISIBLE);
        } else {
            getBinding().rvContent.setVisibility(View.INVISIBLE);
            getBinding().imgBigPic.setVisibility(View.VISIBLE);
            getBinding().ivSelect.setVisibility(View.INVISIBLE);
            if (adapter.getItemCount() == 1) {
                RealmFileBean realmFileBean = adapter.getItem(0);
                Glide.with(this)
                        .load(realmFileBean.getImage())
                        .into(getBinding().imgBigPic);
            }
        }
    }

    /**
     * 添加水印图片（无水印移除服务）
     */
    public final void saveWatermarkImage(String img, ActionCallback callback) {
        // The watermarked bitmap is written back to img's own path, replacing the file. onResult
        // runs on the io thread with that path, and onSuccess runs after the task completes.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                Bitmap bit = BitmapFactory.decodeFile(img);
                Bitmap waterBit = BitmapFactory.decodeResource(getResources(), com.elvivan.module.res.R.mipmap.ic_nwather_logo);
                // 对当前图片添加水印
                String path = BitmapUtils.saveBitmap(ImageUtils.addImageWatermark(bit, waterBit, bit.getWidth() - waterBit.getWidth() - bit.getWidth() / 20
                        , bit.getHeight() - waterBit.getHeight() - bit.getWidth() / 20, 255, true), img);
                callback.onResult(path);
                return Boolean.TRUE;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess();
            }

            @Override
            public void onFail(Throwable throwable) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Processed image paths of the pages chosen by collectImagePaths: the selection in select
     * mode, every page with an image otherwise.
     */
    public final ArrayList<String> getSelectedPaths() {
        return collectImagePaths(false);
    }

    public final void toggleSelectAll() {
        // Flips allSelected and applies it to every entry, including any without an id. Unlike
        // refreshSelectCount it does not count; the title shows the full size or 0.
        allSelected ^= true;
        getBinding().tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        for (RealmFileBean bean : fileList) {
            bean.setSelectType(allSelected ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
        getBinding().tvTitle.setText(String.format("已选择%d项", allSelected ? fileList.size() : 0));
    }

    /**
     * Copies each page's edit state into a PicEditCropBean for the editors, skipping entries
     * without an id: all pages in normal mode, only selected ones in select mode. Stored corners
     * go through parsePoints, so a malformed value yields an empty crop array.
     */
    public final ArrayList<PicEditCropBean> buildCropBeans() {
        ArrayList<PicEditCropBean> list = new ArrayList<>();
        for (RealmFileBean image : fileList) {
            if (!TextUtils.isEmpty(image.getId())) {
                if (selectMode && image.getSelectType() == 1 || !selectMode) {
                    PicEditCropBean imageBean = new PicEditCropBean();
                    imageBean.sourcePath = image.getOriginalImage();
                    imageBean.filterPath = image.getImage();
                    imageBean.gaoqingPath = image.getCutOriginalImage();
                    imageBean.degree = image.getRotateDirection();
                    imageBean.id = image.getId();
                    imageBean.newRecognizeText = image.getNewRecognizeText();
                    imageBean.picEditFilterBean.type = image.getType();
                    imageBean.picEditFilterBean.brightness = image.getBrightness();
                    imageBean.picEditFilterBean.contrast = image.getContrast();
                    imageBean.picEditFilterBean.exposure = image.getExposure();
                    imageBean.scale = image.getScale();
                    imageBean.cropPoints = parsePoints(image.getLocationPoints());
                    imageBean.sourceFilterPath = image.getSourceFilterPath();
                    imageBean.sourceTwo = image.getSourceTwo();
                    imageBean.sourceTwoFilterPath = image.getSourceTwoFilterPath();
                    imageBean.gaoqingTwoPath = image.getCutOriginalTwoImage();
                    list.add(imageBean);
                }
            }
        }
        return list;
    }

    /**
     * The popup text is only a suggestion: whatever the user submits becomes the record title,
     * while the file keeps its own name. Cancel closes the popup and leaves the exported file
     * where it was written.
     */
    public final void showRenameForExport(String ret, int type) {
        foldName = "全能扫描王CS-" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        if (renameFolderPopupSingle == null) {
            renameFolderPopupSingle = new RenameFolderXPopup(this);
        }
        renameFolderPopupSingle.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {

            @Override
            public void onSubmit(String name) {
                renameIfNeeded(ret, name, type);
            }

            @Override
            public void onCancel() {
                RenameFolderXPopup.FoldNameListener.super.onCancel();
            }
        });
        renameFolderPopupSingle.setFoldText(foldName);
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .asCustom(renameFolderPopupSingle).show();
    }

    public final void createFoldWithImages(ArrayList<String> pics) {
        // Builds an unmanaged folder with a random id, the first picture as cover and pages titled
        // "1", "2" and so on in list order, then writes it in an async transaction. pics must hold
        // at least one path.
        Realm realm = Realm.getDefaultInstance();
        RealmFoldBean foldBean = new RealmFoldBean();
        foldBean.setId(UUID.randomUUID().toString());
        foldBean.setTitle("全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        foldBean.setFolder(false);
        foldBean.setFolderType(1);
        foldBean.setCoverImage(pics.get(0));
        for (int i = 0; i < pics.size(); i++) {
            String cur = pics.get(i);
            RealmFileBean file = new RealmFileBean();
            file.setId(UUID.randomUUID().toString());
            file.setOriginalImage(cur);
            file.setImage(cur);
            file.setTitle(String.valueOf(i + 1));
            foldBean.getImages().add(file);
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(foldBean);
                // fileList is refilled in onSuccess on the main thread, before refreshList.
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // In mode 4 the loading popup stays open, the mode is reset to 0 so it runs once,
                // and long-image sharing starts straight away.
                if (mAutoType != 4) {
                    hideLoading();
                }
                currentId = foldBean.getId();
                fileList.clear();
                // The pages shown come from the unmanaged foldBean built above, not from the
                // copies stored in Realm.
                fileList.addAll(foldBean.getImages());
                refreshList();
                if (mAutoType == 4) {
                    mAutoType = 0;
                    shareLongImage(false);
                }
            }
        });
    }

    /**
     * Same five-page limit as exportLongImage, counted on the selection in select mode; the
     * stitched result is handled by the package's ExportCallback class with this activity and
     * true.
     */
    public final void shareLongImage(boolean isOnlyWx) {
        if (selectMode) {
            if (countSelected() > 5) {
                hideLoading();
                ToastUtils2.showLong("长图分享最大限制5张图");
                return;
            }
        } else if (fileList.size() > 5) {
            hideLoading();
            ToastUtils2.showLong("长图分享最大限制5张图");
            return;
        }
        new StitchImagesTask(this,
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                FileStorage.getTempFileDir(), new com.elvivan.implement_module_function.pack_document.activity.ExportCallback(this, true))
                .execute(getSelectedPaths().toArray(new String[0]));
    }

    @Override
    public void messageEventBusMain(@NonNull MessageEvent messageEvent) {
        super.messageEventBusMain(messageEvent);
        if (messageEvent.getCode() == 21) {
            getBinding().rvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().rvContent.smoothScrollToPosition(adapter.getItemCount());
                }
            }, 500L);
        } else if (messageEvent.getCode() == 22) {
            RealmHelper.executeTransaction(realm -> {
                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class)
                        .equalTo("id", currentId).findFirst();
                if (realmFoldBean == null) {
                    return;
                }
                realmFoldBean.deleteFromRealm();
            }, () -> {
                ToastHelper.showToast("文件夹已清空");
                finish();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // In select mode, back saves the dragged order and leaves select mode instead of closing
        // the screen.
        if (selectMode) {
            showLoading("正在保存数据");
            saveAndExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_select) {
            ToastUtils2.show("长按图片拖动可调整图片顺序");
            setSelectMode(true);
            itemTouchHelper.setLongPressDragEnabled(true);
            showSelectGuide();
        } else if (id == R.id.tv_cancel) {
            showLoading("正在保存数据");
            saveAndExit();
        } else if (id == R.id.tv_select_all) {
            toggleSelectAll();
        } else if (id == R.id.tv_edit) {
            LogUtils.dTag("新编辑开关", "1111", editType);
            // Normal layout opens the editor at index 0 with original paths and crop beans; card
            // mode opens the patch-work page with the card type and crop beans only.
            if (editType == -1) {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                bundle.putStringArrayList("imagePaths", collectImagePaths(true));
                bundle.putParcelableArrayList("data", buildCropBeans());
                bundle.putInt("index", 0);
                NavigationKt.navigateFromActivity(this, RoutePaths.PIC_EDIT_PAGE, bundle, false);
            } else {
                LogUtils.dTag("数据为空的", "0000", buildCropBeans().size());
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                bundle.putInt("type", editType);
                bundle.putParcelableArrayList("data", buildCropBeans());
                NavigationKt.navigateFromActivity(this, "/picedit/PatchWorkActivity", bundle, false);
            }
        } else if (id == R.id.tv_word) { // 转word
            // Non-VIP users are sent to the VIP page with a source tag; VIP users get startExport
            // in normal layout, or the Word rename popup in card mode.
            if (!AppSettings.isVip()) {
                EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Toword"));
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "order_from_docdetail");
                bundle.putString("orderFromUM", "Toword");
                NavigationKt.navigateFromActivity(this, "/common/mine/VipCenterActivity", bundle, false);
            } else if (editType == -1) {
                startExport();
            } else {
                showRenameFolderPopup(0);
            }
        } else if (id == R.id.tv_text || (id == R.id.select_tv_text && checkSelection(id))) { // 文字识别
            // The tracking event is sent before the VIP check, so VIP users are counted as well.
            // With select_tv_text the OCR page gets crop beans of the selection; with tv_text it
            // gets only the folder id.
            EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "OCR"));
            if (!AppSettings.isVip()) {
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "OCR");
                bundle.putString("orderFromUM", "OCR");
                NavigationKt.navigateFromActivity(this, "/common/mine/VipCenterActivity", bundle, false);
            } else if (id == R.id.select_tv_text) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("cropBeans", buildCropBeans());
                NavigationKt.navigateFromActivity(this, "/picedit/OcrResultActivity", bundle, false);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                NavigationKt.navigateFromActivity(this, "/picedit/OcrResultActivity", bundle, false);
            }
        } else if (id == R.id.tv_album || (id == R.id.select_tv_album && checkSelection(id))) { // 保存相册
            showLoading("");
            // Saves the selected page files to the gallery as they are, with no watermark check,
            // unlike saveImagesToAlbum.
            ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {

                @Override
                public Boolean doInBackground() throws Throwable {
                    for (String picPath : getSelectedPaths()) {
                        GalleryMediaSaver.saveImageFileToGallery(DocumentDetailActivity.this, picPath);
                    }
                    return Boolean.TRUE;
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    hideLoading();
                    ToastUtils2.show("保存到相册成功");
                }

                @Override
                public void onFail(Throwable throwable) {
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (id == R.id.tv_share || (id == R.id.select_tv_share && checkSelection(id))) {
            showShareTypePopup();
        } else if (id == R.id.select_tv_delete && checkSelection(id)) {
            // The confirm text shows the selected count, and only the confirm button runs
            // deleteSelectedImages.
            int select = countSelected();
            MessageXPopup messageXPopup = new MessageXPopup(this);
            messageXPopup.setContents("提示", "确认要删除选中的" + select + "张图片吗？", "否", "是");
            messageXPopup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
                @Override
                public void onSubmit() {
                    deleteSelectedImages();
                }

                @Override
                public void onCancel() {
                    MessageXPopup.MessageClickListener.super.onCancel();
                }
            });
            new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                    .asCustom(messageXPopup).show();
        } else if (id == R.id.add_photo) {//新增照片
            addPhoto();
        } else if (id == R.id.tv_pdf) {
            if (!AppSettings.isVip()) {
                EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Topdf"));
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "order_from_docdetail");
                bundle.putString("orderFromUM", "Topdf");
                NavigationKt.navigateFromActivity(this, "/common/mine/VipCenterActivity", bundle, false);
            } else {
                exportPdf();
            }
        } else if (id == R.id.select_yindao) {
            //选择引导
            getBinding().selectYindao.setVisibility(View.GONE);
        } else if (id == R.id.txt_new_share) {
            // Every share or save action in this sheet runs through showGMInterstitialFullAD
            // first; watermark removal instead goes to the VIP page or a reward video.
            if (bottomSharePopup == null) {
                bottomSharePopup = new BottomShowXPopup(this);
                bottomSharePopup.setListener(new BottomShowXPopup.PopupActionListener() {
                    @Override
                    public void onWxSharePicLong() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                shareLongImage(true);
                            }
                        });
                    }

                    @Override
                    public void onSharePdf() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                sharePdf(false);
                            }
                        });
                    }

                    @Override
                    public void onSharePicLong() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                shareLongImage(false);
                            }
                        });
                    }

                    @Override
                    public void onSaveImagePdf() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                getBinding().tvPdf.performClick();
                            }
                        });
                    }

                    @Override
                    public void onSaveImageWord() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                // Word saving follows the layout: the convert button's click path
                                // in normal layout, the card Word path in card mode.
                                if (editType == -1) {
                                    getBinding().tvWord.performClick();
                                } else {
                                    saveCardWord();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSaveImagePic() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                saveImagesToAlbum();
                            }
                        });
                    }

                    @Override
                    public void onSaveImagePicLong() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                exportLongImage();
                            }
                        });
                    }

                    @Override
                    public void onWxSharePic() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                shareSelectedImages(true);
                            }
                        });
                    }

                    @Override
                    public void onWatermarkRemove(@NonNull ImgTextView textView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderFrom", "order_from_docdetail");
                        // The label text picks the route. While it offers membership, the VIP page
                        // opens, and on return, whatever the result, watermark removal is recorded
                        // in settings and the label switches to the ad offer; otherwise a reward
                        // video is loaded.
                        if (textView.getText().contains("开通会员移除")) {
                            NavigationKt.navigateForResult(DocumentDetailActivity.this, "/common/mine/VipCenterActivity",
                                    mStartActivityLauncher, new Function2<Integer, Intent, Unit>() {
                                        @Override
                                        public Unit invoke(Integer integer, Intent intent) {
                                            AppSettings.setWatermarkRemoved(true);
                                            textView.setText("看广告移除");
                                            ToastHelper.showToast("新人福利：可看广告去水印");
                                            return Unit.INSTANCE;
                                        }
                                    }, bundle);
                        } else {
                            showRewardVideo();
                        }
                    }

                    @Override
                    public void onWxSharePdf() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                sharePdf(true);
                            }
                        });
                    }

                    @Override
                    public void onSharePic() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                shareSelectedImages(false);
                            }
                        });
                    }

                    @Override
                    public void onWxShareWord() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                if (editType == -1) {
                                    imageToWordIntentWx();
                                } else {
                                    shareCardWordWx();
                                }
                            }
                        });
                    }

                    @Override
                    public void onShareWord() {
                        showGMInterstitialFullAD(new AdManager.SimpleCallback() {
                            @Override
                            public void onEvent() {
                                if (editType == -1) {
                                    imageToWordShare(false);
                                } else {
                                    shareMoreCardWord();
                                }
                            }
                        });
                    }
                });
            }
            new XPopup.Builder(this).asCustom(bottomSharePopup).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers the page for tracking, sets up views and runs any automatic action; the folder
        // itself is loaded by onResume.
        super.onCreate(savedInstanceState);
        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, params -> params.put("page_name", "document_detail"));
        initViews();
        handleAutoType();
    }

    @Override
    public void onResume() {
        // Reloads the folder on every resume while storage permission is granted. Without it the
        // first resume still loads once; later ones show a prompt that back and outside taps
        // cannot close, offering the app settings page or leaving the screen.
        super.onResume();
        if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            queryFoldData();
        } else if (firstResume) {
            firstResume = false;
            queryFoldData();
        } else {
            if (messagePopup == null) {
                messagePopup = new MessageXPopup(this);
                messagePopup.setMessageContent("提示");
                messagePopup.setMessageContent("请到设置-应用管理中打开存储权限");
                messagePopup.setCancelContent("拒绝");
                messagePopup.setSubmitContent("设置");
                messagePopup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
                    @Override
                    public void onSubmit() {
                        messagePopup.dismiss();
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        messagePopup.dismiss();
                        finish();
                    }
                });
            }
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(messagePopup).show();
        }
        // The share sheet is told to refresh on every resume, after VIP or ad pages may have
        // changed the watermark state.
        if (bottomSharePopup != null) {
            bottomSharePopup.refreshState();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    // Entry points of this screen's callback classes (FoldLoadTransaction, SuccessCallback, the ad,
    // export, import and Word-picker callbacks).
    public static void setImageList(DocumentDetailActivity activity, ArrayList<RealmFileBean> images) {
        // Refills the list in place instead of replacing the object, so the adapter and drag
        // helper, which hold fileList itself, see the new pages.
        activity.fileList.clear();
        activity.fileList.addAll(images);
    }

    public static void setFolderType(DocumentDetailActivity activity, int folderType) {
        // The folder's type becomes exportType, which updateConvertButton and startExport read.
        activity.exportType = folderType;
    }

    public static void setCardType(DocumentDetailActivity activity, int cardType) {
        // The card type becomes editType, which switches layout, editing and Word routes.
        activity.editType = cardType;
    }

    public static void refreshAfterSave(DocumentDetailActivity activity) {
        // Must follow setImageList so that the adapter and drag helper see the new pages before
        // the button label is updated.
        activity.refreshList();
        activity.updateConvertButton();
    }

    public static void createFoldFromImages(DocumentDetailActivity activity, ArrayList<String> images) {
        // Used by the import path; the new folder replaces currentId once its write commits.
        activity.createFoldWithImages(images);
    }

    public static void exportWithFormat(DocumentDetailActivity activity, boolean isOnlyChange, ArrayList<String> paths) {
        // Forwards a picker result to the Word conversion with the flag that chooses storing or
        // sharing.
        activity.convertToWordAndShare(isOnlyChange, paths);
    }

    public static void exportWordFiles(DocumentDetailActivity activity, ArrayList<String> paths) {
        activity.convertToWordShare(paths);
    }

    public static void showLoading(DocumentDetailActivity activity, String message, boolean cancelable) {
        activity.showLoadingPopup(message, cancelable);
    }

    public static void showLoadingDialog(DocumentDetailActivity activity, String message, boolean cancelable) {
        activity.showLoadingPopup(message, cancelable);
    }

    public static boolean isWatermarkRemoved(DocumentDetailActivity activity) {
        // Reports only the reward flag; VIP status is read separately where the watermark is
        // decided.
        return activity.rewardWatched;
    }

    public static void onRewardEarned(DocumentDetailActivity activity, boolean rewardVerify) {
        // Only turns the flag on: a later false leaves a true value true, and true after false
        // sets it.
        activity.rewardWatched = activity.rewardWatched || rewardVerify;
    }

    /** A user who still has the watermark gets a watermarked copy of the exported picture. */
    public static void showRewardAd(DocumentDetailActivity activity, String path, ActionCallback callback) {
        // A user who still has the watermark gets the exported picture overwritten with a
        // watermarked copy through saveWatermarkImage.
        activity.saveWatermarkImage(path, callback);
    }

    public static AdManager getAdHelper(DocumentDetailActivity activity) {
        // Returns the shared AdManager instance; the activity argument is not used.
        return AdManager.INSTANCE;
    }

    /** Ends the loading popup when an ad, import or export step is over. */
    public static void hideProgress(DocumentDetailActivity activity) {
        activity.hideLoading();
    }

    public static void onAdShown(DocumentDetailActivity activity) {
        // Each of these ad and export notifications ends the same way, by closing the loading
        // popup through hideProgress.
        hideProgress(activity);
    }

    public static void onAdFailed(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void onVideoFailed(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void onInterstitialClosed(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void dismissLoadingAfterShare(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void finishExport(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void onExportFinished(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    public static void onExportFailed(DocumentDetailActivity activity) {
        hideProgress(activity);
    }

    /**
     * onResult receives the watermarked file's path on the io thread; onSuccess follows on
     * completion of that work, where the caller closes its popup and shows its toast.
     */
    public interface ActionCallback {

        void onSuccess();

        void onResult(String path);
    }
}
