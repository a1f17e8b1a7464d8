/*
 * Builds ObservableTransformers that turn a stream of ApiResult wrappers into a stream of their
 * payloads. Each wrapper is unwrapped through HandleFuc, and any error is replaced by the
 * observable that HttpResponseFunc produces. Both variants log subscription and termination
 * through HttpLog, and one also fixes the threads.
 */
package com.zallavik.rxeasyhttp.utils;

import com.zallavik.rxeasyhttp.func.HandleFuc;
import com.zallavik.rxeasyhttp.func.HttpResponseFunc;
import com.zallavik.rxeasyhttp.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Unwraps ApiResult through HandleFuc and maps any error through HttpResponseFunc, subscribing
     * to and disposing the upstream on Schedulers.io().
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> transformResultWithSchedulers() {
        return new ObservableTransformer<ApiResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiResult<T>> upstream) {
                // Upstream subscription and disposal run on the io scheduler, and because
                // observeOn comes before map, HandleFuc and the logging run on the Android main
                // thread. onErrorResumeNext sits last, so it also catches exceptions thrown by
                // HandleFuc.
                return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HandleFuc<T>())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            HttpLog.info("+++doOnSubscribe+++" + disposable.isDisposed());
                        }
                    })
					.doFinally(new Action() {
						@Override
						public void run() throws Exception {
							// doFinally runs once after completion, error or disposal, whichever
							// comes first.
							HttpLog.info("+++doFinally+++");
						}
					})
                    .onErrorResumeNext(new HttpResponseFunc<T>());
            }
        };
    }

    /**
     * Same chain without scheduler operators, so every step runs on whatever threads the upstream
     * and the subscriber already use. onErrorResumeNext is again last, so HandleFuc failures are
     * converted too.
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> transformResult() {
        return new ObservableTransformer<ApiResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiResult<T>> upstream) {
                return upstream
                    .map(new HandleFuc<T>())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            HttpLog.info("+++doOnSubscribe+++" + disposable.isDisposed());
                        }
                    })
					.doFinally(new Action() {
						@Override
						public void run() throws Exception {
							HttpLog.info("+++doFinally+++");
						}
					})
                    .onErrorResumeNext(new HttpResponseFunc<T>());
            }
        };
    }

}
