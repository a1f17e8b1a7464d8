/*
 * Shows a screen with one text view, asks Bugly's Beta module to check for an app upgrade, then
 * writes a fixed version label into that view.
 */
package com.zallavik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;

public final class MainTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);
        TextView textView = findViewById(R.id.tv_content);


        //检查更新
        Beta.checkUpgrade();
        textView.setText("当前版本: " + 1);
    }

}
