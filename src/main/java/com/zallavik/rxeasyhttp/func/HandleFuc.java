/*
 * Unwraps an ApiResult into its data when the code is 2xx and fails the stream otherwise.
 */
package com.zallavik.rxeasyhttp.func;

import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.ApiResult;

import io.reactivex.functions.Function;

/**
 * 取出 ApiResult 的 data；状态码不是 2xx 时抛出 ApiException
 */
public class HandleFuc<T> implements Function<ApiResult<T>, T> {
    @Override
    public T apply(ApiResult<T> result) throws Exception {
        if (!result.isOk()) {
            // The message joins code and status text, so code 404 with msg "Not Found" gives "404
            // Not Found", and no cause is attached.
            throw new ApiException(result.getCode() + " " + result.getMsg(), null);
        }
        return result.getData();
    }
}
