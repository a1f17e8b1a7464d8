/*
 * Binds a fragment layout with a FrameLayout root that holds an app bar with a search row, a
 * message frame with a tips image, a tab layout, a pager and a loading view. The constructor casts
 * each view from the slot that its id takes in sViewsWithIds, clears the root tag and attaches
 * this binding to the root. It then sets the only dirty bit and requests a rebind. No variables or
 * observed fields exist, so executeBindings only clears that bit. bind refuses views that lack
 * this layout's tag.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.widget.LoadingView;
import com.zallavik.widget.NoAnimationViewPager;

public class FragmentViewpagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 8 and the root takes 0; each number must match the index that
        // the constructor casts for the same view.
        sViewsWithIds.put(R.id.mAppBarLayout, 1);
        sViewsWithIds.put(R.id.mLinSearch, 2);
        sViewsWithIds.put(R.id.mTvSearchContent, 3);
        // mFlMessage is read as a FrameLayout and mIvTips as an ImageView, so the views behind
        // these ids must have those types or the cast in the constructor fails.
        sViewsWithIds.put(R.id.mFlMessage, 4);
        sViewsWithIds.put(R.id.mIvTips, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.mLoadingView, 8);
    }
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout flMessage;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final LinearLayout linSearch;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSearchContent;
    @NonNull
    public final NoAnimationViewPager viewPager;

    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public FragmentViewpagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot in sViewsWithIds; the array needs that size so that
        // bindings[8] exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.flMessage = (FrameLayout) bindings[4];
        this.ivTips = (ImageView) bindings[5];
        this.linSearch = (LinearLayout) bindings[2];
        this.loadingView = (LoadingView) bindings[8];
        this.tvSearchContent = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag from the slot-0 view once mapping has read it.
        this.rootLayout.setTag(null);
        // These two casts come after the root tag is cleared; the order has no effect because each
        // assignment reads its own slot.
        this.tabLayout = (TabLayout) bindings[6];
        this.viewPager = (NoAnimationViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1, the only bit used here, under the lock shared with hasPendingBindings
                // and executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll.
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
            // After this swap the bit stays clear until invalidateAll sets it again; the copied
            // value is not used to update any view.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentViewpagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Construction goes ahead only for a view whose tag equals this layout's tag string;
        // otherwise the exception message includes the tag it found.
        if (!"layout/fragment_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentViewpagerBinding(bindingComponent, view);
    }
}
