/*
 * Wraps a WebView editor page. The constructor enables JavaScript, registers Bridge under
 * RichEditorBridge and loads the page, and every outgoing call goes through exec as a script that
 * calls the page's RE object. Calls made before the page has finished loading are queued in
 * pending and replayed in order by onPageFinished. Results come back asynchronously through
 * Bridge, which caches the latest JSON and length and hands each event to whichever listeners are
 * set at that moment.
 */
package com.elvivan.module.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果编辑器：WebView 载入 assets/editor/rich_editor.html，按行显示识别出的文字（可编辑），
 * 数据、模式、选中行经 JS 传入，编辑结果（JSON）、字数、点中的行经回调传出。
 */
public class RichEditor extends WebView {
    private static final String EDITOR_PAGE = "file:///android_asset/editor/rich_editor.html";

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface CallbackListener {
        void onCallback(String value);
    }

    public interface OnImageClickListener {
        void onClick();

        void onImageClick(String url);
    }

    public interface EditorListener {
        void onImageClick();

        void onInputChanged(String s);
    }

    /**
     * Set once by onPageFinished and never cleared; after that, exec runs scripts immediately.
     */
    private boolean pageReady;
    private final List<String> pending = new ArrayList<>();
    private OnTextChangeListener textChangeListener;
    private CallbackListener jsonListener;
    private CallbackListener lengthListener;
    private CallbackListener idListener;
    private OnImageClickListener imageClickListener;
    private EditorListener editorListener;
    private String lastJson;
    private String lastLength;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageReady = true;
                // Replays the scripts in the order they were queued, then empties the queue so
                // that none runs twice.
                for (String script : pending) evaluateJavascript(script, null);
                pending.clear();
            }
        });
        loadUrl(EDITOR_PAGE);
    }

    /** Scripts sent before the page has loaded run once it has. */
    private void exec(String script) {
        if (pageReady) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    /** @param escapedJson RichBean 的 JSON，已按 JS 字符串转义 */
    public void setDatas(String escapedJson) {
        // The argument is placed inside single quotes as given, so it must already be escaped for
        // a JavaScript string.
        exec("RE.setDatas('" + escapedJson + "');");
    }

    /** 1 分段显示，2 逐行显示 */
    public void setMode(int mode) {
        exec("RE.setMode(" + mode + ");");
    }

    /** 标记一行：selected 为 0 时选中，否则取消 */
    public void setLineSelected(String boundingBox, int selected) {
        // A null box is sent as an empty string, and single quotes in the box are
        // backslash-escaped so the literal stays closed.
        exec("RE.setLineSelected('" + (boundingBox == null ? "" : boundingBox.replace("'", "\\'")) + "', " + selected + ");");
    }

    /** 编辑后的各区域（JSON）交给 setCallbackJsonListener 的回调；返回上一次的结果 */
    public String getJson() {
        // The page answers later through Bridge.onJson, so the value returned here comes from an
        // earlier call, or is null before any answer.
        exec("RE.getJson();");
        return lastJson;
    }

    /** 字数交给 setCallbackLengthListener 的回调；返回上一次的字数 */
    public String getHtmlLength() {
        // As with getJson, the returned value comes from an earlier answer and is null until
        // onLength has run once.
        exec("RE.getLength();");
        return lastLength;
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setCallbackJsonListener(CallbackListener listener) {
        jsonListener = listener;
    }

    public void setCallbackLengthListener(CallbackListener listener) {
        lengthListener = listener;
    }

    public void setCallbackIdListener(CallbackListener listener) {
        idListener = listener;
    }

    public void setImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    /**
     * This overload takes an EditorListener and stores it apart from the other kind, so both can
     * be set at once.
     */
    public void setImageClickListener(EditorListener listener) {
        editorListener = listener;
    }

    /** The page's calls, made on a WebView thread and handed on on the main thread. */
    private final class Bridge {
        @JavascriptInterface
        public void onJson(String json) {
            // post moves the work to the main thread, so lastJson is only written there and
            // listeners may touch views.
            post(() -> {
                lastJson = json;
                if (jsonListener != null) jsonListener.onCallback(json);
            });
        }

        @JavascriptInterface
        public void onLength(String length) {
            post(() -> {
                lastLength = length;
                if (lengthListener != null) lengthListener.onCallback(length);
            });
        }

        @JavascriptInterface
        public void onTextChange(String text) {
            post(() -> {
                if (textChangeListener != null) textChangeListener.onTextChange(text);
                if (editorListener != null) editorListener.onInputChanged(text);
            });
        }

        @JavascriptInterface
        public void onLineClick(String boundingBox) {
            // One line tap reaches up to three listeners, in this order.
            post(() -> {
                if (idListener != null) idListener.onCallback(boundingBox);
                if (imageClickListener != null) imageClickListener.onClick();
                if (editorListener != null) editorListener.onImageClick();
            });
        }
    }
}
