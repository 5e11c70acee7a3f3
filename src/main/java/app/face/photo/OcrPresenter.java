/*
 * Presents text extraction features to an OcrContract view: turning a link into text, fetching
 * parsed link content, transcribing an uploaded audio file and recognising text in an image file.
 * Every submit method first goes through checkAuthority, which either continues at once when
 * AppConfig reports free quota or asks the server for an authority check. Each request is built
 * with RequestBuilder and adapted with DownloadTarget and the view's lifecycle provider. Its
 * result or error message is then pushed back to the view. Image recognition chains two calls: a
 * token request, then the recognition request that uses that token.
 */
package app.face.photo;

import android.text.TextUtils;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.bean.OcrToken;

import contract.OcrContract;

import app.helper.AppConfig;

import app.http.request.RequestBuilder;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import lifecycle.DownloadTarget;

import app.model2.Feed;
import app.model2.Post;

import mvp.base.ProxyPresenter;

import app.network.ErrorUtilsKt;

import ocr.WordItem;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import toast.ToastUtils2;

import util.EncodingUtils;
import app.util.FileUtils;

public class OcrPresenter extends ProxyPresenter<OcrContract.View> implements OcrContract.Presenter {
    @Inject
    public OcrPresenter() {

    }

    @Override
    public void submitParsedLink(String filePath) {
        // The argument is passed to fetchParsedLink as its link and is used only once the
        // authority check lets the call through.
        checkAuthority(() -> fetchParsedLink(filePath));
    }

    @Override
    public void submitLink(String link) {
        checkAuthority(() -> parseLink(link));
    }

    /**
     * A null or empty link gets a toast and hides loading before any request is made. On success
     * only showFeed is called and loading is not hidden here, while an error also clears the
     * entered link.
     */
    private void fetchParsedLink(String link) {
        if(TextUtils.isEmpty(link)){
            getView().showToast("请输入链接");
            getView().hideLoading();
            return;
        }
        // Unlike linkToText, this call sets a connect timeout of 25 * 1000 and expects a Feed
        // object.
        RequestBuilder.stringListCall("/index/taiben/getParsedLink")
                .addParam("link", link)
                .setConnectTimeout(25 * 1000)
                .observableOf(Feed.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(new Observer<Feed>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Feed feed) {
                        getView().showFeed(feed);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showToast(ErrorUtilsKt.errorMsg(e));
                        getView().clearLink();
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void parseLink(String link) {
        // Same empty-input guard as fetchParsedLink. Only a failure of this request hides the
        // loading state.
        if(TextUtils.isEmpty(link)){
            getView().showToast("请输入链接");
            getView().hideLoading();
            return;
        }
        RequestBuilder.stringListCall("/index/taiben/linkToText")
                .addParam("link", link)
                .observableOf(Post.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(this::showLinkResult, this::onLinkError);
    }

    /**
     * Runs the callback only when it is non-null. The response string s is not read, so any
     * successful authority response continues the flow.
     */
    public static void notifyCallback(OcrContract.Callback callback, String s) {
        if (callback != null) {
            callback.onResult();
        }
    }

    private void showLinkResult(Post post) {
        getView().showPost(post);
    }

    private void onLinkError(Throwable e) {
        getView().showToast(ErrorUtilsKt.errorMsg(e));
        getView().hideLoading();
    }

    @Override
    public void resetResult(String action) {

    }

    /**
     * 上传音频文件
     */
    @Override
    public void submitAudio(String filePath) {
        checkAuthority(() -> uploadAudio(filePath));
    }

    private void uploadAudio(String filePath) {
        // The audio is sent as one multipart part named audio, carrying the file's own name, with
        // the body typed multipart/form-data.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
        RequestBuilder.textCall("/index/taiben/audioToText")
                .addPart(body)
                .setConnectTimeout(25 * 1000)
                .observableOf(Post.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(this::onAudioTextReceived, this::onAudioError);
    }

    private void onAudioError(Throwable e) {
        getView().showToast(ErrorUtilsKt.errorMsg(e));
        getView().hideLoading();
    }

    /**
     * Success shows the transcription with showText and then hides loading, unlike the link flows,
     * which call showPost or showFeed.
     */
    private void onAudioTextReceived(Post post) {
        getView().showText(post);
        getView().hideLoading();
    }

    /**
     * 文字提取
     */
    @Override
    public void submitToken(String filePath) {
        checkAuthority(() -> fetchAccessToken(filePath));

    }

    /**
     * First step of image recognition: a client_credentials token request whose OcrToken result is
     * passed, together with the original file path, to requestOcr.
     */
    private void fetchAccessToken(String filePath) {
        RequestBuilder.textCall("https://aip.baidubce.com/oauth/2.0/token")
                .addParam("grant_type", "client_credentials")
                .addParam("client_id", "YOUR_CLIENT_ID")
                .addParam("client_secret", "YOUR_CLIENT_SECRET")
                .parseObservable(OcrToken.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(ocrToken -> requestOcr(filePath, ocrToken), this::onTokenError);
    }

    /**
     * A token failure ends the chain before the image file is read.
     */
    private void onTokenError(Throwable e) {
        getView().showToast(ErrorUtilsKt.errorMsg(e));
        getView().hideLoading();
    }


    /**
     * Reads the whole file into memory and Base64-encodes it, so the image parameter is about four
     * thirds of the file size; for example, a 300000-byte image becomes a 400000-character string.
     */
    private void requestOcr(String filePath, OcrToken ocrToken) throws Throwable {
        byte[] bytes = FileUtils.readBytes(filePath);
        String redux = EncodingUtils.encodeBase64(bytes);
        RequestBuilder.textCall("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic")
                .addParam("image", redux)
                .addParam("access_token", ocrToken.getAccess_token())
                .parseObservable(OcrToken.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(this::handleOcrResult, this::onOcrError);

    }

    /**
     * Hides loading first, then joins the words value of each item in words_result with a newline
     * after every item. For example, items ab and cd give ab, newline, cd, newline. The joined
     * text is wrapped in a new Post for showOcrResult.
     */
    private void handleOcrResult(OcrToken ocrToken) throws Throwable {
        getView().hideLoading();
        ArrayList<WordItem> list = ocrToken.getWords_result();
        StringBuilder sb = new StringBuilder();
        for (WordItem wordItem : list) {
            sb.append((String) wordItem.get("words")).append("\n");
        }

        Post post = new Post();
        post.setContent(sb.toString());
        getView().showOcrResult(post);
    }

    private void onOcrError(Throwable e) {
        getView().showToast(ErrorUtilsKt.errorMsg(e));
        getView().hideLoading();
    }

    @Override
    public void checkAuthority(OcrContract.Callback callback) {
        // With free quota the callback runs at once on the calling thread and no server check is
        // made.
        if (AppConfig.hasFreeQuota()) {
            if (callback != null) {
                callback.onResult();
            }
            return;
        }
        // Otherwise the server check for copywriting_extraction decides. Only its success reaches
        // notifyCallback, so a refused or failed check never runs the callback.
        RequestBuilder.textCall("/index/Statisticalquantity/authority_check")
                .addParam("type", "copywriting_extraction")
                .observableOf(String.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(s -> notifyCallback(callback, s), this::onOcrAuthError);
    }

    /**
     * Uses getAttachedView rather than getView, hides loading and shows the message through
     * ToastUtils2. It asks the view for showAuthError only when the error code is 502.
     */
    private void onOcrAuthError(Throwable e) throws Throwable {
        getAttachedView().hideLoading();
        ToastUtils2.show(ErrorUtilsKt.errorMsg(e));

        if (ErrorUtilsKt.errorCode(e) == 502) {
            getAttachedView().showAuthError();
        }
    }

    @Override
    public void loadMember() {
        // Loading is shown before the request, and both outcomes hide it again.
        getView().showLoading("请稍后");
        RequestBuilder.stringListCall("/index/member/getMember")
                .observableOf(UserInfoBean.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(this::onMemberInfoLoaded, this::onMemberError);
    }

    private void onMemberInfoLoaded(UserInfoBean userInfoBean) {
        getView().showMember(userInfoBean);
        getView().hideLoading();
    }

    /**
     * Member load failures show no message; only the loading state is cleared.
     */
    private void onMemberError(Throwable e) {
        getView().hideLoading();
    }
}
