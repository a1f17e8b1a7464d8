// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions): reads the real
// permission state, and asks the activity for permissions through a headless fragment, emitting
// whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 已全部授予时直接发出 true，否则向 Activity 申请，发出是否全部授予 */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                // The request goes out at this call, not on subscription as in the library.
                return permissionsFragment().request(permissions);
            }
        }
        return Observable.just(true);
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // commitNow throws once the activity has saved its state, while the library adds its
            // fragment allowing state loss.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
