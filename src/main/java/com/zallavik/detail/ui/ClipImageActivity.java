/*
 * Shows a source image in a crop view and, when the user confirms, writes the cropped bitmap to a
 * compressed temporary file and reports that file's path. Callers go through the static start,
 * which stores the path, retry options and listener in static fields that onCreate reads, so start
 * has to run first. OK runs cropAndSave; its save callback returns to the UI thread, recycles the
 * bitmap, clears saving and hands a path or null to the OK handler, which calls onClipped or shows
 * a toast and then finishes. Retry and back finish after calling onRetry or onCancel.
 */
package com.zallavik.detail.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.corelib.util.BitmapUtil;
import com.zallavik.corelib.util.FileUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.view.cropper.CropImageView;

/**
 * 图片裁剪界面
 */
public class ClipImageActivity extends AppCompatActivity {
    private CropImageView cropImageView; // 裁切图片控件

    private TextView okButton;
    private TextView retryButton;
    /**
     * Set only while a save is running; the save callback recycles it and sets it to null, and
     * onDestroy recycles it if a save is not in progress.
     */
    private Bitmap croppedBitmap;

    // 裁剪压缩后写到临时文件中取的输出文件名,后外部要从这个文件中取剪切后的图片
    private String outputFileName = "clip_image.jpg";

    // 设置原始图片的路径
    private static String sourcePath; //原图地址

    /**
     * Static, so it outlives any single screen and is replaced by each start call; every call site
     * checks it for null.
     */
    private static OnClipListener listener;
    /**
     * Defaults apply when start has not set them: the retry button hidden and the camera label.
     */
    private static boolean retryVisible = false;
    private static RetryFrom retryFrom = RetryFrom.CAMERA;
    // 正在压缩保存裁切图：再点确认不再裁切，销毁时也不回收，由保存回调回收
    private boolean saving;

    /**
     * 设置原图地址、重拍/重选按钮和回调后打开裁剪界面
     */
    public static void start(Activity activity, String path, boolean showRetry, RetryFrom from, OnClipListener clipListener) {
        sourcePath = path;
        retryVisible = showRetry;
        retryFrom = from;
        listener = clipListener;
        // The statics are assigned before startActivity, so onCreate on the new instance reads
        // this call's values.
        activity.startActivity(new Intent(activity, ClipImageActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clipimage);

        cropImageView = this.findViewById(R.id.cropimage_filter_show_iv);
        okButton = this.findViewById(R.id.btnOK);
        retryButton = this.findViewById(R.id.btnNO);


        // GONE also removes the button from the layout, not only from view.
        if(retryVisible){
            retryButton.setVisibility(View.VISIBLE);
        }else{
            retryButton.setVisibility(View.GONE);
        }

        // Only CAMERA or ALBUM replaces the label; the layout's own text stays otherwise.
        if(retryFrom.equals(RetryFrom.CAMERA)){
            retryButton.setText("重拍");
        }else if(retryFrom.equals(RetryFrom.ALBUM)){
            retryButton.setText("重选");
        }

        setClickListeners();

        showSourceImage();

    }

    // 设置事件监听
    private void setClickListeners() {
        // 确认裁剪
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave(new OnBitmapListener() {
                    @Override
                    public void onResult(String path) {
                        // A null path comes only from the failed-save branch of cropAndSave, which
                        // already showed its own toast before calling back.
                        if(path!=null){
                            if(listener!=null){
                                listener.onClipped(path);
                            }
                        }else{
                            ToastUtil.getInstance(ClipImageActivity.this).show("头像截取不成功");
                        }
                        // Finishes on success and on failure alike.
                        finish();
                    }
                });
            }
        });
        // 重拍或重选
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Hands back the source stored by start, so the caller knows whether the
                    // camera or the album produced this image.
                    listener.onRetry(retryFrom);
                }
                finish();
            }
        });

    }

    /**
     * 显示原图
     */
    private void showSourceImage() {
        // The decode runs synchronously on the main thread inside onCreate, and the crop view gets
        // the result directly.
        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(sourcePath);
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cropped bitmap if the save path has not already recycled and cleared it;
        // while a save still runs, its callback recycles it instead.
        if (croppedBitmap != null && !saving) {
            croppedBitmap.recycle();
        }
    }

    // 取消裁切
    private void exitWithCancel() {
        // finish only schedules the close, so onCancel still runs while this activity is alive.
        finish();
        if(listener!=null){
            listener.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the listener hears onCancel before the screen
        // goes away.
        exitWithCancel();
    }

    // 保存裁切后的图片到指定位置
    private void cropAndSave(final OnBitmapListener callback) {
        try {

            final String fileName = this.outputFileName;
            // With no crop view, no callback fires and the screen stays open. While a save runs, a
            // second OK does nothing. Exceptions thrown here are also only printed.
            if (this.cropImageView != null && !saving) {
                saving = true;
                // 获取裁切后的图
                this.croppedBitmap = this.cropImageView.getCroppedImage();
                //裁剪压缩后输出到临时文件
                BitmapUtil.compressAndSaveBitmap(getApplicationContext(),640.0F,50*1024L,this.croppedBitmap,fileName, new BitmapUtil.OnSaveBitmapListener() {
                    @Override
                    public void onSaveResult(final boolean success, String path) {
                        // runOnUiThread moves the recycle, the toast and the listener calls onto
                        // the main thread, whichever thread calls onSaveResult.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Recycled before either outcome is reported, and saving is
                                    // cleared here so OK works again.
                                    croppedBitmap.recycle();
                                    System.gc();
                                    croppedBitmap = null;
                                    saving = false;

                                    if (!success) {
                                        if(callback!=null){
                                            callback.onResult(null);
                                        }
                                        ToastUtil.getInstance(ClipImageActivity.this).show("图片获取失败");
                                        return;
                                    }
                                    // The path is rebuilt from fileName through
                                    // FileUtil.getTmpFilePath rather than taken from the path
                                    // argument of onSaveResult.
                                    String filePath = FileUtil.getTmpFilePath(fileName);

                                    if(callback!=null){
                                        callback.onResult(filePath);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the saved file path, or null when the save failed; cropAndSave is its only caller.
     */
    public interface OnBitmapListener {

        public void onResult(String path);
    }

    /**
     * Callbacks to the caller: onClipped receives a temporary file path, onRetry the stored
     * source, and onCancel follows a back press.
     */
    public interface OnClipListener{
        void onCancel();
        void onClipped(String path);

        void onRetry(RetryFrom retryFrom);
    }

    /**
     * Picks the retry button's label and is passed back through onRetry.
     */
    public enum RetryFrom{
        CAMERA,
        ALBUM
    }

}
