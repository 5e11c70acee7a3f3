/*
 * Connects the activity_ocr layout to typed final fields so callers reach its views without
 * lookups of their own. Either inflate overload inflates the layout detached, adds the root to the
 * given parent when asked, and hands the root to bind. bind looks up each of the 50 required child
 * ids in a fixed order, stops at the first one it cannot find and throws a NullPointerException
 * naming that id. When all are found it passes them, with the root cast to ConstraintLayout, to
 * the constructor, which only stores them.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.EditTextSelectable;
import com.elvivan.ocr.R;
import com.elvivan.ocr.widget.CustomRecyclerView;
import com.elvivan.ocr.widget.CustomSelectTextView;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the one view
 * tree it was bound to; a newly inflated tree needs a new binding from inflate or bind.
 */
public final class ActivityOcrBinding implements ViewBinding {
    /**
     * Taken from R.id.back, the first id bind looks up; if it is absent the exception names back
     * and no other lookup runs.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Taken from R.id.bottom_function_listview; the cast in bind needs a HorizontalScrollView or
     * subclass under that id, otherwise ClassCastException is thrown instead of the missing-view
     * error.
     */
    @NonNull
    public final HorizontalScrollView bottomFunctionScrollView;
    /**
     * Taken from R.id.bottom_view and kept as a plain View, so any view class under that id is
     * accepted.
     */
    @NonNull
    public final View bottomView;
    /**
     * Taken from R.id.copy; typed TextView, which any TextView subclass under that id also
     * satisfies.
     */
    @NonNull
    public final TextView copyText;
    /**
     * Taken from R.id.des_close; must be an ImageView or subclass at runtime.
     */
    @NonNull
    public final ImageView desCloseImage;
    /**
     * Taken from R.id.des_text.
     */
    @NonNull
    public final TextView desText;
    /**
     * Taken from R.id.edit_layout; the lookup searches all descendants of the root, so this
     * ConstraintLayout need not be a direct child.
     */
    @NonNull
    public final ConstraintLayout editLayout;
    /**
     * Taken from R.id.edit_move_view as a plain View, so no cast can fail for it.
     */
    @NonNull
    public final View editMoveView;
    /**
     * Taken from R.id.editText, a camel-case id unlike most here; the runtime view must be the
     * EditTextSelectable widget from the common module or a subclass of it.
     */
    @NonNull
    public final EditTextSelectable editText;
    /**
     * Taken from R.id.edit_top_view as a plain View.
     */
    @NonNull
    public final View editTopView;
    /**
     * Taken from R.id.image_num.
     */
    @NonNull
    public final TextView imageNumText;
    /**
     * Taken from R.id.left_btn; must be an ImageView or subclass.
     */
    @NonNull
    public final ImageView leftButton;
    /**
     * Taken from R.id.ocr_complite; a TextView, separate from the image bound from
     * ocr_complite_image.
     */
    @NonNull
    public final TextView ocrCompliteText;
    /**
     * Taken from R.id.ocr_complite_image; typed AppCompatImageView rather than ImageView, so the
     * view under that id must be an AppCompatImageView or subclass at runtime.
     */
    @NonNull
    public final AppCompatImageView ocrCompliteImage;
    /**
     * Taken from R.id.ocr_copy.
     */
    @NonNull
    public final ImageView ocrCopyImage;
    /**
     * Taken from R.id.ocr_image; must be a PhotoView from the picture library, a different
     * instance from selectOcrImage.
     */
    @NonNull
    public final PhotoView ocrImage;
    /**
     * Taken from R.id.ocr_output_pdf; its text label is bound separately from R.id.output_pdf.
     */
    @NonNull
    public final ImageView ocrOutputPdfImage;
    /**
     * Taken from R.id.ocr_output_word; its text label is bound separately from R.id.output_word.
     */
    @NonNull
    public final ImageView ocrOutputWordImage;
    /**
     * Taken from R.id.ocr_reocr.
     */
    @NonNull
    public final ImageView ocrReocrImage;
    /**
     * Taken from R.id.ocr_scrollview; a vertical ScrollView, unrelated to the field named
     * scrollView, which holds a CustomRecyclerView.
     */
    @NonNull
    public final ScrollView ocrScrollView;
    /**
     * Taken from R.id.output_pdf.
     */
    @NonNull
    public final TextView outputPdfText;
    /**
     * Taken from R.id.output_word.
     */
    @NonNull
    public final TextView outputWordText;
    /**
     * Taken from R.id.recyclerView but typed CustomSelectTextView, not RecyclerView; the field
     * name follows the id, and the cast in bind requires the custom type.
     */
    @NonNull
    public final CustomSelectTextView recyclerView;
    /**
     * Taken from R.id.reidentification.
     */
    @NonNull
    public final TextView reidentificationText;
    /**
     * Taken from R.id.right_btn; must be an ImageView or subclass.
     */
    @NonNull
    public final ImageView rightButton;
    /**
     * Taken from R.id.scroll_View, whose capital V matters because resource ids are
     * case-sensitive; typed CustomRecyclerView.
     */
    @NonNull
    public final CustomRecyclerView scrollView;
    /**
     * Taken from R.id.select_ocr_image; a second PhotoView, distinct from ocrImage.
     */
    @NonNull
    public final PhotoView selectOcrImage;
    /**
     * Taken from R.id.select_ocr_layout; must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout selectOcrLayout;
    /**
     * Taken from R.id.selected_text_mode, a different view from textMode, which comes from
     * R.id.text_mode.
     */
    @NonNull
    public final TextView selectedTextMode;
    /**
     * Taken from R.id.selectmode_all_select_image.
     */
    @NonNull
    public final ImageView selectmodeAllSelectImage;
    /**
     * Taken from R.id.selectmode_all_select_text.
     */
    @NonNull
    public final TextView selectmodeAllSelectText;
    /**
     * Taken from R.id.selectmode_copy as a plain View; its label is the separate
     * selectmodeCopyText.
     */
    @NonNull
    public final View selectmodeCopy;
    /**
     * Taken from R.id.selectmode_copy_text.
     */
    @NonNull
    public final TextView selectmodeCopyText;
    /**
     * Taken from R.id.selectmode_output_pdf as a plain View; its label is selectmodeOutputPdfText.
     */
    @NonNull
    public final View selectmodeOutputPdf;
    /**
     * Taken from R.id.selectmode_output_pdf_text.
     */
    @NonNull
    public final TextView selectmodeOutputPdfText;
    /**
     * Taken from R.id.selectmode_output_word as a plain View; its label is
     * selectmodeOutputWordText.
     */
    @NonNull
    public final View selectmodeOutputWord;
    /**
     * Taken from R.id.selectmode_output_word_text.
     */
    @NonNull
    public final TextView selectmodeOutputWordText;
    /**
     * Taken from R.id.selectmode_reocr as a plain View; its label is selectmodeReocrText.
     */
    @NonNull
    public final View selectmodeReocr;
    /**
     * Taken from R.id.selectmode_reocr_text.
     */
    @NonNull
    public final TextView selectmodeReocrText;
    /**
     * Taken from R.id.text_mode.
     */
    @NonNull
    public final TextView textMode;
    /**
     * Taken from R.id.text_mode_fc_layout; must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout textModeFcLayout;
    /**
     * Taken from R.id.text_mode_group; a ConstraintLayout Group draws nothing itself, and a
     * visibility set on it is applied to the views it references.
     */
    @NonNull
    public final Group textModeGroup;
    /**
     * Taken from R.id.text_mode_selected_bgview as a plain View.
     */
    @NonNull
    public final View textModeSelectedBgview;
    /**
     * Taken from R.id.text_selected.
     */
    @NonNull
    public final TextView textSelected;
    /**
     * Taken from R.id.title_des.
     */
    @NonNull
    public final TextView titleDes;
    /**
     * Taken from R.id.top_des_view; must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout topDesView;
    /**
     * Taken from R.id.top_selectview; must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout topSelectview;
    /**
     * Taken from R.id.topview as a plain View.
     */
    @NonNull
    public final View topview;
    /**
     * Taken from R.id.wh_text.
     */
    @NonNull
    public final TextView whText;
    /**
     * Taken from R.id.ys_text, the last id bind looks up; the binding is built only after this one
     * is found.
     */
    @NonNull
    public final TextView ysText;
    /**
     * Not looked up by id: it is the very view passed to bind, cast to ConstraintLayout, so the
     * layout's root element must be a ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityOcrBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton, @NonNull HorizontalScrollView bottomFunctionScrollView, @NonNull View bottomView, @NonNull TextView copyText, @NonNull ImageView desCloseImage, @NonNull TextView desText, @NonNull ConstraintLayout editLayout, @NonNull View editMoveView, @NonNull EditTextSelectable editText, @NonNull View editTopView, @NonNull TextView imageNumText, @NonNull ImageView leftButton, @NonNull TextView ocrCompliteText, @NonNull AppCompatImageView ocrCompliteImage, @NonNull ImageView ocrCopyImage, @NonNull PhotoView ocrImage, @NonNull ImageView ocrOutputPdfImage, @NonNull ImageView ocrOutputWordImage, @NonNull ImageView ocrReocrImage, @NonNull ScrollView ocrScrollView, @NonNull TextView outputPdfText, @NonNull TextView outputWordText, @NonNull CustomSelectTextView recyclerView, @NonNull TextView reidentificationText, @NonNull ImageView rightButton, @NonNull CustomRecyclerView scrollView, @NonNull PhotoView selectOcrImage, @NonNull ConstraintLayout selectOcrLayout, @NonNull TextView selectedTextMode, @NonNull ImageView selectmodeAllSelectImage, @NonNull TextView selectmodeAllSelectText, @NonNull View selectmodeCopy, @NonNull TextView selectmodeCopyText, @NonNull View selectmodeOutputPdf, @NonNull TextView selectmodeOutputPdfText, @NonNull View selectmodeOutputWord, @NonNull TextView selectmodeOutputWordText, @NonNull View selectmodeReocr, @NonNull TextView selectmodeReocrText, @NonNull TextView textMode, @NonNull ConstraintLayout textModeFcLayout, @NonNull Group textModeGroup, @NonNull View textModeSelectedBgview, @NonNull TextView textSelected, @NonNull TextView titleDes, @NonNull ConstraintLayout topDesView, @NonNull ConstraintLayout topSelectview, @NonNull View topview, @NonNull TextView whText, @NonNull TextView ysText) {
        // The root is the only reference here not obtained by an id lookup.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.bottomFunctionScrollView = bottomFunctionScrollView;
        this.bottomView = bottomView;
        this.copyText = copyText;
        this.desCloseImage = desCloseImage;
        this.desText = desText;
        this.editLayout = editLayout;
        this.editMoveView = editMoveView;
        this.editText = editText;
        this.editTopView = editTopView;
        this.imageNumText = imageNumText;
        this.leftButton = leftButton;
        this.ocrCompliteText = ocrCompliteText;
        this.ocrCompliteImage = ocrCompliteImage;
        this.ocrCopyImage = ocrCopyImage;
        this.ocrImage = ocrImage;
        this.ocrOutputPdfImage = ocrOutputPdfImage;
        this.ocrOutputWordImage = ocrOutputWordImage;
        this.ocrReocrImage = ocrReocrImage;
        this.ocrScrollView = ocrScrollView;
        this.outputPdfText = outputPdfText;
        this.outputWordText = outputWordText;
        this.recyclerView = recyclerView;
        this.reidentificationText = reidentificationText;
        this.rightButton = rightButton;
        this.scrollView = scrollView;
        this.selectOcrImage = selectOcrImage;
        this.selectOcrLayout = selectOcrLayout;
        this.selectedTextMode = selectedTextMode;
        this.selectmodeAllSelectImage = selectmodeAllSelectImage;
        this.selectmodeAllSelectText = selectmodeAllSelectText;
        this.selectmodeCopy = selectmodeCopy;
        this.selectmodeCopyText = selectmodeCopyText;
        this.selectmodeOutputPdf = selectmodeOutputPdf;
        this.selectmodeOutputPdfText = selectmodeOutputPdfText;
        this.selectmodeOutputWord = selectmodeOutputWord;
        this.selectmodeOutputWordText = selectmodeOutputWordText;
        this.selectmodeReocr = selectmodeReocr;
        this.selectmodeReocrText = selectmodeReocrText;
        this.textMode = textMode;
        this.textModeFcLayout = textModeFcLayout;
        this.textModeGroup = textModeGroup;
        this.textModeSelectedBgview = textModeSelectedBgview;
        this.textSelected = textSelected;
        this.titleDes = titleDes;
        this.topDesView = topDesView;
        this.topSelectview = topSelectview;
        this.topview = topview;
        this.whText = whText;
        this.ysText = ysText;
    }

    /**
     * Returns the layout root, the view to hand to setContentView or to add to a parent; it is the
     * same object that inflate produced or bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Passes a null parent and no attachment; with no parent, LayoutInflater cannot build layout
     * params for the root, so the root's own layout_ attributes take effect only once it gets
     * params from wherever it is later added.
     */
    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the returned view is the layout's own root;
     * inflating with true would return parent instead. parent is still passed so the root's layout
     * params are built against it.
     */
    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ocr, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; attaching before bind changes nothing for the lookups, which only
        // search below the root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required child makes this throw, so inflate either returns a complete
        // binding or fails.
        return bind(root);
    }

    /**
     * Looks up each child id in a fixed order inside nested null checks; the first lookup that
     * returns null skips every deeper level and drops to the throw at the end, so only one missing
     * id is reported per call even when several are absent. Lookups search the descendants of
     * rootView, and if two of them share an id, whichever the search meets first is bound.
     */
    @NonNull
    public static ActivityOcrBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a null falls through it still holds the id
        // that failed; for example, if back and bottom_function_listview are found but bottom_view
        // is not, id equals R.id.bottom_view at the throw.
        int id = R.id.back;
        // The cast runs before the null check: a null passes the cast unharmed, but a view of
        // another class under this id throws ClassCastException rather than the missing-view
        // error.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.bottom_function_listview;
            HorizontalScrollView bottomFunctionScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (bottomFunctionScrollView != null) {
                id = R.id.bottom_view;
                // Plain View results need no cast, so any view class under bottom_view passes.
                View bottomView = ViewBindings.findChildViewById(rootView, id);
                if (bottomView != null) {
                    id = R.id.copy;
                    TextView copyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (copyText != null) {
                        id = R.id.des_close;
                        ImageView desCloseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (desCloseImage != null) {
                            id = R.id.des_text;
                            TextView desText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (desText != null) {
                                id = R.id.edit_layout;
                                // The ConstraintLayout cast accepts only that class or a subclass,
                                // so a different container under edit_layout fails here.
                                ConstraintLayout editLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (editLayout != null) {
                                    id = R.id.edit_move_view;
                                    View editMoveView = ViewBindings.findChildViewById(rootView, id);
                                    if (editMoveView != null) {
                                        id = R.id.editText;
                                        // The runtime view must be an EditTextSelectable or
                                        // subclass; a plain EditText under editText would throw
                                        // ClassCastException.
                                        EditTextSelectable editText = (EditTextSelectable) ViewBindings.findChildViewById(rootView, id);
                                        if (editText != null) {
                                            id = R.id.edit_top_view;
                                            View editTopView = ViewBindings.findChildViewById(rootView, id);
                                            if (editTopView != null) {
                                                id = R.id.image_num;
                                                TextView imageNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageNumText != null) {
                                                    id = R.id.left_btn;
                                                    ImageView leftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (leftButton != null) {
                                                        id = R.id.ocr_complite;
                                                        TextView ocrCompliteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ocrCompliteText != null) {
                                                            id = R.id.ocr_complite_image;
                                                            // This cast is to AppCompatImageView, a stricter
                                                            // type than the ImageView casts around it.
                                                            AppCompatImageView ocrCompliteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ocrCompliteImage != null) {
                                                                id = R.id.ocr_copy;
                                                                ImageView ocrCopyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ocrCopyImage != null) {
                                                                    id = R.id.ocr_image;
                                                                    // The first of two PhotoView lookups; the second is
                                                                    // select_ocr_image.
                                                                    PhotoView ocrImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ocrImage != null) {
                                                                        id = R.id.ocr_output_pdf;
                                                                        ImageView ocrOutputPdfImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ocrOutputPdfImage != null) {
                                                                            id = R.id.ocr_output_word;
                                                                            ImageView ocrOutputWordImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ocrOutputWordImage != null) {
                                                                                id = R.id.ocr_reocr;
                                                                                ImageView ocrReocrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ocrReocrImage != null) {
                                                                                    id = R.id.ocr_scrollview;
                                                                                    // A ScrollView cast, distinct from the
                                                                                    // HorizontalScrollView cast on
                                                                                    // bottom_function_listview; neither class extends
                                                                                    // the other, so the two ids cannot hold the same
                                                                                    // kind of view interchangeably.
                                                                                    ScrollView ocrScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ocrScrollView != null) {
                                                                                        id = R.id.output_pdf;
                                                                                        TextView outputPdfText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (outputPdfText != null) {
                                                                                            id = R.id.output_word;
                                                                                            TextView outputWordText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (outputWordText != null) {
                                                                                                id = R.id.recyclerView;
                                                                                                // The view under R.id.recyclerView must be a
                                                                                                // CustomSelectTextView.
                                                                                                CustomSelectTextView recyclerView = (CustomSelectTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recyclerView != null) {
                                                                                                    id = R.id.reidentification;
                                                                                                    TextView reidentificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (reidentificationText != null) {
                                                                                                        id = R.id.right_btn;
                                                                                                        ImageView rightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rightButton != null) {
                                                                                                            id = R.id.scroll_View;
                                                                                                            // The view under R.id.scroll_View must be a
                                                                                                            // CustomRecyclerView.
                                                                                                            CustomRecyclerView scrollView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (scrollView != null) {
                                                                                                                id = R.id.select_ocr_image;
                                                                                                                // The second PhotoView lookup; a missing
                                                                                                                // select_ocr_image is reported even if ocr_image was
                                                                                                                // found.
                                                                                                                PhotoView selectOcrImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (selectOcrImage != null) {
                                                                                                                    id = R.id.select_ocr_layout;
                                                                                                                    ConstraintLayout selectOcrLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (selectOcrLayout != null) {
                                                                                                                        id = R.id.selected_text_mode;
                                                                                                                        TextView selectedTextMode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (selectedTextMode != null) {
                                                                                                                            id = R.id.selectmode_all_select_image;
                                                                                                                            ImageView selectmodeAllSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (selectmodeAllSelectImage != null) {
                                                                                                                                id = R.id.selectmode_all_select_text;
                                                                                                                                TextView selectmodeAllSelectText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (selectmodeAllSelectText != null) {
                                                                                                                                    id = R.id.selectmode_copy;
                                                                                                                                    // The selectmode_ container views are taken as plain
                                                                                                                                    // Views, while their _text labels below are cast to
                                                                                                                                    // TextView.
                                                                                                                                    View selectmodeCopy = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (selectmodeCopy != null) {
                                                                                                                                        id = R.id.selectmode_copy_text;
                                                                                                                                        TextView selectmodeCopyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (selectmodeCopyText != null) {
                                                                                                                                            id = R.id.selectmode_output_pdf;
                                                                                                                                            View selectmodeOutputPdf = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (selectmodeOutputPdf != null) {
                                                                                                                                                id = R.id.selectmode_output_pdf_text;
                                                                                                                                                TextView selectmodeOutputPdfText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (selectmodeOutputPdfText != null) {
                                                                                                                                                    id = R.id.selectmode_output_word;
                                                                                                                                                    View selectmodeOutputWord = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (selectmodeOutputWord != null) {
                                                                                                                                                        id = R.id.selectmode_output_word_text;
                                                                                                                                                        TextView selectmodeOutputWordText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (selectmodeOutputWordText != null) {
                                                                                                                                                            id = R.id.selectmode_reocr;
                                                                                                                                                            View selectmodeReocr = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (selectmodeReocr != null) {
                                                                                                                                                                id = R.id.selectmode_reocr_text;
                                                                                                                                                                TextView selectmodeReocrText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (selectmodeReocrText != null) {
                                                                                                                                                                    id = R.id.text_mode;
                                                                                                                                                                    TextView textMode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textMode != null) {
                                                                                                                                                                        id = R.id.text_mode_fc_layout;
                                                                                                                                                                        ConstraintLayout textModeFcLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textModeFcLayout != null) {
                                                                                                                                                                            id = R.id.text_mode_group;
                                                                                                                                                                            // A Group is found like any other child, since
                                                                                                                                                                            // ConstraintLayout helpers are views in the tree.
                                                                                                                                                                            Group textModeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textModeGroup != null) {
                                                                                                                                                                                id = R.id.text_mode_selected_bgview;
                                                                                                                                                                                View textModeSelectedBgview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textModeSelectedBgview != null) {
                                                                                                                                                                                    id = R.id.text_selected;
                                                                                                                                                                                    TextView textSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textSelected != null) {
                                                                                                                                                                                        id = R.id.title_des;
                                                                                                                                                                                        TextView titleDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (titleDes != null) {
                                                                                                                                                                                            id = R.id.top_des_view;
                                                                                                                                                                                            ConstraintLayout topDesView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (topDesView != null) {
                                                                                                                                                                                                id = R.id.top_selectview;
                                                                                                                                                                                                ConstraintLayout topSelectview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (topSelectview != null) {
                                                                                                                                                                                                    id = R.id.topview;
                                                                                                                                                                                                    View topview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (topview != null) {
                                                                                                                                                                                                        id = R.id.wh_text;
                                                                                                                                                                                                        TextView whText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (whText != null) {
                                                                                                                                                                                                            id = R.id.ys_text;
                                                                                                                                                                                                            // The fiftieth and last lookup; if it fails, every
                                                                                                                                                                                                            // earlier view was present and the message names
                                                                                                                                                                                                            // ys_text.
                                                                                                                                                                                                            TextView ysText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (ysText != null) {
                                                                                                                                                                                                                // Reached only when all 50 lookups found a view; the
                                                                                                                                                                                                                // root cast to ConstraintLayout is the last check,
                                                                                                                                                                                                                // so a layout whose root is another class fails here
                                                                                                                                                                                                                // with ClassCastException after every child was
                                                                                                                                                                                                                // found.
                                                                                                                                                                                                                return new ActivityOcrBinding((ConstraintLayout) rootView, backButton, bottomFunctionScrollView, bottomView, copyText, desCloseImage, desText, editLayout, editMoveView, editText, editTopView, imageNumText, leftButton, ocrCompliteText, ocrCompliteImage, ocrCopyImage, ocrImage, ocrOutputPdfImage, ocrOutputWordImage, ocrReocrImage, ocrScrollView, outputPdfText, outputWordText, recyclerView, reidentificationText, rightButton, scrollView, selectOcrImage, selectOcrLayout, selectedTextMode, selectmodeAllSelectImage, selectmodeAllSelectText, selectmodeCopy, selectmodeCopyText, selectmodeOutputPdf, selectmodeOutputPdfText, selectmodeOutputWord, selectmodeOutputWordText, selectmodeReocr, selectmodeReocrText, textMode, textModeFcLayout, textModeGroup, textModeSelectedBgview, textSelected, titleDes, topDesView, topSelectview, topview, whText, ysText);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns the numeric id into its full
        // resource name of the form package:id/entry, so in the earlier example the message ends
        // with id/bottom_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means bind never returns a partly filled binding: callers get all 50 views or
        // an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
