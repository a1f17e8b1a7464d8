/*
 * Maps the login screen's contract types to concrete objects: the LoginActivity itself serves as
 * the View and LoginModel as the Model.
 */
package com.zallavik.di.activity;

import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.model.LoginModel;
import com.zallavik.account.ui.LoginActivity;

public class LoginActivityModule {

    static LoginContract.View provideView(LoginActivity view) {
        return view;
    }

    static LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
