/*
 * An edit text that removes newly typed or pasted text when it contains characters matched by
 * containsEmoji. Each constructor adds the text watcher that does this.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Context context;

    public EmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public EmojiEditText(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context = context;
        addEmojiWatcher();
    }

    public EmojiEditText(Context context,AttributeSet attributeSet,int defStyleRes) {
        super(context,attributeSet,defStyleRes);
        this.context = context;
        addEmojiWatcher();
    }

    private void addEmojiWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Despite its name, this is true when the edit added at least one more character
                // than it replaced. Typing one emoji encoded as a surrogate pair gives before 0
                // and count 2.
                boolean isDelete = count - before >= 1;
                if (isDelete) {
                    // Takes only the new text beyond the replaced length, from start + before to
                    // start + count; for the single emoji that is both surrogate chars.
                    CharSequence deletableCharSequence = s.subSequence(start + before, start + count);
                    if (containsEmoji(deletableCharSequence.toString())) {
                        SpannableStringBuilder ssb = (SpannableStringBuilder) s;
                         // Deleting here fires the watcher again with count 0, so count - before
                         // is negative and the nested call deletes nothing more. The cast relies
                         // on the text being a SpannableStringBuilder.
                         ssb.delete(start + before, start + count);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true on the first match anywhere in source, so one matching character removes the
     * whole inserted chunk.
     */
    private boolean containsEmoji(String source) {
        // Matches supplementary-plane surrogate pairs, U+2100 to U+2BFF, the emoji code points
        // U+3030, U+303D, U+3297 and U+3299, an ASCII character followed by a combining mark in
        // U+20D0 to U+20FF, and the Latin-1 emoji U+00A9 and U+00AE.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\\u2100-\\u2bff]|[\\u3030\\u303d\\u3297\\u3299]|[0-\\u007f][\\u20d0-\\u20ff]|[\\u00a9\\u00ae]");
        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
            return true;
        }
        return false;
    }
}
