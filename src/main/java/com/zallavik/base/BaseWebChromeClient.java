/*
 * Adapts WebView chrome events for the app. Load progress drives an optional ProgressBar.
 * File-chooser requests from pages are handed to an UploadPictureUtil bound to the activity.
 * Received titles are forwarded to an optional IwebViewTitle listener. The host activity must
 * forward its onActivityResult here so a picked file reaches the page's pending callback.
 */
package com.zallavik.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zallavik.browser.interfaces.IwebViewTitle;
import com.zallavik.util.UploadPictureUtil;

public class BaseWebChromeClient extends WebChromeClient {
    private ProgressBar mProgressBar;
    private UploadPictureUtil uploadPictureUtil;
    private Activity mActivity;
    private IwebViewTitle iwebViewTitle;

    public BaseWebChromeClient(Activity activity, ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
        this.mActivity = activity;
        // The upload helper exists only when an activity was given; without it both chooser paths
        // fall back or do nothing.
        uploadPictureUtil = null;
        if (activity != null) {
            uploadPictureUtil = new UploadPictureUtil(activity);
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // For example, progress 57 shows the bar at 57, while 100 resets it to 0 and hides it, so
        // the next load starts from an empty bar.
        if (newProgress != 100) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        } else {
            if (mProgressBar != null) {
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    // js上传文件
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the app will answer uploadFile itself; a finishing activity
        // or missing helper defers to the default, which declines.
        if (mActivity != null && !mActivity.isFinishing() && uploadPictureUtil != null) {
            uploadPictureUtil.chooseMultipleUris(uploadFile);
            return true;
        } else {
            return super.onShowFileChooser(webView, uploadFile, fileChooserParams);
        }
    }

    // 旧版 WebView 的文件选择回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mActivity != null && !mActivity.isFinishing() && uploadPictureUtil != null) {
            uploadPictureUtil.chooseUri(uploadMsg);
        }
    }

    /**
     * The activity's own onActivityResult must call this so the helper can deliver the picked URIs
     * to the callback it is holding.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadPictureUtil != null) {
            uploadPictureUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The request is left unanswered, so the page receives no granted resources.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 网页的权限请求不做处理
    }

    /**
     * Titles are dropped until setIwebViewTitle has supplied a listener.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (iwebViewTitle != null) {
            iwebViewTitle.onTitleReceived(view, title);
        }
    }

    public void setIwebViewTitle(IwebViewTitle iwebViewTitle) {
        this.iwebViewTitle = iwebViewTitle;
    }
}
