/*
 * An empty activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.zallavik.detail.ui;

import android.support.v7.app.AppCompatActivity;

public class DetailActivity extends AppCompatActivity {
}
