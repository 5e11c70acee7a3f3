/*
 * Shows recognized text for one or more cropped page images and lets the user review, copy, export
 * and save it. Each page is recognized through the presenter, and its parsed result is cached
 * under its page index. The screen then renders either as editable line text with line boxes drawn
 * over the image (text mode) or as tappable character and word tokens (select mode). The value of
 * currentPage and mMode decide what every render step (loadCurrentPage, rebuildWordList,
 * drawRecognizeBoxes) reads and builds. Taps on the image toggle lines, and cursor moves in the
 * edit box pan the image to the matching line. Saving writes the pages and their recognition JSON
 * to Realm in one of three ways before returning to the main screen.
 */
package com.elvivan.ocr.pack_ocr.activity;

import javax.inject.Inject;
import contract.OcrContract;
import presenter2.OcrPresenter;
import app.helper.ImageToWordConverter;
import app.helper.ConvertHelper;
import app.helper.DocScanHelper;
import app.helper.StoragePaths;
import app.aop.GoToMember;
import doc.convert.ExportCallbacks.ConvertCallback;
import app.db.realm.RealmTransactions;
import imageloader.ImageLoader;
import app.shared.image.ResourcesKt;
import toast.ToastUtils2;
import app.util.InputValidatorsKt;
import doc.convert.TextFileTask;
import doc.convert.TextToPdfTask;
import doc.convert.WordExportTask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dylanc.tracker.Tracker;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.lib_pdf.model.TextToWordOptions;
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.EditTextSelectable;
import com.elvivan.ocr.R;
import com.elvivan.ocr.bean.OCRSelectModeWordBean;
import com.elvivan.ocr.bean.OCRTextModeWordBean;
import com.elvivan.ocr.databinding.ActivityOcrBinding;
import com.elvivan.ocr.dialog.OcrOutputXPopup;
import com.elvivan.ocr.widget.CustomSelectTextView;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.utils.DateUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import util.ColorResolver;

import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import com.lxj.xpopup.XPopup;
import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/ocr/OCRActivity")
@AndroidEntryPoint
public class OCRActivity extends Hilt_OCRActivity<ActivityOcrBinding, OcrContract.View, OcrPresenter> implements OcrContract.View {
    /**
     * Values of mMode. TEXT_MODE shows the edit box and draws line boxes on the image. SELECT_MODE
     * shows the token view and skips box drawing.
     */
    public static final int TEXT_MODE = 0;
    public static final int SELECT_MODE = 1;
    /**
     * Per-page edit data, indexed in step with mImagePaths. restoreRecognizeResults and both
     * record-building methods walk this list and read mImagePaths at the same index, so every
     * index here must also exist there.
     */
    @Autowired(name = "data")
    ArrayList<PicEditCropBean> mSourceData;
    /**
     * Processed image file for each page. A null or empty list closes the screen in both onCreate
     * and onNewIntent before any view is wired.
     */
    @Inject
    @Autowired(name = "imagePaths")
    ArrayList<String> mImagePaths;
    @Autowired(name = "mode")
    int mMode = TEXT_MODE;
    /**
     * Together with currentId, this selects the save branch in saveRecord: the value 1 with a
     * non-empty id updates the existing record in place.
     */
    @Inject
    @Autowired(name = "fromType")
    int fromType;
    /**
     * When true, the completion image is shown, and the re-recognize buttons skip the presenter
     * and show a success message after a 2 s delay. The flag is also passed on to the main screen.
     */
    @Autowired(name = "isFirstExper")
    public boolean isFirstExper = false;
    /**
     * Zero-based page index into mImagePaths and the key into both result maps. The previous and
     * next buttons clamp it to the range 0 to size - 1.
     */
    private int currentPage = 0;
    /**
     * Parsed recognition result per page index. A missing key means the page has not been
     * recognized, and loadCurrentPage then asks the presenter for it. onClick also refuses page
     * actions for that page.
     */
    private Map<Integer, OCRTextModeWordBean> textModeResults = new HashMap<>();
    /**
     * Token lists built by rebuildWordList in select mode, keyed by page. Only pages that have
     * been rendered in select mode have an entry. The token listener, select-all and copy all read
     * the current page's list.
     */
    private Map<Integer, ArrayList<OCRSelectModeWordBean>> selectModeResults = new HashMap<>();
    /**
     * Receives the image view's zoom and pan before a new bitmap is set, so that
     * drawRecognizeBoxes(true) can put it back.
     */
    Matrix suppMatrix = new Matrix();
    /**
     * Shared across all pages. While it is true, rebuildWordList marks every line of the page
     * selected before it collects the text.
     */
    boolean allSelected = true;
    /**
     * Becomes true once the banner's close button is tapped, so switching back to text mode no
     * longer shows the banner.
     */
    private boolean descriptionClosed = false;
    /**
     * Pixel size of the last bitmap decoded in text mode. mapRectToDisplay uses it to scale
     * recognized coordinates to view coordinates.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Y of the last ACTION_DOWN on the drag handle. Each move event measures its offset from this
     * point.
     */
    float start_down = 0;
    /**
     * Text of the selected, visible lines, rebuilt in text mode by rebuildWordList.
     */
    ArrayList<String> selected_rows = new ArrayList<>();
    /**
     * Text that text mode puts in the edit box: each selected, visible line followed by a newline.
     */
    String mCurrentAllWords = "";
    /**
     * Created on first use by showOutputMenu and reused after that.
     */
    OcrOutputXPopup outputPopup;
    /**
     * Realm record id to update or add to. When it is empty, a new record is created.
     * createRecordInRealm, and saveAsNewRecordInRealm for folders, overwrite it with the new
     * record's id, which navigateToMain then passes on.
     */
    @Inject
    @Autowired(name = "currentId")
    String currentId;
    /**
     * Set when a tap toggles a line. The setText that follows in rebuildWordList moves the edit
     * box selection, and this flag makes handleEditSelectionChanged ignore that one change instead
     * of panning the image.
     */
    boolean skip_editSelect_changeLoaction=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Page tracking: this node carries page_name set to page_from, and the callback fills
        // page_name with ocr for tracked events.
        Map params = new HashMap<>();
        params.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, params, trackParams -> {
            trackParams.put("page_name", "ocr");
        });


        // Without images there is nothing to recognize, so the screen closes before initView wires
        // anything.
        if (mImagePaths == null || mImagePaths.size() == 0) {
            showError("数据异常，请稍后重试");
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The image paths and page data are replaced here, and currentPage and the cached results
        // are reset.
        mImagePaths = intent.getStringArrayListExtra("imagePaths");
        mSourceData = (ArrayList<PicEditCropBean>) intent.getSerializableExtra("data");
        currentPage = 0;
        textModeResults.clear();
        selectModeResults.clear();
        if (mImagePaths == null || mImagePaths.size() == 0) {
            showError("数据异常，请稍后重试");
            finish();
            return;
        }
        // initView runs again on the same binding. It re-registers the listeners and restores
        // results from the new mSourceData. mMode, allSelected and currentId keep their previous
        // values.
        initView();
    }

    /**
     * Wires every button to onClick, sets the starting toggle states, and attaches the drag,
     * touch, keyboard, tap and selection listeners. It restores saved results last, so the first
     * page renders with all listeners in place.
     */
    private void initView() {
        setClickListeners(
                binding.backButton,
                binding.leftButton,
                binding.rightButton,
                binding.copyText,
                binding.reidentificationText,// 识别
                binding.ocrCompliteText,// 完成
                binding.desCloseImage,// 关闭
                binding.textSelected,// 全选
                binding.ocrCopyImage,
                binding.ocrReocrImage,// reocr
                binding.textMode,
                binding.selectedTextMode,
                binding.selectmodeAllSelectImage,
                binding.selectmodeAllSelectText,
                binding.selectmodeCopy,
                binding.selectmodeCopyText,
                binding.selectmodeOutputPdf,
                binding.selectmodeOutputPdfText,
                binding.selectmodeOutputWord,
                binding.selectmodeOutputWordText,
                binding.selectmodeReocr,
                binding.selectmodeReocrText,
                binding.ysText,
                binding.whText,
                binding.outputPdfText,
                binding.outputWordText,
                binding.ocrOutputWordImage,
                binding.ocrOutputPdfImage,
                binding.ocrCompliteImage
        );
        // The print and handwritten filters both start on. Restored results also get both flags
        // set true, so all lines start visible.
        binding.ysText.setSelected(true);
        binding.whText.setSelected(true);
        binding.ocrImage.setMaximumScale(2f);

        // The completion image appears only in the first-experience flow.
        binding.ocrCompliteImage.setVisibility(isFirstExper ? View.VISIBLE : View.GONE);
        ImageLoader.with(this)
                .load(com.elvivan.module.res.R.mipmap.ocr_complite_btn)
                .into(binding.ocrCompliteImage);
        // Puts the controls in the state for the incoming mode. Select-mode copy stays disabled
        // until a token is selected.
        refreshModeViews();
        setSelectButtonsEnabled(false);
        // 拖动
        binding.editMoveView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleDragEvent(event);
                return true;
            }
        });
        // Returning false leaves scrolling to the scroll view. Before that, the call lets the
        // image view's parent intercept touches again, after the zoomable image may have blocked
        // it.
        binding.ocrScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.ocrImage.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        // Keyboard height changes move the edit panel up or back down.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            adjustEditHeightForKeyboard(height);
        });
        // The page switcher is hidden for a single page. Otherwise it starts on page 1 of n with
        // Previous disabled.
        if (mImagePaths.size() == 1) {
            binding.topSelectview.setVisibility(View.GONE);
        } else {
            binding.topSelectview.setVisibility(View.VISIBLE);
            binding.leftButton.setEnabled(false);
            binding.rightButton.setEnabled(true);
            binding.imageNumText.setText("1/" + mImagePaths.size());

        }
        // Photo taps report x and y as fractions of the image from 0 to 1. selectLineAtTap scales
        // them to bitmap pixels.
        binding.ocrImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                selectLineAtTap(view, x, y);
            }
        });
        binding.editText.setSelectionChangedListener(new EditTextSelectable.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                LogUtils.d("selectionChanged  selstart:" + selStart + "  selEnd:" + selEnd);
                handleEditSelectionChanged(selStart, selEnd);
            }
        });
        binding.recyclerView.setListener(new CustomSelectTextView.SelectListener() {
            @Override
            public void onSelectStart() {
                vibrate2();
            }

            @Override
            public void onSelectChanged() {
                // Counts the selected tokens on the current page. Any selection enables copy, and
                // the label switches to the cancel text only when every token is selected. This
                // depends on selectModeResults holding the current page, which select-mode
                // rendering guarantees.
                int selectSize = 0;
                boolean enable = false;
                for (OCRSelectModeWordBean optionsBean : selectModeResults.get(currentPage)) {
                    if (optionsBean.isSelected()) {
                        selectSize++;
                        enable = true;
                    }
                }
                setSelectButtonsEnabled(enable);
                if (selectSize == selectModeResults.get(currentPage).size()) {
                    binding.selectmodeAllSelectText.setText("取消全选");
                } else {
                    binding.selectmodeAllSelectText.setText("全选");
                }
            }

            @Override
            public void onRectSelected() {
                vibrate2();
            }
        });
        // Registers the token view as the listener of the scroll container that wraps it.
        binding.scrollView.setListener(binding.recyclerView);
        // Runs after all listeners are attached, because it ends by rendering the current page.
        restoreRecognizeResults();
    }

    // 恢复识别结果
    private void restoreRecognizeResults() {
        // Parses each page's stored recognition JSON back into textModeResults under the same page
        // index. A page whose text is empty or not a JSON object gets no entry, so loadCurrentPage
        // recognizes it again. Restored results get both filter flags set true, so no lines start
        // hidden.
        Gson gson = new Gson();
        for (int i = 0; i < mSourceData.size(); i++) {
            if (!TextUtils.isEmpty(mSourceData.get(i).newRecognizeText)) {
                if (isValidJson(mSourceData.get(i).newRecognizeText)) {
                    OCRTextModeWordBean result = gson.fromJson(mSourceData.get(i).newRecognizeText,
                            new TypeToken<OCRTextModeWordBean>() {
                            }.getType());
                    result.setHwSelected(true);
                    result.setYsSelected(true);
                    textModeResults.put(i, result);
                }
            }
        }
        // 执行当前页数据
        loadCurrentPage();
    }

    // 验证是否为合法JSON
    private boolean isValidJson(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Maps a tap to bitmap pixels and toggles the first line whose polygon contains that point.
     * For example, x = 0.5 and y = 0.25 on an 800 × 1200 bitmap give (400, 300). The drawable read
     * here is the bitmap with boxes that drawRecognizeBoxes set, which has the page's own size.
     */
    private void selectLineAtTap(ImageView view, float x, float y) {
        Bitmap bm = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int bm_width = bm.getWidth();
        int bm_height = bm.getHeight();
        int tap_x = (int) (bm_width * x);
        int tap_y = (int) (bm_height * y);

        // 跨端左上为00   右下 是11
        LogUtils.d("onPhotoTap tap_x:" + tap_x + " tap_y:" + tap_y + "  bm_width:" + bm_width + "  bm_height:" + bm_height);
        // Requires a cached result for the page. Each position list holds four corner points as
        // x0, y0, x1, y1, x2, y2, x3, y3.
        OCRTextModeWordBean singleBean = textModeResults.get(currentPage);
        for (int j = 0; j < singleBean.getLines().size(); j++) {
            OCRTextModeWordBean.LinesBean linesBeans = singleBean.getLines().get(j);
            // 点击区域区分 - 左上 左下  右上  右下
            RectF rectF = new RectF();
            Path path = new Path();
            path.moveTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));
            path.lineTo(linesBeans.getPosition().get(2), linesBeans.getPosition().get(3));
            path.lineTo(linesBeans.getPosition().get(4), linesBeans.getPosition().get(5));
            path.lineTo(linesBeans.getPosition().get(6), linesBeans.getPosition().get(7));
            path.lineTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));
            // The path is closed back to the first corner, and its bounds are then used as the
            // clip for the Region. setPath keeps only the pixels inside the quadrilateral, so taps
            // in the corners of the bounding box but outside a slanted line do not count.
            path.computeBounds(rectF, true);

            Region region = new Region();
            Region clip = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            region.setPath(path, clip);
            if (region.contains(tap_x, tap_y)) {
                vibrate2();
                // Suppresses the selection change that rebuilding the edit text is about to cause.
                skip_editSelect_changeLoaction=true;
                // Toggles the line. Deselecting also clears allSelected, because otherwise
                // rebuildWordList would mark every line selected again right away. Selecting does
                // not set the flag; rebuildWordList raises it when all lines end up selected.
                if (linesBeans.isSelected == 0) {
                    linesBeans.isSelected = 1;
                } else {
                    linesBeans.isSelected = 0;
                    allSelected = false;
                    binding.textSelected.setText(getString(com.elvivan.module.common.R.string.all_select));
                }
                // Puts back the same object already stored under this key. The toggle has already
                // changed it in place.
                textModeResults.put(currentPage, singleBean);

                // 重新渲染EditText
                rebuildWordList();
                // Passing true keeps the user's current zoom and pan while the new bitmap replaces
                // the old one.
                drawRecognizeBoxes(true);
                // Only the first matching line is toggled, even when polygons overlap.
                break;
            }
        }
    }

    /**
     * While the keyboard is open, the edit panel's bottom margin becomes the keyboard height minus
     * the dp_85 dimension. For example, a 900 px keyboard and 255 px for dp_85 give a 645 px
     * margin. A keyboard shorter than that dimension gives a negative margin. Height 0 means the
     * keyboard closed, and the margin returns to 0.
     */
    private void adjustEditHeightForKeyboard(int height) {
        if (height > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.editLayout.getLayoutParams();
            layoutParams.bottomMargin = (int) (height - getResources().getDimension(me.charity.core.R.dimen.dp_85));
            binding.editLayout.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.editLayout.getLayoutParams();
            layoutParams.bottomMargin = 0;
            binding.editLayout.setLayoutParams(layoutParams);
        }
    }

    // 拖动调整编辑区高度
    private void handleDragEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            start_down = event.getY();
            LogUtils.d("start_down:" + start_down);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float y = event.getY();
            float offset = start_down - y;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.editLayout.getLayoutParams();
            // Upper bound is the space between the bottom bar and the description banner. When the
            // banner is gone, it is the space between the bottom bar and the top bar.
            float maxHeight = binding.bottomView.getTop() - binding.topDesView.getBottom();
            if (binding.topDesView.getVisibility() == View.GONE) {
                maxHeight = binding.bottomView.getTop() - binding.topview.getBottom();
            }
            float minHeight = ResourcesKt.getContextDimension(this, me.charity.core.R.dimen.dp_141);
            float newHeight = layoutParams.height + offset;
            // Both bounds are strict. A height at or outside them is ignored and the previous
            // height stays, although the layout params are still applied.
            if (newHeight > minHeight && newHeight < maxHeight) {
                layoutParams.height = (int) newHeight;
            }
            LogUtils.d("y:" + y + "  height:" + offset + " _height:" + newHeight + " dh:" + maxHeight);
            binding.editLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Plays a single pulse, 10 ms off and then 60 ms on, with repeat index -1 meaning no repeat.
     * The API depends on the SDK level: VibrationEffect on the Vibrator for 26 to 30,
     * VibratorManager from 31, and the long[] pattern call below 26. The hasVibrator check skips
     * devices without a motor.
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                VibrationEffect vibrationEffect = VibrationEffect.createWaveform(new long[]{10, 60}, -1);
                vibrator.vibrate(vibrationEffect);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31, the manager plays the same effect on all of the device's vibrators
                // at once.
                VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                VibrationEffect vibrationEffect = VibrationEffect.createWaveform(new long[]{10, 60}, -1);
                vibratorManager.vibrate(CombinedVibration.createParallel(vibrationEffect));
            } else {
                long[] pattern = {10, 60};
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    @Override
    public void onRecognizeFailed() {
        // The loading indicator stays up until one of the recognition callbacks hides it, so a
        // failure must also hide it.
        hideLoading();
        showError("文字识别失败，请稍后重试");
    }

    @Override
    public void onRecognizeResult(OCRTextModeWordBean result) {
        if (result == null) {
            hideLoading();
            showError("数据异常，请稍后重试");
            return;
        }
        // Tags the result with the current page's source id. updateRecognizeTextInRealm later
        // matches that id against stored images to know where to write the text.
        result.setId(mSourceData.get(currentPage).id);
        textModeResults.put(currentPage, result);
        // 执行当前页数据
        loadCurrentPage();
    }

    /**
     * Clears the text and the image first, so a page without a result shows empty while
     * recognition runs. If there is no result, it asks the presenter. The answer comes back
     * through onRecognizeResult, which caches it and calls this method again, this time taking the
     * render path.
     */
    private void loadCurrentPage() {
        binding.editText.setText("");
        binding.ocrImage.setImageBitmap(null);
        if (!textModeResults.containsKey(currentPage)) {
            hideLoading();
            // 当前页没有结果时重新识别
            String temp = mImagePaths.get(currentPage);
            mPresenter.recognize(temp);
            return;
        }
        rebuildWordList();
        drawRecognizeBoxes(false);
    }

    /**
     * Rebuilds the current page's display from its cached result according to mMode. Select mode
     * splits the visible lines into tokens for the token view. Text mode joins the selected,
     * visible lines into the edit box. The current page must have a result.
     */
    private void rebuildWordList() {
        selected_rows.clear();
        mCurrentAllWords = "";
        OCRTextModeWordBean singleBean = textModeResults.get(currentPage);
        if (mMode == SELECT_MODE) {
            ArrayList<OCRSelectModeWordBean> selectWords = new ArrayList<>();
            // Counts tokens across all lines of the page. Merged letters and digits skip the
            // increment, so index always equals the list position of the next new token, and index
            // - 1 is the last token.
            int index = 0;
            for (int j = 0; j < singleBean.getLines().size(); j++) {
                OCRTextModeWordBean.LinesBean linesBeans = singleBean.getLines().get(j);
                // 过滤未勾选的手写体/印刷体
                if (linesBeans.getHandwritten() == 1 && !singleBean.isHwSelected()
                        || (linesBeans.getHandwritten() == 0 && !singleBean.isYsSelected())) {
                    continue;
                }

                // 检查是否是中文或英文字符
                StringBuilder allString = new StringBuilder(linesBeans.getText());
                // Walks the line one UTF-16 char at a time. Each branch below either starts a new
                // token or appends to the previous one.
                for (int i = 0; i < allString.length(); ) {
                    // 一个单位跳动位数
                    int jumpStep = 1;
                    // 取出单个字符
                    String spwords = allString.substring(i, i + 1);
                    // Each Chinese character is its own token. Its id is the char offset within
                    // the line and its cid is the line index. buildSelectedText uses both to
                    // rebuild spacing.
                    if (InputValidatorsKt.isChinese(this, spwords)) {
                        OCRSelectModeWordBean wordBean = new OCRSelectModeWordBean();
                        wordBean.setIndex(index);
                        wordBean.setWord(spwords);
                        wordBean.setId(i);// 第几个字符
                        wordBean.setCid(j);// 第几行
                        wordBean.setType(OCRSelectModeWordBean.Companion.getTYPE_CHINESE());
                        selectWords.add(wordBean);
                    } else if (InputValidatorsKt.isAlphabetic(this, spwords)) {
                        // 是否需要连成一个英文单词
                        if (index > 0 && i > 0 && InputValidatorsKt.isAlphabetic(this, selectWords.get(index - 1).getWord())) {
                            OCRSelectModeWordBean lastWord = selectWords.get(index - 1);
                            lastWord.setWord(lastWord.getWord() + spwords);
                            // A merged char moves i on without creating a token, so index is not
                            // incremented.
                            i += jumpStep;
                            continue;
                        } else {
                            OCRSelectModeWordBean wordBean = new OCRSelectModeWordBean();
                            wordBean.setIndex(index);
                            wordBean.setWord(spwords);
                            wordBean.setId(i);// 第几个字符
                            wordBean.setCid(j);// 第几行
                            wordBean.setType(OCRSelectModeWordBean.Companion.getTYPE_EN());
                            selectWords.add(wordBean);
                        }
                    } else if (InputValidatorsKt.isNumeric(this, spwords)) {
                        // 是否需要连成一个数字
                        if (index > 0 && i > 0 && InputValidatorsKt.isNumeric(this, selectWords.get(index - 1).getWord())) {
                            OCRSelectModeWordBean lastWord = selectWords.get(index - 1);
                            lastWord.setWord(lastWord.getWord() + spwords);
                            i += jumpStep;
                            continue;
                        } else {
                            OCRSelectModeWordBean wordBean = new OCRSelectModeWordBean();
                            wordBean.setIndex(index);
                            wordBean.setWord(spwords);
                            wordBean.setId(i);// 第几个字符
                            wordBean.setCid(j);// 第几行
                            wordBean.setType(OCRSelectModeWordBean.Companion.getTYPE_NUMBER());
                            selectWords.add(wordBean);
                        }
                    } else {
                        OCRSelectModeWordBean wordBean = new OCRSelectModeWordBean();
                        wordBean.setIndex(index);
                        wordBean.setWord(spwords);
                        wordBean.setId(i);// 第几个字符
                        wordBean.setCid(j);// 第几行
                        // A single space becomes its own TYPE_EMPTY token. Any other char becomes
                        // a TYPE_OTHER token, and neither kind is merged.
                        if (spwords.equals(" ")) {
                            wordBean.setType(OCRSelectModeWordBean.Companion.getTYPE_EMPTY());
                        } else {
                            wordBean.setType(OCRSelectModeWordBean.Companion.getTYPE_OTHER());
                        }
                        selectWords.add(wordBean);
                    }
                    i += jumpStep;
                    index++;
                }
            }
            // New token objects replace any earlier list for this page, so selections made on an
            // earlier build are not carried over.
            selectModeResults.put(currentPage, selectWords);
            binding.recyclerView.setDatas(selectWords);
        } else {
            int selectsize = 0;
            for (int i = 0; i < singleBean.getLines().size(); i++) {
                OCRTextModeWordBean.LinesBean linesBeans = singleBean.getLines().get(i);
                // Marks the line selected before the filter check, so lines that are currently
                // hidden also become selected.
                if (allSelected) {
                    linesBeans.isSelected = 1;
                }
                // 过滤未勾选的手写体/印刷体
                if (linesBeans.getHandwritten() == 1 && !singleBean.isHwSelected()
                        || (linesBeans.getHandwritten() == 0 && !singleBean.isYsSelected())) {
                    continue;
                } else {
                    if (linesBeans.isSelected == 1) {
                        selected_rows.add(linesBeans.getText());
                        mCurrentAllWords += (linesBeans.getText() + "\n");
                        selectsize++;
                    }
                }
            }
            // selectsize counts only selected lines that are visible, but it is compared with the
            // count of all lines. For example, with 5 lines of which 2 handwritten are hidden, it
            // reaches at most 3, so the flag and label are not switched. This branch only ever
            // raises allSelected.
            if (selectsize == singleBean.getLines().size()) {
                allSelected = true;
                binding.textSelected.setText(getString(com.elvivan.module.common.R.string.cancel_allselected));
            }
            LogUtils.d("mCurrentAllWords:" + mCurrentAllWords);
            // Setting the text moves the selection, which triggers handleEditSelectionChanged
            // unless the tap flag suppresses it.
            binding.editText.setText(mCurrentAllWords);
        }
        // Both branches end here, which also closes the loading indicator left from recognition.
        hideLoading();
    }

    /**
     * Swaps the controls shown for the current mode and sets the edit panel height: dp_322 in text
     * mode, dp_444 in select mode. In text mode, the description banner comes back unless it was
     * closed.
     */
    private void refreshModeViews() {
        if (mMode == TEXT_MODE) {
            binding.textModeGroup.setVisibility(View.VISIBLE);
            binding.selectOcrLayout.setVisibility(View.GONE);
            binding.selectedTextMode.setSelected(false);
            binding.textMode.setSelected(true);
            binding.editText.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
            binding.textModeFcLayout.setVisibility(View.VISIBLE);
            binding.bottomFunctionScrollView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.editLayout.getLayoutParams();
            layoutParams.height = (int) ResourcesKt.getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_322);
            binding.editLayout.setLayoutParams(layoutParams);
            if (!descriptionClosed) {
                binding.topDesView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.textModeGroup.setVisibility(View.GONE);
            binding.selectOcrLayout.setVisibility(View.VISIBLE);
            binding.selectedTextMode.setSelected(true);
            binding.textMode.setSelected(false);
            binding.editText.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.textModeFcLayout.setVisibility(View.GONE);
            binding.bottomFunctionScrollView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.editLayout.getLayoutParams();
            layoutParams.height = (int) ResourcesKt.getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_444);
            binding.editLayout.setLayoutParams(layoutParams);
            binding.topDesView.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes the page file again on every call and shows the plain image in ocrCopyImage. In text
     * mode it also draws each visible line onto a copy and shows that copy in ocrImage: a filled
     * shape in the selected color when selected, then a 1dp outline for every visible line.
     */
    private void drawRecognizeBoxes(boolean refresh_matrix) {
        // Guards the page index before decoding, because the file path comes from
        // mImagePaths.get(currentPage).
        if (currentPage >= mImagePaths.size()) {
            showError("数据异常，请稍后重试");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePaths.get(currentPage));
        binding.ocrCopyImage.setImageBitmap(bitmap);
        if (mMode == SELECT_MODE) {
            return;
        }
        // 根据坐标 在原图上绘制矩形框
        OCRTextModeWordBean singleBean = textModeResults.get(currentPage);
        // Records the page size that mapRectToDisplay scales against.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // Draws on an RGB_565 copy with the original bitmap painted first, so the boxes sit over
        // the page pixels and the file itself is never changed.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 0; i < singleBean.getLines().size(); i++) {
            OCRTextModeWordBean.LinesBean linesBeans = singleBean.getLines().get(i);
            // 过滤未勾选的手写体/印刷体
            if (linesBeans.getHandwritten() == 1 && !singleBean.isHwSelected() ||
                    (linesBeans.getHandwritten() == 0 && !singleBean.isYsSelected())) {
                continue;
            }
            // 绘制矩形框
            Path path = new Path();
            path.moveTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));
            path.lineTo(linesBeans.getPosition().get(2), linesBeans.getPosition().get(3));
            path.lineTo(linesBeans.getPosition().get(4), linesBeans.getPosition().get(5));
            path.lineTo(linesBeans.getPosition().get(6), linesBeans.getPosition().get(7));
            path.lineTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));

            if (linesBeans.isSelected == 1) {
                Paint selectedPath = new Paint();
                selectedPath.setColor(ColorResolver.resolveColor(com.elvivan.module.res.R.color.c_3799ff_63));
                canvas.drawPath(path, selectedPath);
            }

            Paint paint = new Paint();
            paint.setColor(ColorResolver.resolveColor(com.elvivan.module.res.R.color.c_3799FF));
            paint.setStrokeWidth(ResourcesKt.getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_1));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

        }
        // Reads the current zoom and pan before the new bitmap is set. With refresh_matrix true,
        // the matrix is applied again afterwards, so toggling a line does not move the view.
        binding.ocrImage.getAttacher().getSuppMatrix(suppMatrix);
        binding.ocrImage.setImageBitmap(newBitmap);
        if (refresh_matrix) {
            if (suppMatrix != null) {
                LogUtils.d("OCR_on_update:" + suppMatrix);
                binding.ocrImage.setDisplayMatrix(suppMatrix);
            }
        }
    }

    /**
     * Finds the whole edit-box line around the selection end, then pans the image so the first
     * recognized line that matches it sits at the center of the image area above the edit panel.
     * The outer scroll view is scrolled by the matching offset. For example, with text
     * "ab\ncd\nef" and selEnd 4, preStr "ab\nc" trims to "c" and afterStr "d\nef" trims to "d",
     * which gives "cd".
     */
    private void handleEditSelectionChanged(int selStart, int selEnd) {
        // Consumes the flag, so only the single change caused by a tap's rebuild is skipped.
        if(skip_editSelect_changeLoaction){
            skip_editSelect_changeLoaction = false;
            return;
        }
        String allStr = binding.editText.getText().toString();
        String selectStr = "";
        String preStr = allStr.substring(0, selEnd);
        String afterStr = allStr.substring(selEnd);

        int preIndex = preStr.lastIndexOf("\n");
        if (preIndex != -1) {
            preStr = preStr.substring(preIndex + 1);
        }

        int afterIndex = afterStr.indexOf("\n");
        if (afterIndex != -1) {
            afterStr = afterStr.substring(0, afterIndex);
        }
        selectStr = preStr + afterStr;
        LogUtils.d("editSelectionChanged selectStr:" + selectStr + " preStr:" + preStr + " afterStr:" + afterStr);
        // An empty line has nothing to look up, for example a cursor after the final newline.
        if (TextUtils.isEmpty(selectStr)) {
            return;
        }
        // 根据当前选择字符串去查坐标
        OCRTextModeWordBean singleBean = textModeResults.get(currentPage);
        Rect rect = new Rect();
        for (int j = 0; j < singleBean.getLines().size(); j++) {
            OCRTextModeWordBean.LinesBean linesBeans = singleBean.getLines().get(j);
            // Matching is by substring in either direction, and the first line that matches wins.
            // If the user edited the line so that nothing matches, rect stays at all zeros.
            if (linesBeans.getText().contains(selectStr) || selectStr.contains(linesBeans.getText())) {
                RectF rectF = new RectF();
                Path path = new Path();
                path.moveTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));
                path.lineTo(linesBeans.getPosition().get(2), linesBeans.getPosition().get(3));
                path.lineTo(linesBeans.getPosition().get(4), linesBeans.getPosition().get(5));
                path.lineTo(linesBeans.getPosition().get(6), linesBeans.getPosition().get(7));
                path.lineTo(linesBeans.getPosition().get(0), linesBeans.getPosition().get(1));
                path.computeBounds(rectF, true);
                rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                break;
            }
        }
        // scrollpoint is measured against the image view's window bounds without zoom. pointF is
        // measured against getDisplayRect, the drawable's current rect including zoom and pan.
        PointF scrollpoint = getScreenPointForRect(rect);
        RectF rectF = binding.ocrImage.getDisplayRect();
        RectF realRect = mapRectToDisplay(rectF, rect);
        PointF pointF = computeCenterOffset(realRect);
        LogUtils.d("changeLoaction rectF:" + rectF + " rect:" + rect + " realRect:" + realRect + " pointF:" + pointF + " scrollpoint:" + scrollpoint);
        Matrix matrix = new Matrix();
        binding.ocrImage.getSuppMatrix(matrix);
        // Adds the offset on top of the existing zoom and pan instead of replacing them.
        matrix.postTranslate(pointF.x, pointF.y);
        binding.ocrImage.setDisplayMatrix(matrix);
        // The scroll view moves by the opposite of the vertical offset computed against the
        // unzoomed view bounds.
        binding.ocrScrollView.smoothScrollBy(0, -(int) (scrollpoint.y));
    }


    /**
     * Builds the image view's bounds in window coordinates, maps the recognized rect into them as
     * if the image filled the view unzoomed, and returns the offset from that rect to the center
     * of the target area.
     */
    private PointF getScreenPointForRect(Rect rect) {
        RectF btsRect = new RectF();
        int[] location = new int[2];
        binding.ocrImage.getLocationInWindow(location);
        btsRect.left = location[0];
        btsRect.top = location[1];
        btsRect.right = btsRect.left + binding.ocrImage.getWidth();
        btsRect.bottom = btsRect.top + binding.ocrImage.getHeight();
        RectF realRect = mapRectToDisplay(btsRect, rect);
        return computeCenterOffset(realRect);
    }

    /**
     * Scales a rect in image pixels to the width and height of the given bounds, then shifts it by
     * the bounds' origin. For example, an image 1000 px wide, rect.left 250, and bounds 500 wide
     * starting at x = 20 give left = 250 / 1000 × 500 + 20 = 145.
     */
    private RectF mapRectToDisplay(RectF rectF, Rect rect) {
        RectF realRect = new RectF();
        realRect.left = ((float) rect.left) * 1f / imageWidth * rectF.width();
        realRect.right = ((float) rect.right) * 1f / imageWidth * rectF.width();
        realRect.top = ((float) rect.top) * 1f / imageHeight * rectF.height();
        realRect.bottom = ((float) rect.bottom) * 1f / imageHeight * rectF.height();
        RectF pointFRectF = new RectF();
        pointFRectF.left = realRect.left + rectF.left;
        pointFRectF.top = realRect.top + rectF.top;
        pointFRectF.right = realRect.right + rectF.left;
        pointFRectF.bottom = realRect.bottom + rectF.top;
        return pointFRectF;
    }

    /**
     * The target area is the image view's visible rect, cut off at the top of the edit panel. The
     * method returns the vector from the rect's center to that area's center. For example, area
     * top 100 and edit top 700 give a center y of 400, and a rect centered at y 550 yields y =
     * -150, a move up.
     */
    private PointF computeCenterOffset(RectF realRect) {
        Rect targetRect = new Rect();
        binding.ocrImage.getGlobalVisibleRect(targetRect);
        Rect targetRect_h = new Rect();
        binding.editLayout.getGlobalVisibleRect(targetRect_h);
        LogUtils.d("rectToCenter imageRect:" + targetRect + "  editRect:" + targetRect_h);
        int end = targetRect_h.top - targetRect.top;
        RectF editRect = new RectF();
        editRect.left = targetRect.left;
        editRect.top = targetRect.top;
        editRect.right = targetRect.right;
        editRect.bottom = editRect.top + end;
        PointF pointF = new PointF();
        pointF.x = editRect.centerX() - realRect.centerX();
        pointF.y = editRect.centerY() - realRect.centerY();
        return pointF;
    }

    // 保存到本地
    private void saveRecord() {
        RealmTransactions.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!TextUtils.isEmpty(currentId) && fromType == 1) {
                    //覆盖原文件中的特定图片地址对应的OCR数据
                    updateRecord();
                } else {
                    if (!TextUtils.isEmpty(currentId)) {
                        // 另存为新记录
                        saveAsNewRecord();
                    } else {
                        //保存为OCR新文件
                        createRecord();
                    }
                }
            }
        });
    }

    /**
     * Hands the update to RealmTransactions.executeAsync, with navigateToMainOnUpdateError as the
     * second callback. That method, like its two siblings below, only calls navigateToMain.
     */
    private void updateRecord() {
        RealmTransactions.executeAsync(realm -> {
            updateRecognizeTextInRealm(realm);
        }, this::navigateToMainOnUpdateError);
    }

    /**
     * For each cached page, writes the result's JSON into the stored image whose id equals the
     * result's id. That id was set in onRecognizeResult, or restored from the saved JSON. Results
     * that are null or have no lines are skipped, so they never clear text that was stored before.
     */
    private void updateRecognizeTextInRealm(Realm realm) {
        RealmFoldBean record = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        record.setUpdateTime(System.currentTimeMillis());
        for (int i : textModeResults.keySet()) {
            for (RealmFileBean sourceImage : record.getImages()) {
                if (textModeResults.get(i) == null || textModeResults.get(i).getLines().size() == 0) {
                    // 空数据的情况
                    continue;
                }
                if (textModeResults.get(i).getId().equals(sourceImage.getId())) {
                    sourceImage.setNewRecognizeText(new Gson().toJson(textModeResults.get(i)));
                }
            }
        }
    }

    private void createRecord() {
        RealmTransactions.executeAsync(realm -> {
            createRecordInRealm(realm);
        }, this::navigateToMainOnCreateError);
    }

    /**
     * Creates a record under a new random id, which also becomes currentId for navigation. The
     * title is a string resource plus the formatted current date, and the folder type is stored as
     * 10.
     */
    private void createRecordInRealm(Realm realm) {
        currentId = UUID.randomUUID().toString();
        RealmFoldBean record = realm.createObject(RealmFoldBean.class, currentId);
        record.setTitle(getString(com.elvivan.module.common.R.string.change_wenzi) + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        record.setFolder(false);
        record.setFolderType(10);
        // One RealmFileBean per page with a new random id. It carries the source path, rotation,
        // scale, filter values, the crop points as JSON and the processed image. Pages never
        // recognized get no text.
        for (int i = 0; i < mSourceData.size(); i++) {
            RealmFileBean fileBean = new RealmFileBean();
            fileBean.setId(UUID.randomUUID().toString());
            fileBean.setOriginalImage(mSourceData.get(i).sourcePath);
            if (textModeResults.get(i) != null) {
                fileBean.setNewRecognizeText(new Gson().toJson(textModeResults.get(i)));
            }
            fileBean.setRotateDirection(mSourceData.get(i).degree);
            fileBean.setScale(mSourceData.get(i).scale);
            fileBean.setBrightness(mSourceData.get(i).picEditFilterBean.brightness);
            fileBean.setContrast(mSourceData.get(i).picEditFilterBean.contrast);
            fileBean.setExposure(mSourceData.get(i).picEditFilterBean.exposure);
            fileBean.setType(mSourceData.get(i).picEditFilterBean.type);
            fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(mSourceData.get(i).cropPoints));
            fileBean.setImage(mImagePaths.get(i));
            record.getImages().add(fileBean);
        }
        // The cover is the image of the last page added.
        record.setCoverImage(record.getImages().get(record.getImages().size() - 1).getImage());
        realm.insertOrUpdate(record);
    }

    private void saveAsNewRecord() {
        RealmTransactions.executeAsync(realm -> {
            saveAsNewRecordInRealm(realm);
        }, this::navigateToMainOnMoveError);
    }

    /**
     * Loads the stored record by currentId. If it is a folder, the pages go into a new unmanaged
     * record whose folderId is the folder's id and whose new id replaces currentId. Otherwise the
     * pages are appended to the stored record. Page data is built exactly as in
     * createRecordInRealm.
     */
    private void saveAsNewRecordInRealm(Realm realm) {
        RealmFoldBean record = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        record.setUpdateTime(System.currentTimeMillis());
        RealmFoldBean into_folder = new RealmFoldBean();
        if (record.isFolder()) {
            into_folder.setFolderId(currentId);
            into_folder.setTitle(getString(com.elvivan.module.common.R.string.change_wenzi) + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
            currentId = UUID.randomUUID().toString();
            into_folder.setId(currentId);
            into_folder.setFolder(false);
        }
        for (int i = 0; i < mSourceData.size(); i++) {
            RealmFileBean fileBean = new RealmFileBean();
            fileBean.setId(UUID.randomUUID().toString());
            fileBean.setOriginalImage(mSourceData.get(i).sourcePath);
            if (textModeResults.get(i) != null) {
                fileBean.setNewRecognizeText(new Gson().toJson(textModeResults.get(i)));
            }
            fileBean.setImage(mImagePaths.get(i));
            fileBean.setRotateDirection(mSourceData.get(i).degree);
            fileBean.setScale(mSourceData.get(i).scale);
            fileBean.setBrightness(mSourceData.get(i).picEditFilterBean.brightness);
            fileBean.setContrast(mSourceData.get(i).picEditFilterBean.contrast);
            fileBean.setExposure(mSourceData.get(i).picEditFilterBean.exposure);
            fileBean.setType(mSourceData.get(i).picEditFilterBean.type);
            fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(mSourceData.get(i).cropPoints));
            if (record.isFolder()) {
                into_folder.getImages().add(fileBean);
            } else {
                record.getImages().add(fileBean);
            }
        }
        // In the folder case, the new record is inserted with its last page as cover. Otherwise
        // the stored record, already managed in this transaction, only gets its cover set to the
        // last image.
        if (record.isFolder()) {
            into_folder.setCoverImage(into_folder.getImages().get(into_folder.getImages().size() - 1).getImage());
            realm.insertOrUpdate(into_folder);
        } else {
            record.setCoverImage(record.getImages().get(record.getImages().size() - 1).getImage());
        }
    }

    /**
     * Opens the main screen on tab index 1 with the current record id, which the create and folder
     * branches have just replaced, and the first-experience flag.
     */
    private void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putString("currentId", currentId);
        bundle.putInt("tabPos", 1);
        bundle.putBoolean("isFirstExper", isFirstExper);
        startActivity("/app/entrance/MainActivity", bundle);
    }

    public boolean isSwipeBackAllowed() {
        return false;
    }

    /**
     * The first chain handles back, saving, recognition and paging. Any other id stops with a
     * toast when the current page has no result yet, so the page actions in the second chain never
     * run without one. Ids from the first chain also fall through to the second chain but match
     * nothing there.
     */
    @Override
    public void onClick(View v) {
        {
            int viewId = v.getId();
            if (viewId == R.id.back) {
                finish();
            } else if (viewId == R.id.ocr_complite || viewId == R.id.ocr_complite_image) {
                saveRecord();
            } else if (viewId == R.id.reidentification || viewId == R.id.ocr_reocr || viewId == R.id.selectmode_reocr
                    || viewId == R.id.selectmode_reocr_text) {
                // In the first-experience flow, the presenter is not called. Loading shows for 2 s
                // and then a success message.
                if (isFirstExper) {
                    showLoading("");
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        showRecognizeSuccess();
                    }, 2000);
                } else {
                    if (currentPage >= mImagePaths.size()) {
                        showError("数据异常，请稍后重试");
                        return;
                    }
                    // 重新识别当前页
                    String temp = mImagePaths.get(currentPage);
                    mPresenter.recognize(temp);
                }
            } else if (viewId == R.id.left_btn) {
                // 上一页
                currentPage--;
                if (currentPage <= 0) {
                    currentPage = 0;
                    binding.leftButton.setEnabled(false);
                    binding.rightButton.setEnabled(true);
                } else {
                    binding.leftButton.setEnabled(true);
                    binding.rightButton.setEnabled(true);
                }
                binding.imageNumText.setText((currentPage + 1) + "/" + mImagePaths.size());
                loadCurrentPage();
            } else if (viewId == R.id.right_btn) {
                // 下一页
                currentPage++;
                if (currentPage >= mImagePaths.size() - 1) {
                    currentPage = mImagePaths.size() - 1;
                    binding.rightButton.setEnabled(false);
                    binding.leftButton.setEnabled(true);
                } else {
                    binding.leftButton.setEnabled(true);
                    binding.rightButton.setEnabled(true);
                }
                binding.imageNumText.setText((currentPage + 1) + "/" + mImagePaths.size());
                loadCurrentPage();
            } else {
                if (!textModeResults.containsKey(currentPage)) {
                    ToastUtils2.showShort("请重新识别");
                    return;
                }
            }
            if (viewId == R.id.copy || viewId == R.id.ocr_copy) {
                // 复制
                showLoading("");
                // Reads the edit box on an IO task and copies it to the clipboard. Empty text
                // returns false, which shows an error instead of the success message.
                ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
                    @Override
                    public Boolean doInBackground() throws Throwable {
                        if (TextUtils.isEmpty(binding.editText.getText().toString())) {
                            return false;
                        }
                        ClipboardUtils.copyText(binding.editText.getText().toString());
                        return true;
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        hideLoading();
                        if (result) {
                            showMessage("复制成功");
                        } else {
                            showError("数据不能为空");
                        }

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
            } else if (viewId == R.id.des_close) {
                // 关闭
                descriptionClosed = true;
                binding.topDesView.setVisibility(View.GONE);
            } else if (viewId == R.id.text_selected) {
                // 全选
                if (allSelected) {
                    allSelected = false;
                    binding.textSelected.setText(getString(com.elvivan.module.common.R.string.all_select));
                    for (OCRTextModeWordBean.LinesBean linesBeans : textModeResults.get(currentPage).getLines()) {
                        linesBeans.isSelected = 0;
                    }
                } else {
                    allSelected = true;
                    binding.textSelected.setText(getString(com.elvivan.module.common.R.string.cancel_allselected));
                }
                rebuildWordList();
                drawRecognizeBoxes(false);
            } else if (viewId == R.id.text_mode) {
                // 文本模式
                mMode = TEXT_MODE;
                refreshModeViews();
                rebuildWordList();
                drawRecognizeBoxes(false);
            } else if (viewId == R.id.selected_text_mode) {
                // 选字模式
                mMode = SELECT_MODE;
                KeyboardUtils.hideSoftInput(this);
                refreshModeViews();
                rebuildWordList();
                drawRecognizeBoxes(false);
            } else if (viewId == R.id.ys_text) {
                // 印刷体
                binding.ysText.setSelected(!binding.ysText.isSelected());
                textModeResults.get(currentPage).setYsSelected(binding.ysText.isSelected());
                rebuildWordList();
                drawRecognizeBoxes(false);
            } else if (viewId == R.id.wh_text) {
                // 手写体
                binding.whText.setSelected(!binding.whText.isSelected());
                textModeResults.get(currentPage).setHwSelected(binding.whText.isSelected());
                rebuildWordList();
                drawRecognizeBoxes(false);
            } else if (viewId == R.id.output_word || viewId == R.id.selectmode_output_word_text
                    || viewId == R.id.selectmode_output_word || viewId == R.id.ocr_output_word) {
                //输出为word文档
                textToWord();
            } else if (viewId == R.id.output_pdf || viewId == R.id.ocr_output_pdf || viewId == R.id.selectmode_output_pdf
                    || viewId == R.id.selectmode_output_pdf_text) {
                // 输出为文本文档
                textToTxt();
            } else if (viewId == R.id.selectmode_copy || viewId == R.id.selectmode_copy_text) {
                // 选字模式下
                // 复制
                copySelectedText();
            } else if (viewId == R.id.selectmode_all_select_image || viewId == R.id.selectmode_all_select_text) {
                // 选字模式下
                // 全选
                if (binding.selectmodeAllSelectText.getText().equals("全选")) {
                    for (OCRSelectModeWordBean selectModeWordBean : selectModeResults.get(currentPage)) {
                        selectModeWordBean.setSelected(true);
                    }
                    binding.recyclerView.invalidate();
                    binding.selectmodeAllSelectText.setText("取消全选");
                    setSelectButtonsEnabled(true);
                } else {
                    for (OCRSelectModeWordBean selectModeWordBean : selectModeResults.get(currentPage)) {
                        selectModeWordBean.setSelected(false);
                    }
                    binding.recyclerView.invalidate();
                    binding.selectmodeAllSelectText.setText("全选");
                    setSelectButtonsEnabled(false);
                }
            }
        }
    }


    private void showRecognizeSuccess() {
        hideLoading();
        showMessage("识别成功");
    }

    /**
     * Only the copy buttons follow the selection. The export buttons stay enabled and report empty
     * text themselves.
     */
    private void setSelectButtonsEnabled(boolean enable) {
        binding.selectmodeCopy.setEnabled(enable);
        binding.selectmodeCopyText.setEnabled(enable);
    }

    /**
     * Joins the selected tokens on an IO task and copies them to the clipboard. An empty result
     * shows the failure message.
     */
    private void copySelectedText() {
        showLoading("");
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {
                String texts = buildSelectedText();
                if (TextUtils.isEmpty(texts)) {
                    return false;
                } else {
                    ClipboardUtils.copyText(texts);
                    return true;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                hideLoading();
                if (result) {
                    showMessage("复制成功");
                } else {
                    showError("复制失败");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * Selected tokens are joined in page order. A newline goes between tokens on different lines,
     * and a space goes where a token on one line does not start right after the previous one. For example, 中(0,0) 文(0,1)
     * 好(0,3) A(1,0) gives "中文 好\nA". Nothing selected returns "".
     */
    private String buildSelectedText() {
        ArrayList<OCRSelectModeWordBean> allWords = selectModeResults.get(currentPage);
        int currentRow = 0;
        StringBuilder builder = new StringBuilder();
        OCRSelectModeWordBean lastWord = null;
        for (int i = 0; i < allWords.size(); i++) {
            OCRSelectModeWordBean selectModeWordBean = allWords.get(i);
            if (selectModeWordBean.isSelected()) {
                // currentRow only marks whether anything has been appended yet, so the first
                // selected token never gets a separator.
                if (currentRow == 0) {
                    builder.append(selectModeWordBean.getWord());
                    currentRow++;
                } else {
                    // 换行判断
                    if (lastWord.getCid() != selectModeWordBean.getCid()) {
                        builder.append("\n");
                        builder.append(selectModeWordBean.getWord());
                    } else {
                        // 连续
                        if (lastWord.getId() + lastWord.getWord().length() != selectModeWordBean.getId()) {
                            builder.append(" ");
                            builder.append(selectModeWordBean.getWord());
                        } else {
                            builder.append(selectModeWordBean.getWord());
                        }
                    }
                }
                lastWord = selectModeWordBean;
            }
        }
        return builder.toString();
    }

    /**
     * Builds the popup and its listener only once. Position 0 exports a Word file and position 1 a
     * text file, and either choice dismisses the popup.
     */
    private void showOutputMenu() {
        if (outputPopup == null) {
            outputPopup = new OcrOutputXPopup(this);
            outputPopup.setListener(new OcrOutputXPopup.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        textToWord();
                    } else if (position == 1) {
                        textToTxt();
                    }
                    outputPopup.dismiss();
                }
            });
        }
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .asCustom(outputPopup)
                .show();
    }

    // 导出到PDF
    private void exportToPdf(ArrayList<String> mImagePaths) {
        ImageToWordConverter converter = new ImageToWordConverter(this, mImagePaths);
        converter.setListener(new ImageToWordConverter.ConversionListener() {
            @Override
            public void onStart() {
                showProgress("制作中");
            }

            @Override
            public void onSuccess(String filePath) {
                hideLoading();
                ConvertHelper.openFile(OCRActivity.this, filePath);
            }

            @Override
            public void onFailed(String errorMsg) {
                hideLoading();
                ToastUtils.showShort(errorMsg);
            }
        });
        converter.startConversion();
    }

    private void navigateToMainOnUpdateError() {
        navigateToMain();
    }

    private void navigateToMainOnMoveError() {
        navigateToMain();
    }

    private void navigateToMainOnCreateError() {
        navigateToMain();
    }


    //异步转换
    @GoToMember("order_from_ocr")
    private void textToTxt() {
        String allStr = binding.editText.getText().toString();
        if (mMode == SELECT_MODE) {
            allStr = buildSelectedText();
        }
        if (TextUtils.isEmpty(allStr)) {
            showError("数据不能为空");
            return;
        }
        new TextFileTask(StoragePaths.getDocumentTempDir(),
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()), allStr, new ConvertCallback() {
            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onComplete(boolean success, String filePath) {
                hideLoading();
                if (success) {
                    ConvertHelper.openFile(OCRActivity.this, filePath);
                } else {
                    showError("制作失败");
                }
            }
        }).execute();
    }

    @GoToMember("order_from_ocr")
    private void textToWord() {
        String allStr = binding.editText.getText().toString();
        if (mMode == SELECT_MODE) {
            allStr = buildSelectedText();
        }
        if (TextUtils.isEmpty(allStr)) {
            showError("数据不能为空");
            return;
        }
        String[] totalWord = allStr.split("\n");
        ArrayList<TextToWordParagraphOptions> wordOptions = new ArrayList<>();
        for (int i = 0; i < totalWord.length; i++) {
            String text = totalWord[i];
            ArrayList<TextToWordOptions> list = new ArrayList<>();
            TextToWordOptions options = new TextToWordOptions();
            options.setText(text);
            list.add(options);

            TextToWordParagraphOptions textToWordParagraphOptions = new TextToWordParagraphOptions();
            textToWordParagraphOptions.setList(list);
            wordOptions.add(textToWordParagraphOptions);
        }
        new WordExportTask(wordOptions, StoragePaths.getDocumentTempDir(),
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()), new ConvertCallback() {
            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onComplete(boolean success, String filePath) {
                hideLoading();
                if (success) {
                    ConvertHelper.openFile(OCRActivity.this, filePath);
                } else {
                    showError("制作失败");
                }
            }
        }).execute();
    }

    /**
     * Splits the edit box text into lines the same way and passes them to TextToPdfTask. It reads
     * only the edit box, so the select-mode selection plays no part.
     */
    private void textToPdf() {
        String allStr = binding.editText.getText().toString();
        if (TextUtils.isEmpty(allStr)) {
            showError("数据不能为空");
            return;
        }
        List<String> lines = Arrays.asList(allStr.split("\n"));
        ArrayList<String> textLines = new ArrayList<>();
        textLines.addAll(lines);
        new TextToPdfTask(textLines, StoragePaths.getDocumentTempDir(),
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()), new doc.convert.ExportCallbacks.PdfListener() {
            @Override
            public void onComplete(boolean success, String filePath) {
                hideLoading();
                if (success) {
                    ConvertHelper.openFile(OCRActivity.this, filePath);
                } else {
                    showError("制作失败");
                }
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        }).execute();
    }

    public final void loadData() {
    }

}
