/*
 * Shows a full-screen ad image with a skip countdown and then hands over to MainActivity. onCreate
 * reads the ProductEntity extra "full_screen_data", records a show action for it, loads its image
 * over the splash placeholder and starts a one-second countdown on the handler. The countdown
 * reaching zero, a tap on the skip text and a tap on the image each clear every pending handler
 * message before leaving, so no later tick can start MainActivity again. Only the image tap
 * records a click and may forward the ad entity.
 */
package com.zallavik.fullscreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.zallavik.R;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.RecordUtil;

import java.util.concurrent.TimeUnit;

public class FullScreenActivity extends FragmentActivity {

    Handler handler = new Handler();

    private ImageView screenImage;
    private TextView countDownView;
    private Runnable countDownTask;
    /**
     * Ticks left before MainActivity opens: starting at 3, the task shows 2, 1 and 0 at one-second
     * steps, so the hand-over comes about three seconds after onCreate.
     */
    private int countDown = 3;

    ProductEntity fullScreenData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        StatusNavUtils.setStatusBarColor(this, Color.TRANSPARENT);
        fullScreenData = (ProductEntity) getIntent().getSerializableExtra("full_screen_data");

        if(fullScreenData != null) {
            RecordUtil.recordAdAction(String.valueOf(fullScreenData.getId()), fullScreenData.getStyle_type(), RecordUtil.actionShow);
        }

        screenImage = findViewById(R.id.mIvScreen);
        countDownView = findViewById(R.id.mTvCountDown);

        ImageLoaderV4.getInstance().loadImageWithPlaceholder(this, fullScreenData == null ? null : fullScreenData.getImage_url(), screenImage, R.drawable.splash);

        countDownTask = () -> {
            countDown--;
            if(countDown >= 0)
                countDownView.setText("跳过 "+ countDown);
            // The task reposts itself before it checks for zero; at zero the
            // removeCallbacksAndMessages call below cancels that repost.
            handler.postDelayed(countDownTask, 1000);

            if(countDown == 0) {
                handler.removeCallbacksAndMessages(null);
                gotoMainActivity();
            }
        };
        handler.postDelayed(countDownTask , 1000);

        bindClicks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the activity's own key handling is skipped for
        // every key.
        return false;
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst drops taps within 1000 ms of the first one, so a quick double tap starts
        // only one hand-over.
        RxView.clicks(countDownView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid ->{
            handler.removeCallbacksAndMessages(null);
            gotoMainActivity();
        });

        RxView.clicks(screenImage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            handler.removeCallbacksAndMessages(null);
            if(fullScreenData != null) {
                RecordUtil.recordAdAction(String.valueOf(fullScreenData.getId()), fullScreenData.getStyle_type(), RecordUtil.actionClick);
            }
            // With a redirect URL, MainActivity gets the ad entity and intent_type "full_screen".
            // Otherwise, or without ad data, it opens plain.
            if(fullScreenData != null && TextUtil.isNotEmpty(fullScreenData.getRedirect_url())){
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("full_screen_data", fullScreenData);
                intent.putExtra("intent_type", "full_screen");
                startActivity(intent);
                finish();
            }else{
                gotoMainActivity();
            }
        });

    }


    private void gotoMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with UmengUtil.onPause in onPause, so the helper sees each visible period of this
        // screen.
        UmengUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(this);
    }
}
