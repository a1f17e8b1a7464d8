/*
 * Builds the two search GET requests without executing them; callers add headers and run them. Hot
 * words use a path on RequestUtil's default base URL. Suggestions go to a separate base URL read
 * from a system property, with a fixed fallback.
 */
package com.zallavik.search.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.search.contract.SearchContract;
import com.zallavik.util.RequestUtil;

public class SearchModel extends BaseModel<ServiceManager> implements SearchContract.Model {

    /**
     * These pairs produce the query area=wireless, q=<keyword>, code=utf-8 for the suggestion
     * request.
     */
    private String areaKey = "area";
    private String areaValue = "wireless";
    private String key = "q";
    private String codeName= "code";
    private String codeValue = "utf-8";

    public SearchModel(ServiceManager serviceManager) {
        super(serviceManager);
    }

    @Override
    public GetRequest requestHotWord() {
        return RequestUtil.getRequest("/product/hot_words");
    }

    @Override
    public GetRequest requestTbKeyWord(String keyWord) {
        HttpParams params = new HttpParams();
        params.put(areaKey, areaValue);
        params.put(key, keyWord);
        params.put(codeName, codeValue);

        // When the qems.suggest.url property is unset, the request goes to the /sug path of the
        // public suggestion host.
        return RequestUtil.getRequestWithBaseUrl("/sug", System.getProperty("qems.suggest.url", "https://suggest.taobao.com"), params);
    }
}
