/*
 * Runs the text-conversion features (image OCR, link to text, audio to text and link parsing) by
 * passing each real request as a callback to checkAuthority, which runs it at once for VIP users
 * or after the server's authority check succeeds. Every request is bound to the view's lifecycle
 * and reports its result or error back to the view. Image OCR is a chain of two calls: it fetches
 * an access token with client credentials, then posts the file's bytes as base64 with that token
 * and joins the recognized lines into one text. Member info loads on its own, outside the
 * authority check.
 */
package app.presenter;

import lifecycle.LifecycleProvider;

import app.common.util.Base64Utils;
import app.util.FileUtils;

import app.http.ApiClient;

import android.text.TextUtils;

import app.network.ThrowableParser;
import app.settings.AppSettings;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.bean.OcrToken;

import json.WordItem;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import bean.LinkResult;
import app.bean.ParsedLinkBean;

import com.elvivan.scan.toolbox.activity.LinkToTextContract;

import toast.ToastUtils2;

import mvp.BasePresenter;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OcrPresenter extends BasePresenter<LinkToTextContract.LinkToTextContractView> implements LinkToTextContract.Presenter {

    @Inject
    public OcrPresenter() {
    }

    @Override
    public void loadMemberInfo() {
        // Loading is shown here, and both onMemberLoaded and onMemberError hide it, so success and
        // failure each clear it.
        getView().showLoading("请稍后");
        ApiClient.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onMemberLoaded, this::onMemberError);
    }

    @Override
    public void checkAuthority(LinkToTextContract.Callback callback) {
        // VIP users skip the server call, and the callback runs synchronously on the caller's
        // thread; a null callback is tolerated in both branches.
        if (AppSettings.isVip()) {
            if (callback != null) callback.run();
            return;
        }
        // For non-VIP users, any successful reply counts as permission and the reply body is
        // ignored. On failure the request goes to onAuthorityError and the callback never runs.
        ApiClient.post("/index/Statisticalquantity/authority_check")
                .add("type", "copywriting_extraction")
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe((result) -> onAuthorityChecked(callback, result), this::onAuthorityError);
    }

    @Override
    public void onReserved(String result) {
    }

    @Override
    public void recognizeImage(String filePath) {
        // The file path is captured by the lambda and carried through the token request into
        // recognizeText.
        checkAuthority(() -> requestOcrToken(filePath));
    }

    @Override
    public void convertLinkToText(String link) {
        checkAuthority(() -> requestLinkText(link));
    }


    @Override
    public void convertAudioToText(String url) {
        checkAuthority(() -> uploadAudio(url));
    }

    @Override
    public void parseLink(String link) {
        checkAuthority(() -> requestParsedLink(link));
    }


    private void requestOcrToken(String data) {
        // This is the first of the two chained calls: the token is passed straight to
        // recognizeText, and a failure ends the chain in onTokenError.
        ApiClient.post("https://aip.baidubce.com/oauth/2.0/token")
                .add("grant_type", "client_credentials")
                .add("client_id", "YOUR_CLIENT_ID")
                .add("client_secret", "YOUR_CLIENT_SECRET")
                .asClass(OcrToken.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe((token) -> recognizeText(data, token), this::onTokenError);
    }

    private void onTokenError(Throwable throwable) throws Throwable {
        getView().showError(ThrowableParser.parse(throwable));
        getView().hideLoading();
    }

    private void recognizeText(String data, OcrToken token) throws Throwable {
        // The whole file is read into memory and encoded before the request is built; base64 adds
        // about a third to its size.
        String encode = Base64Utils.encode(FileUtils.readBytes(data));
        // The response is parsed into the same OcrToken type, which also carries the words_result
        // list that onOcrResult reads.
        ApiClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic")
                .add("image", encode)
                .add("access_token", token.getAccess_token())
                .asClass(OcrToken.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe((result) -> onOcrResult(result), this::onOcrError);
    }

    private void onOcrError(Throwable throwable) throws Throwable {
        getView().showError(ThrowableParser.parse(throwable));
        getView().hideLoading();
    }

    private void onOcrResult(OcrToken token) throws Throwable {
        getView().hideLoading();
        ArrayList<WordItem> wordsResult = token.getWords_result();
        StringBuilder builder = new StringBuilder();
        // Each item's "words" entry is followed by a newline, so the items "ab" and "cd" give
        // "ab\ncd\n", with a trailing newline.
        for (WordItem item : wordsResult) {
            builder.append((String) item.get("words"));
            builder.append("\n");
        }
        // The text is wrapped in a LinkResult so the view gets the same type as the other
        // conversions, through onScanResult.
        LinkResult audioText = new LinkResult();
        audioText.setContent(builder.toString());
        getView().onScanResult(audioText);
    }

    private void uploadAudio(String url) {
        File file = new File(url);
        // The file is sent as a multipart part named "audio" under its own file name, and the read
        // timeout for this call is raised to 25 s.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
        ApiClient.post("/index/taiben/audioToText")
                .addPart(body)
                .readTimeout(25000L, TimeUnit.MILLISECONDS)
                .asResponse(LinkResult.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onAudioTextLoaded, this::onAudioTextError);
    }

    private void onAudioTextLoaded(LinkResult audioText) throws Throwable {
        getView().onTransformResult(audioText);
        getView().hideLoading();
    }

    private void onAudioTextError(Throwable throwable) throws Throwable {
        getView().showError(ThrowableParser.parse(throwable));
        getView().hideLoading();
    }

    private void requestLinkText(String link) {
        // TextUtils.isEmpty catches both null and an empty link; the error is shown and loading is
        // hidden without sending any request.
        if (TextUtils.isEmpty(link)) {
            getView().showError("请输入链接");
            getView().hideLoading();
            return;
        }
        ApiClient.get("/index/taiben/linkToText")
                .addQuery("link", link)
                .asResponse(LinkResult.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onLinkTextLoaded, this::onLinkTextError);
    }

    private void onLinkTextLoaded(LinkResult result) throws Throwable {
        getView().onParseResult(result);
    }

    private void onLinkTextError(Throwable throwable) throws Throwable {
        getView().showError(ThrowableParser.parse(throwable));
    }

    private void requestParsedLink(String link) {
        if (TextUtils.isEmpty(link)) {
            getView().showError("请输入链接");
            getView().hideLoading();
            return;
        }
        // This call uses ParsedLinkObserver instead of method references, so a failure falls back
        // to converting the input text; it also gets a 25 s read timeout.
        ApiClient.get("/index/taiben/getParsedLink")
                .addQuery("link", link)
                .readTimeout(25000L, TimeUnit.MILLISECONDS)
                .asResponse(ParsedLinkBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(new ParsedLinkObserver(this));
    }

    /**
     * Error code 502: the feature needs membership, and the VIP centre opens.
     */
    private void onAuthorityError(Throwable throwable) throws Throwable {
        // The parsed message appears as a toast rather than through the view's showError; the
        // numeric code is read from the same throwable afterwards.
        getView().hideLoading();
        ToastUtils2.showToast(ThrowableParser.parse(throwable));
        int code = ThrowableParser.getErrorCode(throwable);
        if (code == 502) {
            getView().openVipCenter();
        }
    }

    private void onMemberLoaded(UserInfoBean member) throws Throwable {
        getView().onUserInfo(member);
        getView().hideLoading();
    }

    /**
     * A failed member load only hides loading, and no message is shown.
     */
    private void onMemberError(Throwable throwable) throws Throwable {
        getView().hideLoading();
    }

    /**
     * This method is static and reads no presenter state; the server's string reply is discarded,
     * and reaching this method is the only sign that access was granted.
     */
    public static void onAuthorityChecked(LinkToTextContract.Callback callback, String ignore) throws Throwable {
        if (callback != null) callback.run();
    }
}
