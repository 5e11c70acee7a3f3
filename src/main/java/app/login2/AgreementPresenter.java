/*
 * Fetches agreement texts from the server and hands them to a GuideContract view. Four load
 * methods each GET a fixed path, parse the body as an AgreementBean and pass it to showAgreement.
 * loadArticle GETs any path the caller gives and passes the raw String body to showArticle. Every
 * request is tied to the view's lifecycle provider, and every failure ends in a toast built by
 * ErrorUtilsKt.errorMsg. No state is kept between calls, so each load starts its own request.
 */
package app.login2;

import javax.inject.Inject;

import lifecycle.DownloadTarget;

import app.http.ApiClient;

import app.network.ErrorUtilsKt;

import com.elvivan.module.common.bean.AgreementBean;

import contract.GuideContract;

import mvp.base.ProxyPresenter;

/**
 * 文章信息
 */
public class AgreementPresenter extends ProxyPresenter<GuideContract.View> implements GuideContract.Presenter {
    /**
     * Takes no dependencies, so the injectable no-arg constructor is all a provider needs to build
     * one.
     */
    @Inject
    public AgreementPresenter() {
    }

    @Override
    public void loadUserAgreement() {
        // requireView() runs here, when the request is built, so a view must already be attached
        // when a load starts, not only when the response arrives.
        ApiClient.get("/index/article/getUserYhxy")
                .asResponse(AgreementBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(
                        this::onUserAgreementLoaded,
                        this::onUserAgreementError
                );
    }

    @Override
    public void loadUserPrivacy() {
        ApiClient.get("/index/article/getUserYsxy")
                .asResponse(AgreementBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::onUserPrivacyLoaded, this::onUserPrivacyError);
    }

    @Override
    public void loadGoodsUseAgreement() {
        ApiClient.get("/index/article/getGoodsUseAgreement")
                .asResponse(AgreementBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::onGoodsUseAgreementLoaded, this::onGoodsUseError);
    }

    @Override
    public void loadGoodsSubAgreement() {
        ApiClient.get("/index/article/getGoodsSubAgreement")
                .asResponse(AgreementBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::onGoodsSubAgreementLoaded, this::onGoodsSubError);
    }

    /**
     * url is passed to ApiClient.get unchanged, and the body is kept as a String rather than
     * parsed into a bean.
     */
    @Override
    public void loadArticle(String url) {
        ApiClient.get(url)
                .asResponse(String.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::onArticleLoaded, this::onArticleError);
    }

    /**
     * All four agreement loads end in the same showAgreement call, so if several are in flight the
     * view gets each bean in completion order and cannot tell which path sent it.
     */
    private void onUserAgreementLoaded(AgreementBean vo) throws Throwable {
        requireView().showAgreement(vo);
    }

    /**
     * A failure only becomes a toast; nothing is retried.
     */
    private void onUserAgreementError(Throwable error) throws Throwable {
        requireView().showToast(ErrorUtilsKt.errorMsg(error));
    }

    private void onUserPrivacyLoaded(AgreementBean vo) throws Throwable {
        requireView().showAgreement(vo);
    }

    private void onUserPrivacyError(Throwable error) throws Throwable {
        requireView().showToast(ErrorUtilsKt.errorMsg(error));
    }

    private void onGoodsUseAgreementLoaded(AgreementBean vo) throws Throwable {
        requireView().showAgreement(vo);
    }

    private void onGoodsUseError(Throwable error) throws Throwable {
        requireView().showToast(ErrorUtilsKt.errorMsg(error));
    }

    private void onGoodsSubAgreementLoaded(AgreementBean vo) throws Throwable {
        requireView().showAgreement(vo);
    }

    private void onGoodsSubError(Throwable error) throws Throwable {
        requireView().showToast(ErrorUtilsKt.errorMsg(error));
    }

    private void onArticleLoaded(String vo) throws Throwable {
        requireView().showArticle(vo);
    }

    private void onArticleError(Throwable error) throws Throwable {
        requireView().showToast(ErrorUtilsKt.errorMsg(error));
    }
}
