package com.zallavik.corelib.image;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallavik.AppHost;
import com.zallavik.AppTest;

import org.junit.After;
import org.junit.Test;

public class ImageLoaderV4Test extends AppTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void urlImageArrivesInImageView() {
        Context context = AppHost.app();
        assertTrue(GlideApp.with(context) instanceof GlideRequests);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        ImageLoaderV4.getInstance().loadImageByUrl(context, System.getProperty("qems.api.url") + "/img/a.png", imageView);
        assertTrue(AppHost.await(() -> imageView.getDrawable() != null));
    }
}
