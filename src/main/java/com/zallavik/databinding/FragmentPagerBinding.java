/*
 * Binds a fragment layout with a FrameLayout root and exposes its loading view, refresh layout,
 * recycler view and set-top image as final fields. The constructor fills these from the array that
 * mapBindings returns, using sViewsWithIds to place each id in a slot. It then marks the binding
 * dirty and asks for a rebind. With no variables or observed fields, executeBindings only clears
 * that mark. bind checks the view's layout tag before it builds anything.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zallavik.R;
import com.zallavik.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets the array index that the constructor casts from; slot 0 is read as the root
        // layout, so the ids start at 1.
        sViewsWithIds.put(R.id.mLoadingView, 1);
        sViewsWithIds.put(R.id.mRefreshLayout, 2);
        sViewsWithIds.put(R.id.mPagerRecyclerView, 3);
        sViewsWithIds.put(R.id.mIvSetTop, 4);
    }
    // views
    @NonNull
    public final ImageView ivSetTop;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView pagerRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public FragmentPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size: the root plus four mapped ids. A new entry in sViewsWithIds needs a
        // larger count, or its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivSetTop = (ImageView) bindings[4];
        this.loadingView = (LoadingView) bindings[1];
        this.pagerRecyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapping has read it, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are read and written under this instance's lock here, in hasPendingBindings
        // and in executeBindings, so a rebind on another thread sees a consistent value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        // Copies and zeroes the flags under the lock, so an invalidate that lands after the copy
        // stays pending; no view is touched with the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string passes; any other tag, including
        // null, throws before the constructor runs.
        if (!"layout/fragment_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPagerBinding(bindingComponent, view);
    }
}
