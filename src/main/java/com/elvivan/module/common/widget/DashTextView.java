/*
 * A text view that draws a dashed underline beneath its text and can open a rename popup when
 * tapped. It starts with a fixed prefix plus the current date and time. setFoldId replaces that
 * text with a folder title read from Realm, and a submitted rename replaces it again. Tapping does
 * nothing until setShowRenameOnClick(true) is called.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.blankj.utilcode.util.TimeUtils;

import com.lxj.xpopup.XPopup;

import app.realm.store.RealmHelper;

public class DashTextView extends AppCompatTextView {
    private Paint paint;
    private Path path;
    private Context context;
    /**
     * Colour resource for the dashes, set to white in init before initPaint reads it.
     */
    int colorRes;
    private boolean showRenameOnClick = false;
    private String foldId;
    RenameFolderXPopup renamePopup;

    /**
     * Returns the widest laid-out line, so the underline stops at the longest line rather than at
     * the view edge: with line widths 120 and 200 it returns 200. When there are no lines, or
     * every line has width 0, it falls back to the full view width.
     */
    private float getTextWidth() {
        float width = 0;
        int lineCount = getLineCount();
        for (int i = 0; i < lineCount; i++) {
            if(width < getLayout().getLineWidth(i)) {
                width = getLayout().getLineWidth(i);
            }
        }
        if(width == 0) {
            width = getWidth();
        }
        return width;
    }

    private void initPaint() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(colorRes));
        paint.setStrokeWidth(6F);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes 15 px long with 5 px gaps, drawn with a 6 px stroke; phase 0 makes the pattern
        // start with a dash at x = 0.
        paint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));

        path = new Path();
        // Three pixels of bottom padding keep the text clear of the line that onDraw draws along
        // the bottom edge.
        setPadding(0, 0, 0, 3);

        // The initial text is a fixed prefix plus the current time as yyyy-MM-dd HH:mm; setFoldId
        // or a rename replaces it.
        setText("全能扫描王CS-"+TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));


    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        colorRes = R.color.white;
        initPaint();

        setOnClickListener(this::onTextClick);
    }

    private void onTextClick(View view) {
        if(showRenameOnClick) {
           showRenamePopup(foldId);
        }
    }

    private void loadFoldTitle() {
        RealmHelper.getInstance().getRealm().executeTransaction(realm -> {
            RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
            // Looks up the bean whose id equals foldId, then detaches it with copyFromRealm before
            // its title is read and shown.
            realmFoldBean = realm.copyFromRealm(realmFoldBean);

            setText(realmFoldBean.getTitle());
        });
    }

    private void showRenamePopup(String foldId) {
        // Created once and reused; the listener is attached only at creation, and a submitted name
        // only updates this view's text.
        if(renamePopup == null) {
            renamePopup = new RenameFolderXPopup(context);
            renamePopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
                @Override
                public void onSubmit(String currentContent) {
                    DashTextView.this.setText(currentContent);
                }

                @Override
                public void onCancel() {
                    RenameFolderXPopup.FoldNameListener.super.onCancel();
                }
            });
        }
        // Without a folder id, the popup is seeded with the current text; otherwise it receives
        // the id.
        if(TextUtils.isEmpty(foldId)) {
            renamePopup.setFoldText(getText().toString());
        } else {
            renamePopup.setFoldId(foldId);
        }

        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(renamePopup)
                .show();
    }

    public DashTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制文字
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //绘制虚线
        int y = getHeight();
        // Reset on every draw, the path runs from x = 0 to the widest line at y = getHeight(), the
        // view's bottom edge.
        path.reset();
        path.moveTo(0, y);
        path.lineTo(getTextWidth(), y);
        //绘制虚线
        canvas.drawPath(path, paint);

    }

    public void setShowRenameOnClick(boolean showRenameOnClick) {
        this.showRenameOnClick = showRenameOnClick;
    }

    /**
     * A null or empty id leaves the text unchanged; otherwise the title is loaded from Realm at
     * once. The same id is what the rename popup receives later.
     */
    public void setFoldId(String foldId) {
        this.foldId = foldId;
        if(!TextUtils.isEmpty(foldId)) {
            loadFoldTitle();
        }
    }
}
