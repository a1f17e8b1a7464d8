/*
 * View binding for UserInfoActivity. The constructor finds the close button, avatar, name, phone
 * and logout row in the source view and stores them in the activity's fields. It wires the close
 * button and the logout row to onViewClick, and unbind clears everything once.
 */
package com.zallavik.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallavik.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View closeView;

  private View logoutView;

  /**
   * Each required lookup throws if the id is missing from the layout, and the text argument names
   * the field or method in that error.
   */
  @UiThread public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onViewClick'");
    target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debounced listener forwards to onViewClick, which switches on the view id to close or
    // log out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The avatar and the two text views only fill fields; loadUserInfo later writes into them.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.mIvIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvPhoneNo = Utils.findRequiredViewAsType(source, R.id.mTvPhoneNo, "field 'mTvPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinLogout, "field 'mLinLogout' and method 'onViewClick'");
    target.mLinLogout = Utils.castView(view, R.id.mLinLogout, "field 'mLinLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first. Fields are nulled and both
   * listeners detached so the views stop calling into the activity.
   */
  @Override @CallSuper public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvUserName = null;
    target.mTvPhoneNo = null;
    target.mLinLogout = null;

    closeView.setOnClickListener(null);
    closeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
