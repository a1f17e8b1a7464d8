/*
 * Exposes the main fragment layout's tab container and bottom bar as fields. Both are found by id
 * through a three-slot array with the root at slot 0. No values are bound or observed:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears that flag, so the
 * views keep whatever state other code sets on them directly.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.zallavik.R;
import com.zallavik.corelib.view.BottomBar;

public class FragmentMainBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_tab_container goes to slot 1 and bottomBar to slot 2, the indexes the constructor
        // casts from.
        sViewsWithIds.put(R.id.fl_tab_container, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
    }

    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final FrameLayout flTabContainer;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits are set at first; the constructor's invalidateAll reduces them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the tab container and the bottom bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The cast must match the view class declared for this id in the layout, or construction
        // fails with a ClassCastException.
        this.bottomBar = (BottomBar) bindings[2];
        this.flTabContainer = (FrameLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker that bind checks, then setRootTag keeps this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, null included.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
