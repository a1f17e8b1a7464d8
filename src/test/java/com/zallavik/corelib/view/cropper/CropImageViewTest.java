package com.zallavik.corelib.view.cropper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class CropImageViewTest {

    @Test
    public void croppedImageIsTheFramedRegion() {
        // 400x200 图片：左半红，右半蓝；显示在 200x100 的控件里(缩放一半)
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int x = 200; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(source);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);

        // 初始框：控件中 (60,10)-(140,90)，即原图 (120,20)-(280,180)
        Bitmap cropped = view.getCroppedImage();
        assertEquals(160, cropped.getWidth());
        assertEquals(160, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(79, 80));
        assertEquals(Color.BLUE, cropped.getPixel(80, 80));

        // 从框中间拖到右边，框停在图片右边缘：原图 (240,20)-(400,180)，全蓝
        touch(view, MotionEvent.ACTION_DOWN, 100, 50);
        touch(view, MotionEvent.ACTION_MOVE, 180, 50);
        touch(view, MotionEvent.ACTION_UP, 180, 50);
        cropped = view.getCroppedImage();
        assertEquals(160, cropped.getWidth());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
