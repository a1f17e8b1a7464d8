/*
 * Defines the search screen's MVP roles. The model builds GET requests for hot words and keyword
 * suggestions, the presenter runs them, and the view receives each outcome as a raw string or an
 * ApiException.
 */
package com.zallavik.search.contract;

import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.request.GetRequest;

public interface SearchContract {

    interface View extends IView {

        void showHotWords(String data);

        void showTbKeywords(String data);

        void showHotWordError(ApiException apiException);

        void showTbKeywordError(ApiException apiException);
    }

    interface Model extends IModel {

        GetRequest requestHotWord();

        GetRequest requestTbKeyWord(String keyWord);
    }

    interface Presenter extends IPresenter {

    }
}
