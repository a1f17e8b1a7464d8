/*
 * Exposes the top bar layout's eight id'd views as typed fields, found through a nine-slot array
 * with the root at slot 0. No observable is registered: the super call passes 0 and onFieldChange
 * returns false. setTitleModel only stores the model. The dirty flags are set by invalidateAll and
 * cleared by executeBindings, which updates no view, so hasPendingBindings is true only from an
 * invalidate until the next pass.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.browser.model.TitleModel;

public class CommonTopbarBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts, so only the id table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor casts from; a change here must be matched there.
        sViewsWithIds.put(R.id.mFlBack, 1);
        sViewsWithIds.put(R.id.mIvBack, 2);
        sViewsWithIds.put(R.id.mLinSearch, 3);
        sViewsWithIds.put(R.id.mTvSearchContent, 4);
        sViewsWithIds.put(R.id.mFlClose, 5);
        sViewsWithIds.put(R.id.mIvClose, 6);
        sViewsWithIds.put(R.id.mTvTitle, 7);
        sViewsWithIds.put(R.id.mTvRefresh, 8);
    }

    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final FrameLayout flClose;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout linSearch;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvSearchContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private TitleModel titleModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CommonTopbarBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and ids 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flBack = (FrameLayout) bindings[1];
        this.flClose = (FrameLayout) bindings[5];
        this.ivBack = (ImageView) bindings[2];
        this.ivClose = (ImageView) bindings[6];
        this.linSearch = (LinearLayout) bindings[3];
        this.tvRefresh = (TextView) bindings[8];
        this.tvSearchContent = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout marker that bind checks, and setRootTag then stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves 0x4 as the only pending bit, replacing whatever was set.
            mDirtyFlags = 0x4L;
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

    public void setTitleModel(@Nullable final TitleModel TitleModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind, and
        // executeBindings reads nothing from it.
        this.titleModel = TitleModel;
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
            // Reads and clears the flags under the same lock invalidateAll uses, so an invalidate
            // that lands after this point stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommonTopbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag too, since equals called on the literal returns false for null.
        if (!"layout/common_topbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTopbarBinding(bindingComponent, view);
    }
}
