/*
 * Creates the UserInfoService implementation from a Retrofit instance through Retrofit.create.
 */
package com.zallavik.corelib.di.module;

import com.zallavik.corelib.http.service.UserInfoService;

import retrofit2.Retrofit;

public class ServiceModule {

    UserInfoService createUserInfoService(Retrofit retrofit) {
        return retrofit.create(UserInfoService.class);
    }
}
