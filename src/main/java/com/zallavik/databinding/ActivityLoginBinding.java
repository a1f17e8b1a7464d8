/*
 * Binds the login activity layout, which has no variables. mapBindings fills seven slots, the root
 * at 0 and six views with ids at 1 to 6, which the constructor casts into public final fields.
 * mDirtyFlags only tracks whether a rebind is pending; executeBindings resets it and updates no
 * view.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavik.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView loginIcon;
    @NonNull
    public final ImageView recIcon;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView loginText;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Values are slots in the mapBindings array, and each must match its cast in the
        // constructor; for example, slot 6 is cast to ImageView for recIcon.
        sViewsWithIds.put(R.id.mIvLoginClose, 1);
        sViewsWithIds.put(R.id.mIvLoginIcon, 2);
        sViewsWithIds.put(R.id.mLinLogin, 3);
        sViewsWithIds.put(R.id.mIvWechatIcon, 4);
        sViewsWithIds.put(R.id.mTvLogin, 5);
        sViewsWithIds.put(R.id.mIvRec, 6);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must cover the highest mapped slot, 6, plus one, giving 7.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.closeIcon = (ImageView)bindings[1];
        this.loginIcon = (ImageView)bindings[2];
        this.recIcon = (ImageView)bindings[6];
        this.wechatIcon = (ImageView)bindings[4];
        this.loginLayout = (LinearLayout)bindings[3];
        this.loginText = (TextView)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag bind() checked, then setRootTag stores this binding on the root, so a
        // second bind() on that view throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A non-zero value keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }
}
