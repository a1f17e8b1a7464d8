/*
 * Forwards a subscriber's lifecycle to a CallBack: start, each item as onSuccess, errors and
 * completion, each skipped when the callback is null. A ProgressDialogCallBack is given a
 * reference to this subscriber at construction. Start, item and completion run the base class
 * handling first, while errors go to the callback alone.
 */
package com.zallavik.rxeasyhttp.subsciber;

import android.content.Context;

import com.zallavik.rxeasyhttp.callback.CallBack;
import com.zallavik.rxeasyhttp.callback.ProgressDialogCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;

public class CallBackSubsciber<T> extends BaseSubscriber<T> {
    public CallBack<T> callBack;

    public CallBackSubsciber(Context context, CallBack<T> callBack) {
        super(context);
        this.callBack = callBack;
        if (callBack instanceof ProgressDialogCallBack){
            ((ProgressDialogCallBack) callBack).setSubscriber(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (callBack!=null){
            callBack.onStart();
        }
    }

    @Override
    public void onError(ApiException e) {
        if (callBack!=null){
            callBack.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (callBack!=null){
            // Every emitted item triggers its own onSuccess call, so a stream with several items
            // reports several successes.
            callBack.onSuccess(t);
        }
    }

	@Override
	public void onComplete() {
		super.onComplete();
        if (callBack!=null){
            callBack.onComplete();
        }
	}


}
