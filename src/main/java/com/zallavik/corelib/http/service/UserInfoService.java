package com.zallavik.corelib.http.service;

/**
 * <pre>
 *     desc   : 获取用户信息
 * </pre>
 */
public interface UserInfoService {
}
