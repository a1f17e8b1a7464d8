/*
 * Binds a fragment layout with a LinearLayout root and exposes a title, refresh text, progress
 * bar, loading view, refresh layout and web view as final fields. The constructor reads each view
 * from the slot that sViewsWithIds gives its id. It then sets the dirty bit and requests a rebind.
 * No layout variables are declared and no fields are observed, so executeBindings only takes and
 * clears the bit. bind rejects any view whose tag is not this layout's tag.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentQieCircleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers here are array slots, not view order on screen; the constructor's casts must
        // use the same numbers, for example mCircleWebView at 6.
        sViewsWithIds.put(R.id.mTvTitle, 1);
        sViewsWithIds.put(R.id.mTvRefresh, 2);
        sViewsWithIds.put(R.id.mProgressBar, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.mCircleRefreshLayout, 5);
        sViewsWithIds.put(R.id.mCircleWebView, 6);
    }
    // views
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final WebView circleWebView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public FragmentQieCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots cover the root at index 0 plus the six ids above; adding a view to the table
        // without raising this count leaves its slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loadingView = (LoadingView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.circleWebView = (WebView) bindings[6];
        this.progressBar = (ProgressBar) bindings[3];
        this.tvRefresh = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The slot-0 view loses its tag after mapping, and setRootTag then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x1 is enough because it is the only flag this binding ever
                // sets.
                dirtyFlags = 0x1L;
        }
        // Runs after the flag is set and outside the lock, so a rebind that follows already sees
        // the pending bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the field to 0 under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentQieCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this check, because equals on the literal returns false for null.
        if (!"layout/fragment_qie_circle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQieCircleBinding(bindingComponent, view);
    }
}
