/*
 * View binding for AboutActivity. The constructor finds each required view in the source view,
 * stores it in the activity's fields, and wires the close button and the check-version row to
 * onViewClick. unbind clears all of that again, once.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View closeView;

  private View checkVersionView;

  /**
   * Each findRequiredView call throws if the id is missing from the layout, and the text argument
   * names the field or method in that error.
   */
  @UiThread public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.mIvAboutClose, "field 'mIvClose' and method 'onViewClick'");
    target.mIvClose = Utils.castView(view, R.id.mIvAboutClose, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debounced listener forwards to onViewClick, which tells the two clickable views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The two text views have no listener; they only fill fields.
    target.mTvCheckVersion = Utils.findRequiredViewAsType(source, R.id.mTvCheckVersion, "field 'mTvCheckVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinCheckVersion, "field 'mLinCheckVersion' and method 'onViewClick'");
    target.mLinCheckVersion = Utils.castView(view, R.id.mLinCheckVersion, "field 'mLinCheckVersion'", LinearLayout.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.mTvVersionName, "field 'mTvVersionName'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first. Fields are nulled and listeners
   * detached so the views stop calling into the activity.
   */
  @Override @CallSuper public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvCheckVersion = null;
    target.mLinCheckVersion = null;
    target.mTvVersionName = null;

    closeView.setOnClickListener(null);
    closeView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
  }
}
