/*
 * Lets the user rotate and crop each picked image before counting, then opens the count result
 * screen. In normal mode, onCreate checks the injected image paths, builds the pager, fetches
 * count templates for the selection popup and loads every image into a PicEditCropBean off the
 * main thread; in teach mode it shows only the demo image. The current page index, tracked from
 * pager callbacks, keys the per-page maps for rotation, scale and full-image crop corners.
 * goToResult folds these maps into the beans and sends the first bean's filtered path, with the
 * chosen template, to the result route.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.launcher.ARouter;

import lifecycle.LifecycleProvider;

import com.lxj.xpopup.enums.PopupAnimation;

import app.http.ApiClient;
import rxhttp.wrapper.param.RxHttpResponse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.ActivityPicEditCountBinding;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumDemoBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.widget.CropImageView;
import com.elvivan.module.common.widget.dialog.SelectCountObjBubbleXpopup;

import injection.countactivity.PicEditCountBaseActivity;

import app.settings.AppSettings;
import app.settings.BitmapLoader;
import app.settings.ImageCompressor;
import app.settings.RxTimer;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SizeUtils;

import toast.ToastUtils2;

import aspect.TraceAnnotation;


import imageloader.ImageLoader;
import com.lxj.xpopup.XPopup;

@Route(path = "/autocount/PicEditCountActivity")
@Keep
public class PicEditCountActivity extends PicEditCountBaseActivity<ActivityPicEditCountBinding> {

    /**
     * Created in initView, which runs before loadCropBeans, so the adapter exists when the loaded
     * list arrives.
     */
    public PicEditViewPagerAdapter adapter;
    @Autowired(name = "imagePaths")
    @Deprecated
    public ArrayList<String> mImagePaths;
    @Autowired(name = "countNumBean")
    @Deprecated
    public CountNumItemBean countNumBean;
    @Autowired(name = "countNumDemoBean")
    @Deprecated
    public CountNumDemoBean demoBean;
    @Autowired(name = "isTeach")
    @Deprecated
    public boolean isTeach;

    /**
     * Passed to the compressor together with targetHeight, with height as the first size argument.
     */
    public int targetWidth =  2400;
    public int targetHeight =1920;
    public int currentIndex = 0;
    /**
     * Keyed by page index; keeps each page's full-image corners so toggleAutoCrop can restore them
     * after an auto crop.
     */
    public Map<Integer, Point[]> cropPointsMap = new HashMap<>();

    public ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();

    public ArrayList<CountNumBean> countNumList = new ArrayList<>();

    /**
     * Next key for cropPointsMap; map runs one item at a time, so key 0 is the first path, key 1
     * the second, and so on.
     */
    public int processedCount = 0;

    /**
     * Rotation per page, written only when a rotation animation ends; for a page with no entry,
     * rotateCurrent falls back to the bean's degree and goToResult to 0.
     */
    public Map<Integer, Integer> degreeMap = new HashMap<>();
    /**
     * Last scale applied per page, compared in rotateCurrent to decide whether the next turn
     * scales up or back to 1.
     */
    public Map<Integer, Float> scaleMap = new HashMap<>();

    public SelectCountObjBubbleXpopup selectPopup;
    /**
     * True while a rotation animation runs; rotate clicks during that time are dropped.
     */
    public boolean isProcessing = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Teach mode skips the path check because it shows the demo image rather than the pager
        // pages.
        if (!isTeach) {
            if (mImagePaths == null || mImagePaths.size() == 0) {
                ToastUtils2.showShort("数据异常");
                finish();
                return;
            }
        }
        // initView runs in both modes and reads countNumBean.title, so the injected template must
        // be present.
        initView();

        if (isTeach) {
            binding.groupTourist.setVisibility(View.GONE);
            binding.topSelectView.setVisibility(View.INVISIBLE);
            ImageLoader.with(this).load(demoBean.getTrue_image()).into(binding.cropImage);
        } else {
            binding.cropImage.setVisibility(View.GONE);
            loadTemplateList();
            loadCropBeans();
        }
    }

    public final void loadTemplateList() {
        RxHttpResponse.asResponseList(ApiClient.request("/index/Statisticalquantity/templateCategorylList"), CountNumBean.class)
                .to(LifecycleProvider.scopeProvider(this))
                .subscribe(new Consumer<List<CountNumBean>>() {
                    @Override
                    public void accept(List<CountNumBean> list) throws Throwable {
                        // Replaces rather than appends, so a repeated load leaves no duplicates;
                        // the popup is built only after this list arrives, so showAutoCountDialog
                        // does nothing before then.
                        countNumList.clear();
                        countNumList.addAll(list);
                        initBubblePopup();
                    }
                }, PicEditCountActivity::onError);
    }

    // Request errors are ignored.
    public static void onError(Throwable throwable) throws Throwable {
    }

    public final void loadCropBeans() {
        showLoading("");
        // toList emits once, after every path has been compressed and loaded. The adapter
        // therefore gets all pages together, and the loading view is hidden on success or error.
        Observable.fromIterable(mImagePaths)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, PicEditCropBean>() {
                    @Override
                    public PicEditCropBean apply(String s) throws Throwable {
                        // Each image is compressed first, and the bean keeps the compressed path
                        // rather than the picked one.
                        String path = ImageCompressor.compressImageWithSize(PicEditCountActivity.this, s,  targetHeight, targetWidth);

                        Bitmap bitmap = BitmapLoader.loadBitmap(PicEditCountActivity.this, path);
                        int sourceWidth = bitmap.getWidth();
                        int sourceHeight = bitmap.getHeight();
                        // Default crop covers the whole image
                        Point[] cropPoints = new Point[4];
                        // Corners run clockwise from top-left; for a 2400 by 1800 image they are
                        // (0,0), (2400,0), (2400,1800), (0,1800).
                        cropPoints[0] = new Point(0, 0);
                        cropPoints[1] = new Point(sourceWidth, 0);
                        cropPoints[2] = new Point(sourceWidth, sourceHeight);
                        cropPoints[3] = new Point(0, sourceHeight);

                        PicEditCropBean bean = new PicEditCropBean();
                        bean.cropPoints = cropPoints;
                        bean.sourcePath = path;
                        bean.sourceBitmap = bitmap;

                        // Stored under the image's position so the full-image corners can be
                        // restored for that page later.
                        cropPointsMap.put(processedCount, cropPoints);
                        processedCount++;

                        return bean;
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PicEditCropBean>>() {
                    @Override
                    public void accept(List<PicEditCropBean> list) throws Throwable {
                        hideLoading();
                        cropBeans.clear();
                        cropBeans.addAll(list);
                        adapter.setList(cropBeans);
                    }
                }, throwable -> hideLoading());
    }

    private void applyCountNumItem(CountNumItemBean bean) {
        this.countNumBean = bean;
        binding.tvName.setText(bean.title);
    }

    public final void initBubblePopup() {
        selectPopup = new SelectCountObjBubbleXpopup(this);
        selectPopup.setData(countNumList);
        selectPopup.setListener((bean) -> applyCountNumItem(bean));
    }

    public final void initView() {
        setClickListeners(binding.turnLeft, binding.auto, binding.nextStep, binding.turnRight, binding.takePhoto, binding.tvName, binding.consName, binding.tvName);
        adapter = new PicEditViewPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every per-page action reads this index, so it must follow the visible page.
                currentIndex = position;
            }
        });
        increaseTouchSlop();
        // A template picked in the popup later replaces this title through applyCountNumItem.
        binding.tvName.setText(countNumBean.title);
    }

    public final void updateAutoButton(boolean selected) {
        if (selected) {
            binding.auto.setText(getString(R.string.all_part));
            binding.auto.setSelected(true);
        } else {
            binding.auto.setText(getString(R.string.auto));
            binding.auto.setSelected(false);
        }
    }

    // Multiplies the touch slop of the ViewPager2's inner RecyclerView by 7 via reflection.
    public final void increaseTouchSlop() {
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerViewField.get(binding.viewPager);
            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(recyclerView);
            // For example, a slop of 16 px becomes 112 px, so a drag must travel much further
            // before the pager treats it as a swipe; if either field lookup fails, the catch below
            // leaves the default slop.
            mTouchSlopField.set(recyclerView, mTouchSlop * 7);
            com.blankj.utilcode.util.LogUtils.d("touslop:" + mTouchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TraceAnnotation
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_step) {
            if (isTeach) {
                // In teach mode the loading popup stays up for 2000 ms before moving on; in normal
                // mode the result opens at once.
                showLoadingPopup("", false);
                RxTimer.startTimer(2000L, (timer) -> {
                    hideLoading();
                    goToResult();
                });
            } else {
                goToResult();
            }
        } else if (v.getId() == R.id.auto) {
            toggleAutoCrop();
        } else if (v.getId() == R.id.turn_left) {
            rotateCurrent(-90);
        } else if (v.getId() == R.id.turn_right) {
            rotateCurrent(90);
        } else if (v.getId() == R.id.takephoto) {
            // Closes this screen so the user returns to the previous screen to take another photo.
            finish();
        } else if (v.getId() == R.id.tv_name) {
            showAutoCountDialog();
        }

    }

    public final void showAutoCountDialog() {
        // Null until the template list has loaded and initBubblePopup has run.
        if (selectPopup == null) {
            return;
        }
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .dismissOnTouchOutside(true)
                .atView(binding.topSelectView)
                .hasShadowBg(true)
                .maxHeight(SizeUtils.dp2px(323f))
                .hasStatusBar(Boolean.FALSE)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(selectPopup)
                .show();
    }

    @TraceAnnotation
    public final void jumpMemberCenter() {
        IFunctionService service = (IFunctionService) ARouter.getInstance().build("/common/FunctionServiceImpl").navigation(this);
        Bundle bundle = new Bundle();
        bundle.putString("orderFrom", "counting");
        // The result page is opened only after the page launched here returns RESULT_OK; any other
        // result leaves the user on this screen.
        service.launchPage(this, bundle, mStartActivityLauncher, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() != RESULT_OK) {
                    return;
                }
                goToResult();
            }
        });
    }

    public final void rotateCurrent(int step) {
        if (isProcessing) {
            return;
        }
        float scale = 1f;
        // Screen ratio 351 / 463 is about 0.758; a landscape source uses its inverse, about 1.319,
        // and a portrait source uses 0.758 itself.
        float screenWidth = 351f;
        float screenHeight = 463f;
        float screenRatio = screenWidth / screenHeight;
        PicEditCropBean bean = adapter.getData().get(currentIndex);
        Bitmap bitmap = BitmapLoader.loadBitmap(this, bean.sourcePath);
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        float sourceRatio = sourceWidth > sourceHeight ? (1 / screenRatio) : screenRatio;
        // Only the dimensions were needed, so the freshly loaded bitmap is released at once.
        bitmap.recycle();
        float beanScaleRatio = bean.scale;
        int beanDegree = bean.degree;
        // The scale alternates between turns: a landscape page with stored scale 1 gets 1.319 on
        // its first turn, and on the next turn the stored 1.319 equals sourceRatio, so the scale
        // goes back to 1, matching the orientation change every 90 degrees.
        if (sourceRatio != (scaleMap.containsKey(currentIndex) ? scaleMap.get(currentIndex) : beanScaleRatio)) {
            scale = sourceRatio;
        }
        isProcessing = true;
        // Angles add up without wrapping: two right turns from 0 give 180, and one left turn from
        // 0 gives -90.
        int targetDegree = (degreeMap.containsKey(currentIndex) ? degreeMap.get(currentIndex) : beanDegree) + step;
        CropImageView cropImageView = (CropImageView) adapter.getViewByPosition(currentIndex, R.id.cropimage);

        float finalScale = scale;
        cropImageView.animate().scaleX(scale).scaleY(scale).rotation(targetDegree).setDuration(500L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The adapter keeps its own copies of the degree and scale maps, updated
                        // here together with the activity's maps.
                        degreeMap.put(currentIndex, targetDegree);
                        adapter.degreeMap.put(currentIndex, targetDegree);
                        scaleMap.put(currentIndex, finalScale);
                        adapter.scaleMap.put(currentIndex, finalScale);
                        isProcessing = false;
                    }
                }).start();
    }

    public final void toggleAutoCrop() {
        CropImageView cropImageView = (CropImageView) adapter.getViewByPosition(currentIndex, R.id.cropimage);
        PicEditCropBean bean = adapter.getData().get(currentIndex);
        boolean selected;
        // isAllPart true means an auto crop is active, so this switches back to the saved
        // full-image corners; otherwise autoCrop runs and its corners are stored on the bean.
        if (bean.isAllPart) {
            selected = false;
            Point[] cropPoint = cropPointsMap.get(currentIndex);
            cropImageView.setCropPoints(cropPoint);
            bean.cropPoints = cropPoint;
        } else {
            selected = true;
            cropImageView.autoCrop();
            bean.cropPoints = cropImageView.getCropPoints();
        }
        updateAutoButton(selected);
        // Setting the flag after the branch makes the next click take the opposite branch.
        bean.isAllPart = selected;
    }

    public final void goToResult() {
        ArrayList<PicEditCropBean> pics = new ArrayList<>();
        String filterA = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            PicEditCropBean bean = adapter.getData().get(i);
            // Pages never rotated get 0 here, not the bean's earlier degree.
            bean.degree = degreeMap.containsKey(i) ? degreeMap.get(i) : 0;
            bean.isCropChange = true;
            bean.picEditFilterBean.isChangeFilter = true;
            CropImageView view = (CropImageView) adapter.getViewByPosition(i, R.id.cropimage);
            // A page whose view is not currently bound is added unchanged, keeping its previous
            // filterPath.
            if (view == null) {
                pics.add(bean);
                continue;
            }
            // Only pages with a bound crop view get a fresh crop file path.
            filterA = bean.getCropFilePath(this);
            bean.filterPath = filterA;
            pics.add(bean);
        }

        if (isTeach || AppSettings.isVip()) {
            Bundle bundle = new Bundle();
            // Only the first page's path is sent; when there are no pages, an empty string is sent
            // instead.
            bundle.putString("filePath", pics.size() > 0 ? pics.get(0).filterPath : "");
            bundle.putSerializable("countNumBean", countNumBean);
            bundle.putSerializable("countNumDemoBean", demoBean);
            bundle.putBoolean("isFromModel", isTeach);
            startActivityWithFinish("/autocount/CountResultActivity2", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", pics.size() > 0 ? pics.get(0).filterPath : "");
            bundle.putSerializable("countNumBean", countNumBean);
            bundle.putSerializable("countNumDemoBean", demoBean);
            // isFromModel carries the teach flag, so the result screen can tell a demo run from a
            // normal count.
            bundle.putBoolean("isFromModel", isTeach);
            startActivityWithFinish("/autocount/CountResultActivity2", bundle);
        }
    }
}
