/*
 * Runs the two search requests built by the model and routes each outcome to the view. Each method
 * obtains the request, executes it with a callback, and passes the raw response string or the
 * ApiException to the matching view method. Every callback checks the view for null first, so a
 * result is dropped whenever the view reference is null.
 */
package com.zallavik.search.presenter;

import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.search.contract.SearchContract;

public class SearchPresenter extends BasePresenter<SearchContract.View, SearchContract.Model> implements SearchContract.Presenter {

    private String contentTypeHeader = "Content-Type";
    private String contentType = "text/html;charset=utf-8";

    public SearchPresenter(SearchContract.View view, SearchContract.Model model) {
        super(view, model);
    }

    /**
     * 加载热词
     */
    public void loadHotWords() {
        model.requestHotWord().execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (view != null) {
                    view.showHotWordError(e);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (view != null) {
                    view.showHotWords(s);
                }
            }
        });
    }

    /**
     * 根据关键词搜索
     */
    public void searchTbKeyWords(String key) {
        // Only the suggestion request gets this Content-Type header of text/html with utf-8, added
        // to the request before execute is called.
        model.requestTbKeyWord(key).headers(contentTypeHeader, contentType).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (view != null) {
                    view.showTbKeywordError(e);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (view != null) {
                    view.showTbKeywords(s);
                }
            }
        });
    }
}
