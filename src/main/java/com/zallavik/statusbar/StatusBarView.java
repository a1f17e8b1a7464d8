/*
 * A plain view that draws nothing and changes only how it is measured, so layouts can reserve a
 * strip for the status bar.
 */
package com.zallavik.statusbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在 API 21 及以上，高度固定为状态栏高度
 */
public class StatusBarView extends View {

  private Context context;

  public StatusBarView(Context context) {
    this(context, null);
  }

  public StatusBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // On API 21 and above, the EXACTLY spec ignores the parent's height limit and the layout
    // height, while width is measured normally. Below 21 the view keeps its laid-out height.
    if (Build.VERSION.SDK_INT >= 21) {
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ScreenUtils.getStatusBarHeight(context),
          MeasureSpec.EXACTLY));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

}
