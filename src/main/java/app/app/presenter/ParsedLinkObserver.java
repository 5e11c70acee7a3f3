package app.presenter;

import app.network.ThrowableParser;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import model.ClothesListContract;

/**
 * Handles the parsed-link request. Success shows the result. An error shows the message, resets
 * the link input and hides loading. No Disposable is kept.
 */
public class ParsedLinkObserver implements Observer<ClothesListContract> {

    public final OcrPresenter presenter;

    public ParsedLinkObserver(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ClothesListContract parsedLink) {
        presenter.getView().showParsedLink(parsedLink);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        presenter.getView().showError(ThrowableParser.parse(e));
        presenter.getView().resetLinkInput();
        presenter.getView().hideLoading();
    }

    @Override
    public void onComplete() {

    }
}
