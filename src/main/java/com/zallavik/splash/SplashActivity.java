/*
 * Launch screen that waits one second and then opens either a full-screen ad screen or the main
 * screen. The wait starts once READ_PHONE_STATE is already granted or the user has answered a
 * permission dialog. onCreate starts AdIntentService with a full-screen request. onStart picks
 * between posting the delayed jump and showing the dialog, and both dialog buttons post the same
 * jump. The jump reads ad JSON held in Session, and onDestroy removes any pending jump so it
 * cannot start screens after the splash is destroyed.
 */
package com.zallavik.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallavik.R;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.fullscreen.FullScreenActivity;
import com.zallavik.home.entity.BannerInfo;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.service.AdIntentService;
import com.zallavik.util.DialogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds used by all three postDelayed calls that schedule the jump.
     */
    private int delayMillis = 1000;
    /**
     * Created while the activity is constructed on the main thread, so the posted jump also runs
     * on the main thread and may touch the UI.
     */
    Handler handler = new Handler();
    /**
     * Built lazily on the first dialog request and reused if onStart runs again.
     */
    private MaterialDialog dialog;

    @Override
    protected void onStart() {
        super.onStart();

        // Only READ_PHONE_STATE decides whether to ask, although the dialog's positive button
        // requests three permissions.
        if (!new RxPermissions(this).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            showPermissionDialog();
        } else {
            handler.postDelayed(jumpRunnable, delayMillis);
        }

    }

    private void showPermissionDialog() {
        try {
            if (dialog == null) {
                // The dialog is built only once; the callbacks below are the only places that post
                // the jump when permission was missing.
                dialog = DialogUtil.createMaterialDialog(this, getResources().getString(R.string.permission_manager),
                        R.color.guess_dark_blown, getResources().getString(R.string.permission_msg),
                        R.color.guess_dark_blown, getResources().getString(R.string.refuse),
                        R.color.guess_blown, getResources().getString(R.string.confirm),
                        R.color.colorPrimaryDark, new MaterialDialog.ButtonCallback() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // The subscriber receives one combined result for the three
                                // permissions.
                                new RxPermissions(SplashActivity.this)
                                        .request(Manifest.permission.READ_PHONE_STATE,
                                                Manifest.permission.ACCESS_NETWORK_STATE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            // The jump is posted whether or not all three were
                                            // granted, as refusing the dialog posts it too.
                                            handler.postDelayed(jumpRunnable, delayMillis);
                                        });

                                super.onPositive(dialog);
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                // Refusing still leads on to the next screen, after the same
                                // delay.
                                handler.postDelayed(jumpRunnable, delayMillis);
                            }
                        }, false);
            }

            // The isShowing check keeps a repeated onStart from showing a visible dialog again,
            // and isFinishing avoids showing it on a closing activity.
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            // If building or showing fails, the exception is only printed and no jump is posted
            // from this path.
            e.printStackTrace();
        }
    }

    /**
     * Set only when the ad branch is chosen, and read right after finish to decide on the
     * transition.
     */
    private boolean adShown = false;

    private Runnable jumpRunnable = () -> {
        if (!isFinishing()) {
            //是否有闪屏广告数据
            String jsonStr = Session.getInstance().getFullScreenData();
            Intent jumpIntent;
            // The ad screen is chosen only if the stored string is non-empty, parses to a
            // BannerInfo, and its data has a non-empty image URL; any failed step falls back to
            // MainActivity.
            if (TextUtil.isNotEmpty(jsonStr)) {
                BannerInfo bannerInfo = JsonParserUtil.fromJson(StringUtil.decode(jsonStr), BannerInfo.class);
                if (bannerInfo != null) {
                    ProductEntity adData = bannerInfo.getData();
                    if (adData != null && TextUtil.isNotEmpty(adData.getImage_url())) {
                        jumpIntent = new Intent(this, FullScreenActivity.class);
                        jumpIntent.putExtra("full_screen_data", adData);
                        adShown = true;
                    } else {
                        jumpIntent = new Intent(this, MainActivity.class);
                    }
                } else {
                    jumpIntent = new Intent(this, MainActivity.class);
                }
            } else {
                jumpIntent = new Intent(this, MainActivity.class);
            }
            startActivity(jumpIntent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
            if (adShown) {
                // Passing 0 and 0 turns off the enter and exit animations, so the ad screen
                // appears in place of the splash.
                overridePendingTransition(0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get full screen ad data
        Intent intent = new Intent(this, AdIntentService.class);
        // The extra tells the service which request to run.
        intent.putExtra("intent_service_type", "full_screen");
        startService(intent);


        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the callback stops a jump still queued from firing after the activity is gone.
        if (handler != null && jumpRunnable != null) {
            handler.removeCallbacks(jumpRunnable);
            jumpRunnable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library sees each visible period of this
        // screen.
        UmengUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(this);
    }

}
