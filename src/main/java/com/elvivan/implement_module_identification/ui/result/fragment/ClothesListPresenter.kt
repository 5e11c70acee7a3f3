/*
 * Loads up to 100 clothes for a given type from the server and hands them to the view on the main
 * thread. Failures are retried through RetryDelay, so the view only receives a successful list,
 * and the loading state shown on subscribe stays on until then.
 */
package com.elvivan.implement_module_identification.ui.result.fragment

import com.elvivan.implement_module_identification.bean.ClothesBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mvp.BasePresenter
import app.http.ApiClient
import utils.ioToMain
import rxhttp.wrapper.param.asResponseList

class ClothesListPresenter @Inject constructor() :
    BasePresenter<ClothesListContract.View2>(),
    ClothesListContract.Presenter {

    //出错后延时5秒重试
    object RetryDelay : Function<Observable<Throwable>, ObservableSource<*>> {

        /**
         * Every error is retried after 5 s with no limit.
         */
        override fun apply(throwableObservable: Observable<Throwable>): ObservableSource<*> {
            // Each upstream error is re-emitted 5 s later as an item, and every item from this
            // stream makes retryWhen resubscribe to the whole request.
            return throwableObservable
                .delay(5, TimeUnit.SECONDS)
        }
    }

    override fun requestClothesList(type: Int) {
        ApiClient.request("/index/Synthesis/clothing_list")
            .add("limit", 100)
            .add("type", type)
            .asResponseList(ClothesBean::class.java)
            .retryWhen(RetryDelay)
            .ioToMain(view.lifecycleProvider())
            // After ioToMain, so it runs once, on the subscribing (main) thread.
            .doOnSubscribe { view.showLoading() }
            .subscribe({
                view.showClothesList(it)
            })
    }

}
