package app.presenter;

import app.network.ThrowableParser;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.bean.ParsedLinkBean;

/**
 * Handles the parsed-link request. Success hands the video on for download. An error shows the
 * message, turns the link's page into text instead and hides loading. No Disposable is kept.
 */
public class ParsedLinkObserver implements Observer<ParsedLinkBean> {

    public final OcrPresenter presenter;

    public ParsedLinkObserver(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ParsedLinkBean parsedLink) {
        presenter.getView().setParsedLink(parsedLink);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        presenter.getView().showError(ThrowableParser.parse(e));
        presenter.getView().convertInputText();
        presenter.getView().hideLoading();
    }

    @Override
    public void onComplete() {

    }
}
