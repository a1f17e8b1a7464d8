/*
 * Lets the user pick a picture from the camera or the gallery and hands the result to
 * WebView-style ValueCallbacks. Call chooseUri or chooseMultipleUris first; it stores the callback
 * and shows the source dialog. The chosen option starts a camera or gallery activity through
 * startActivityForResult on the given activity. The host activity must then pass its result to
 * onActivityResult, which builds the Uri. Each pending callback is answered once and then set to
 * null.
 */
package com.zallavik.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.zallavik.R;
import com.zallavik.corelib.util.FileUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * 上传图片的的工具类。
 */
public class UploadPictureUtil {

    /**
     * Application context taken from the activity; used here only to read string resources for
     * toasts.
     */
    private Context context;

    private Activity activity;

    private ImageView imageView;

    /**
     * Pending single-Uri callback, set by chooseUri; answered once, with a Uri or null, and then
     * cleared.
     */
    private ValueCallback<Uri> uriCallback;

    /**
     * Pending multi-Uri callback, set by chooseMultipleUris; answered and cleared the same way as
     * uriCallback.
     */
    private ValueCallback<Uri[]> uriArrayCallback;

    /**
     * Temp file name shared by openCamera, which passes its Uri to the camera, and by the camera
     * branch of onActivityResult, which reads the same path back; both must use the same name.
     */
    private String photoFileName = "bitmap.jpg";

    /**
     * These request codes are final and start with constant values, so they are constant variables
     * and can be switch case labels in onActivityResult. Results with any other code are ignored.
     */
    private final int cameraRequestCode = 1;

    private final int pickRequestCode = 2;

    public UploadPictureUtil(@NonNull Activity activity) {
        this(activity, null);
    }

    public UploadPictureUtil(@NonNull Activity activity, ImageView imageView) {
        this.imageView = imageView;
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * Stores the callback before the dialog opens; an earlier callback that was never answered is
     * replaced without being notified.
     */
    public void chooseMultipleUris(ValueCallback<Uri[]> uriArrayCallback) {
        this.uriArrayCallback = uriArrayCallback;
        showPickDialog();
    }


    public void chooseUri(ValueCallback<Uri> uriCallback) {
        this.uriCallback = uriCallback;
        showPickDialog();
    }

    /**
     * Dialog positions: 0 is the camera, 1 is the gallery, 2 is cancel. Cancel answers any pending
     * callback with null, and so do a refused camera permission and a missing SD card, so a
     * callback is never left unanswered.
     */
    public void showPickDialog() {
        try {
            DialogUtil.showPhotoPicker(activity, new DialogUtil.OnListDialogItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            if (FileUtil.isSdCardMounted()) {
                                // The camera option needs the activity to be a FragmentActivity,
                                // because RxPermissions is built from it. The grant result arrives
                                // asynchronously, and only then is the camera started.
                                final RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                                rxPermissions
                                        .request(Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        // openCamera and openGallery run on a separate
                                                        // thread, and each checks again that the activity is
                                                        // not finishing before it starts anything.
                                                        openCamera();
                                                    }
                                                }.start();
                                            } else {
                                                ToastUtil.getInstance(activity).show("没有相机权限无法获取头像信息！");
                                                // Reuses the cancel branch so that any pending
                                                // callback gets null.
                                                onItemClick(2);
                                            }
                                        });
                            } else {
                                ToastUtil.getInstance(activity).show(context.getResources().getString(R.string.toast_no_sdcard));
                                onItemClick(2);
                            }
                            break;
                        case 1:
                            if (FileUtil.isSdCardMounted()) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        openGallery();
                                    }
                                }.start();
                            } else {
                                ToastUtil.getInstance(activity).show(context.getResources().getString(R.string.toast_no_sdcard));
                                onItemClick(2);
                            }
                            break;
                        case 2:
                            if (uriCallback != null) {
                                uriCallback.onReceiveValue(null);
                                uriCallback = null;
                            }
                            if (uriArrayCallback != null) {
                                uriArrayCallback.onReceiveValue(null);
                                uriArrayCallback = null;
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void openCamera() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Deletes a photo left from an earlier capture, so the camera writes a new file at this
        // path.
        File file = FileUtil.createTmpFile(photoFileName);
        if (file != null && file.exists())
            file.delete();

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(activity, "com.zallavik.qems.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intentFromCapture = new Intent();
        // 授予相机读取该URI的权限
        if (Build.VERSION.SDK_INT >= 24) {
            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intentFromCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intentFromCapture, cameraRequestCode);
    }

    private void openGallery() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intentPick = new Intent(Intent.ACTION_PICK, null);
        intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intentPick, pickRequestCode);
    }


    /**
     * Acts only on this class's two request codes, and only while a callback is pending. A result
     * other than RESULT_OK answers each pending callback with null and skips the block below.
     * RESULT_OK builds one Uri and gives it to whichever callbacks are pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if ((requestCode == cameraRequestCode || requestCode == pickRequestCode)
                    && (uriCallback != null || uriArrayCallback != null)) {
                if (resultCode != Activity.RESULT_OK) {
                    if (uriCallback != null) {
                        uriCallback.onReceiveValue(null);
                        uriCallback = null;
                    }
                    if (uriArrayCallback != null) {
                        uriArrayCallback.onReceiveValue(null);
                        uriArrayCallback = null;
                    }
                }

                if (resultCode == Activity.RESULT_OK) {

                    Uri uri = null;
                    switch (requestCode) {
                        case cameraRequestCode:
                            String filePath = FileUtil.getTmpFilePath(photoFileName);
                            if (!TextUtils.isEmpty(filePath)) {
                                File file = new File(filePath);
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                uri = Uri.fromFile(file);
                            }
                            break;
                        case pickRequestCode:
                            // The gallery returns the chosen image's Uri in the result Intent; a
                            // null Intent leaves uri null.
                            if (data != null) {
                                uri = data.getData();
                            }
                            break;
                    }
                    if (uriCallback != null) {
                        uriCallback.onReceiveValue(uri);
                        uriCallback = null;
                    }
                    if (uriArrayCallback != null) {
                        // If no Uri was found, this delivers null, as on cancel.
                        uriArrayCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                        uriArrayCallback = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
