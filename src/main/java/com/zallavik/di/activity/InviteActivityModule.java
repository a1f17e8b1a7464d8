/*
 * Maps the invite screen's contract types to concrete objects: the InviteActivity itself serves as
 * the View and InviterModel serves as the Model.
 */
package com.zallavik.di.activity;

import com.zallavik.account.contract.InviteContract;
import com.zallavik.account.model.InviterModel;
import com.zallavik.account.ui.InviteActivity;

public class InviteActivityModule {

    static InviteContract.View provideView(InviteActivity view) {
        return view;
    }

    static InviteContract.Model provideModel(InviterModel model) {
        return model;
    }
}
