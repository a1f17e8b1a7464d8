/*
 * Generic activity base over BaseActivity, parameterized by presenter and data-binding types,
 * adding no members.
 */
package com.zallavik.base;

import android.databinding.ViewDataBinding;

import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.base.IPresenter;

public abstract class BaseAbsActivity<P extends IPresenter, B extends ViewDataBinding> extends BaseActivity {


}
