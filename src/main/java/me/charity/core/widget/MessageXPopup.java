/*
 * Shows a centred confirmation popup with a title, a message and cancel/submit buttons, built from
 * the xpopup_message layout. Callers fill the public fields or call the setters before showing.
 * onCreate binds the layout and copies any non-empty texts, the cancel visibility and the button
 * styling onto the views. After creation, setters write straight to the bound views. A click on
 * either button calls the matching listener method, if one is set, and then dismisses the popup.
 */
package me.charity.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.StringUtils;
import util.ColorResolver;

import me.charity.core.R;
import me.charity.core.databinding.XpopupMessageBinding;

public class MessageXPopup extends CenterPopupView {
    /**
     * Null until onCreate binds the inflated layout. Every setter checks it, so values set earlier
     * are held in fields and applied at creation.
     */
    public XpopupMessageBinding binding;

    public String messageTitle;
    public String messageContent;
    public String submitContent;
    public String cancelContent;

    public MessageClickListener clickListener;

    public Drawable cancelBackground;
    public Drawable submitBackground;

    public boolean cancelShow = true;
    /**
     * When true, submit gets the accent background with white text. When false, the two
     * backgrounds and text colours are swapped between the buttons.
     */
    public boolean focusButtonColor = true;


    public MessageXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupMessageBinding.bind(getPopupImplView());
        // Empty or null texts are skipped, so the layout's own default text stays in place.
        if (!StringUtils.isEmpty(messageTitle)) {
            binding.tvTitle.setText(messageTitle);
        }

        if (!StringUtils.isEmpty(messageContent)) {
            binding.tvContent.setText(messageContent);
        }

        if (!StringUtils.isEmpty(cancelContent)) {
            binding.tvCancel.setText(cancelContent);
        }

        if (!StringUtils.isEmpty(submitContent)) {
            binding.tvSubmit.setText(submitContent);
        }

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);

        binding.tvCancel.setVisibility(cancelShow ? VISIBLE : GONE);

        refreshButtonColors();
    }

    // Swaps the highlighted style between the cancel and submit buttons.
    public final void refreshButtonColors() {
        // Before onCreate there are no views to style. onCreate calls this again, so a flag or
        // drawable stored earlier still takes effect.
        if (binding == null) return;
        // Defaults are built only when no drawable was supplied, so caller-set backgrounds are
        // kept and each default is built at most once per popup.
        if (cancelBackground == null) {
            cancelBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(R.dimen.dp_22))
                    .setSolidColor(ColorResolver.getColor(R.color.c_f5f6fa))
                    .build();
        }

        if (submitBackground == null) {
            submitBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(R.dimen.dp_22))
                    .setSolidColor(Color.parseColor("#1FE9CA"))
                    .build();
        }

        if (focusButtonColor) {
            binding.tvCancel.setBackgroundDrawable(cancelBackground);
            binding.tvSubmit.setBackgroundDrawable(submitBackground);
            binding.tvCancel.setTextColor(ColorResolver.getColor(R.color.c_666666));
            binding.tvSubmit.setTextColor(ColorResolver.getColor(R.color.white));
        } else {
            binding.tvCancel.setBackgroundDrawable(submitBackground);
            binding.tvSubmit.setBackgroundDrawable(cancelBackground);
            binding.tvCancel.setTextColor(ColorResolver.getColor(R.color.white));
            binding.tvSubmit.setTextColor(ColorResolver.getColor(R.color.c_666666));
        }
    }

    public void setMessage(String messageTitle, String messageContent, String cancelContent, String submitContent) {
        setMessageTitle(messageTitle);
        setMessageContent(messageContent);
        setCancelContent(cancelContent);
        setSubmitContent(submitContent);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener drops the popup's reference to the caller once it is torn down.
        setOnMessageClickListener(null);
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        // The field is always stored, but an empty value leaves the view's current text unchanged,
        // so this setter cannot blank a title already shown.
        if (!StringUtils.isEmpty(messageTitle)) {
            if (binding != null)
                binding.tvTitle.setText(this.messageTitle);
        }
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
        if (!StringUtils.isEmpty(submitContent)) {
            if (binding != null)
                binding.tvSubmit.setText(this.submitContent);
        }
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (!StringUtils.isEmpty(cancelContent)) {
            if (binding != null)
                binding.tvCancel.setText(this.cancelContent);
        }
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        if (!StringUtils.isEmpty(messageContent)) {
            if (binding != null)
                binding.tvContent.setText(this.messageContent);
        }
    }

    public void setCancelShow(boolean cancelShow) {
        this.cancelShow = cancelShow;
        if (binding != null) {
            // Visibility switches between VISIBLE and GONE, so a hidden cancel button takes up no
            // layout space.
            binding.tvCancel.setVisibility(cancelShow ? VISIBLE : GONE);
        }
    }

    public void setFocusButtonColor(boolean focusButtonColor) {
        this.focusButtonColor = focusButtonColor;
        // This does nothing before creation; onCreate applies the stored flag then.
        refreshButtonColors();
    }

    public void setOnMessageClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void onCancelClick(View v) {
        // The listener is read into a local so the null check and the call use the same reference.
        // dismiss runs after the callback, whether or not a listener is set.
        MessageClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onCancel();
        }
        dismiss();
    }

    private void onSubmitClick(View v) {
        MessageClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onSubmit();
        }
        dismiss();
    }

    /**
     * Callbacks fired just before the popup dismisses itself: onSubmit for the submit button and
     * onCancel for the cancel button.
     */
    public interface MessageClickListener {
        void onSubmit();

        void onCancel();
    }
}
