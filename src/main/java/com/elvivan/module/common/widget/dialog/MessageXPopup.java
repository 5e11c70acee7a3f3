/*
 * Shows a centered message popup with a title, body text and two buttons: cancel (xpopupClose) and
 * submit (xpopupRemove). Each setter stores its value in a field and, once onCreate has bound the
 * layout, also writes it to the view. onCreate replays any fields set before showing.
 * updateButtonStyles decides which button gets the blue background, and each click notifies the
 * optional MessageClickListener before dismissing.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupMessageBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.StringUtils;
import util.ColorResolver;

public class MessageXPopup extends CenterPopupView {

    public XpopupMessageBinding binding;
    public MessageClickListener clickListener;
    /**
     * A null or empty value here leaves the layout's text for that view unchanged. The setters
     * still store such a value but skip the view update.
     */
    public String messageTitle, messageContent, cancelContent, submitContent;
    /**
     * Both default to true, so without setters the submit button is blue and the cancel button is
     * shown.
     */
    public boolean focusButtonColor = true, cancelVisible = true;
    public Drawable grayButtonBackground;
    public Drawable blueButtonBackground;

    public interface MessageClickListener {
        void onSubmit();

        /**
         * Empty by default, so a caller that only cares about confirmation implements just
         * onSubmit.
         */
        default void onCancel() {
        }
    }

    public MessageXPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_message;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Safe to call before the view is bound: it returns early, and the bind-time callback calls
     * it, so a style set before binding is applied once the view is bound.
     */
    public final void updateButtonStyles() {
        if (binding == null) {
            return;
        }
        // The drawables are built once and reused on later calls, and a drawable assigned to
        // either field beforehand is kept rather than rebuilt.
        if (grayButtonBackground == null) {
            grayButtonBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                    .setSolidColor(ColorResolver.getColor(R.color.c_f5f6fa))
                    .build();
        }
        if (blueButtonBackground == null) {
            blueButtonBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                    .setSolidColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                    .build();
        }
        // When true, cancel gets the gray background with c_666666 text and submit gets blue with
        // white text; when false, the backgrounds and text colors swap between the two buttons.
        if (focusButtonColor) {
            binding.xpopupClose.setBackgroundDrawable(grayButtonBackground);
            binding.xpopupRemove.setBackgroundDrawable(blueButtonBackground);
            binding.xpopupClose.setTextColor(ColorResolver.getColor(R.color.c_666666));
            binding.xpopupRemove.setTextColor(ColorResolver.getColor(R.color.white));
        } else {
            binding.xpopupClose.setBackgroundDrawable(blueButtonBackground);
            binding.xpopupRemove.setBackgroundDrawable(grayButtonBackground);
            binding.xpopupClose.setTextColor(ColorResolver.getColor(R.color.white));
            binding.xpopupRemove.setTextColor(ColorResolver.getColor(R.color.c_666666));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the replay below writes to its views and updateButtonStyles
        // returns early while it is null.
        binding = XpopupMessageBinding.bind(getPopupImplView());
        if (!StringUtils.isEmpty(messageTitle)) {
            binding.xpopupTitle.setText(messageTitle);
        }
        if (!StringUtils.isEmpty(messageContent)) {
            binding.message.setText(messageContent);
        }
        if (!StringUtils.isEmpty(cancelContent)) {
            binding.xpopupClose.setText(cancelContent);
        }
        if (!StringUtils.isEmpty(submitContent)) {
            binding.xpopupRemove.setText(submitContent);
        }
        // Both buttons call the listener, if any, before dismiss, so the listener runs first.
        binding.xpopupClose.setOnClickListener(this::onCancelClick);
        binding.xpopupRemove.setOnClickListener(this::onSubmitClick);
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space in the layout.
        binding.xpopupClose.setVisibility(cancelVisible ? VISIBLE : GONE);
        updateButtonStyles();
    }

    private void onSubmitClick(View view) {
        if (clickListener != null) {
            clickListener.onSubmit();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (clickListener != null) {
            clickListener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup no longer holds a reference to the caller's
        // callback.
        setOnMessageClickListener(null);
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        // Example: after setMessageTitle("Delete?") the view shows Delete?; a later
        // setMessageTitle("") stores the empty value but returns here, so the view still shows
        // Delete?.
        if (StringUtils.isEmpty(this.messageTitle)) {
            return;
        }
        if (binding != null) {
            binding.xpopupTitle.setText(this.messageTitle);
        }
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        if (StringUtils.isEmpty(this.messageContent)) {
            return;
        }
        if (binding != null) {
            binding.message.setText(this.messageContent);
        }
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (StringUtils.isEmpty(this.cancelContent)) {
            return;
        }
        if (binding != null) {
            binding.xpopupClose.setText(this.cancelContent);
        }
    }

    /**
     * Unlike the text setters, this applies either value to the view once it is bound.
     */
    public void setCancelShow(boolean b) {
        this.cancelVisible = b;
        if (this.binding != null) {
            this.binding.xpopupClose.setVisibility(cancelVisible ? VISIBLE : GONE);
        }
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
        if (StringUtils.isEmpty(this.submitContent)) {
            return;
        }
        if (binding != null) {
            binding.xpopupRemove.setText(this.submitContent);
        }
    }

    public void setFocusButtonColor(boolean focusButtonColor) {
        this.focusButtonColor = focusButtonColor;
        // Restyles at once if the view is bound; otherwise onCreate applies the stored flag.
        updateButtonStyles();
    }

    /**
     * @param title   弹窗标题
     * @param content 内容
     * @param cancel  取消
     * @param submit  确定
     */
    public void setContents(String title, String content, String cancel, String submit) {
        // Each setter keeps its own empty-value rule, so passing null for one part leaves that
        // view's text as it was.
        this.setMessageTitle(title);
        this.setMessageContent(content);
        this.setCancelContent(cancel);
        this.setSubmitContent(submit);
    }

    public void setOnMessageClickListener(MessageClickListener listener) {
        this.clickListener = listener;
    }
}
