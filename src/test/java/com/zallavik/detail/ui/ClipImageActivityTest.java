package com.zallavik.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.corelib.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 图片裁剪界面：打开时显示原图，重选和确认都回到调用方 */
public class ClipImageActivityTest extends AppTest {

    @Test
    public void retryAndConfirmReachTheCaller() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File source = new File(AppHost.app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> heard = new ArrayList<>();
        ClipImageActivity.OnClipListener listener = new ClipImageActivity.OnClipListener() {
            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onClipped(String path) {
                heard.add(path);
            }

            @Override
            public void onRetry(ClipImageActivity.RetryFrom retryFrom) {
                heard.add(retryFrom.name());
            }
        };
        Activity caller = Robolectric.setupActivity(Activity.class);

        ClipImageActivity.start(caller, source.getPath(), true, ClipImageActivity.RetryFrom.ALBUM, listener);
        ClipImageActivity clip = AppHost.launch(AppHost.nextActivity());
        TextView retry = clip.findViewById(R.id.btnNO);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("重选", retry.getText().toString());
        retry.performClick();

        // 确认：裁下原图中间的 240x240，存成临时文件交给调用方
        ClipImageActivity.start(caller, source.getPath(), false, ClipImageActivity.RetryFrom.CAMERA, listener);
        ClipImageActivity confirm = AppHost.launch(AppHost.nextActivity());
        confirm.findViewById(R.id.btnOK).performClick();
        assertTrue(AppHost.await(confirm::isFinishing));
        String saved = FileUtil.getTmpFilePath("clip_image.jpg");
        assertEquals(Arrays.asList("ALBUM", saved), heard);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, bounds);
        assertEquals(240, bounds.outWidth);
    }
}
