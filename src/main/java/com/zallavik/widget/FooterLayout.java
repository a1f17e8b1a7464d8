/*
 * A load-more footer for a list. It inflates one layout with a progress bar and a tip text and
 * switches them by a numeric status. Statuses 1 and 2, and any unknown value, show the spinner
 * with blank text. Status 3 shows a colored tap-to-retry message next to the spinner. Status 4
 * hides the spinner and shows a no-more-data message.
 */
package com.zallavik.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallavik.R;

/**
 * footer布局文件
 */
public class FooterLayout extends FrameLayout {

    ProgressBar progressBar;
    TextView tipsView;
    LinearLayout container;

    public FooterLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied,
        // and addView gives it the frame's default params.
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.recycler_view_footer, null);
        addView(container);
        progressBar = container.findViewById(R.id.mProgress);
        tipsView = container.findViewById(R.id.mTvLoadMore);
    }

    /**
     * Gives callers the tip view directly; the next setStatus call overwrites its text and
     * visibility.
     */
    public TextView getTipsView() {
        return tipsView;
    }

    public void setStatus(int status) {
        switch (status) {
            case 1:
                progressBar.setVisibility(VISIBLE);
                tipsView.setVisibility(VISIBLE);
                tipsView.setText("");
                break;
            case 2:
                progressBar.setVisibility(VISIBLE);
                tipsView.setVisibility(VISIBLE);
                tipsView.setText("");
                break;
            case 3:
                String text = "获取失败,<font color=#FF8700>点击重试</font>";
                // Html.fromHtml turns the font tag into a colored span on the retry part of the
                // message.
                Spanned spanned = Html.fromHtml(text);
                progressBar.setVisibility(VISIBLE);
                tipsView.setVisibility(VISIBLE);
                tipsView.setText(spanned);
                break;
            case 4:
                progressBar.setVisibility(GONE);
                tipsView.setVisibility(VISIBLE);
                tipsView.setText("没有更多数据了");
                break;
            default:
                progressBar.setVisibility(VISIBLE);
                tipsView.setVisibility(VISIBLE);
                tipsView.setText("");
                break;
        }
    }
}
