/*
 * Builds a POST whose body is a form-encoded copy of the parameters in insertion order, while the
 * URL keeps any query it already had. With no parameters the form body is empty.
 */
package com.zallavik.rxeasyhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * POST 请求，参数作为表单提交
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build(HttpUrl.Builder url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url.build()).post(form.build());
    }
}
