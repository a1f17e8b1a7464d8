/*
 * A status view that inflates one layout with a progress indicator, an image, a message and a
 * refresh button. It shows a different mix of them for each state: loading, no network, empty,
 * empty with an image, and load failed. Each show method sets the visibility of all four views, so
 * the last call alone decides what is seen. A tap on the refresh button or the image switches back
 * to loading and asks the listener to retry.
 */
package com.zallavik.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.corelib.view.MaterialProgress;

/**
 * 加载布局的view
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    private Context context;
    ImageView imageView;
    TextView messageView;
    Button refreshButton;
    MaterialProgress progressView;
    /**
     * May be null; retry taps do nothing until a listener is set.
     */
    public OnLoadingClickListener loadingClickListener;

    public LoadingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        // Inflated without a parent and then added as a child, so the frame's default layout
        // params apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.loading_layout, null);
        imageView = view.findViewById(R.id.mIvImg);
        messageView = view.findViewById(R.id.mTvContent);
        refreshButton = view.findViewById(R.id.mBtnRefresh);
        progressView = view.findViewById(R.id.mProgress);

        // The message and progress views also get this listener, but onClick acts only on the
        // refresh button and image ids, so taps on those two do nothing.
        imageView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        progressView.setOnClickListener(this);
        addView(view);
    }

    public void showLoading() {
        progressView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        refreshButton.setVisibility(GONE);
    }

    public void showNoNetwork() {
        progressView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(R.drawable.ic_no_network);
        messageView.setVisibility(VISIBLE);
        messageView.setText("网络不给力哦 试试刷新页面");
        refreshButton.setVisibility(VISIBLE);

    }

    public void showEmpty() {
        progressView.setVisibility(GONE);
        imageView.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText("没有数据 试试刷新页面");
        refreshButton.setVisibility(VISIBLE);
    }

    public void showNoDataImage() {
        progressView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(R.drawable.ic_no_data);
        messageView.setVisibility(GONE);
        messageView.setText("没有数据 试试刷新页面");
        refreshButton.setVisibility(GONE);
    }

    public void showLoadFailed() {
        progressView.setVisibility(GONE);
        imageView.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText("加载失败");
        refreshButton.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnRefresh:
                // The loading state is shown before onRetry; the caller later replaces it with one
                // of the show methods.
                if (loadingClickListener != null) {
                    showLoading();
                    loadingClickListener.onRetry();
                }
                break;
            case R.id.mIvImg:
                if (loadingClickListener != null) {
                    showLoading();
                    loadingClickListener.onRetry();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns retry taps off.
     */
    public void setOnLoadingClickListener(OnLoadingClickListener listener) {
        this.loadingClickListener = listener;
    }

    public interface OnLoadingClickListener {
        void onRetry();
    }

}
