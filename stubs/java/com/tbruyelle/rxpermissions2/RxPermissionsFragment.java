// Stand-in for RxPermissions 0.9.x's headless com.tbruyelle.rxpermissions2.RxPermissionsFragment:
// makes the permission request for RxPermissions and receives the activity's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 1;

    private AsyncSubject<Boolean> result;

    Observable<Boolean> request(String[] permissions) {
        // A new call replaces the subject, so an earlier pending request never emits; the library
        // keeps one subject per permission.
        result = AsyncSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 申请被打断时 grantResults 为空，算作未授予
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        result.onNext(granted);
        result.onComplete();
    }
}
