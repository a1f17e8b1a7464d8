/*
 * Binds the search screen layout to a Search object and to an included top bar binding. The
 * constructor maps the inflated view tree into an eleven-slot array, casts each slot into a view
 * field, links the top bar binding as a contained one and marks everything dirty. Setters and
 * change callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, then pushes the Search into the
 * top bar only when the search bit or the whole-layout bit is set. The top bar's own pending work
 * counts in hasPendingBindings and is run at the end of each pass.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.flowlayout.FlowLayout;
import com.zallavik.search.entity.Search;

public class ActivitySearchBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: slot 0 is the root, slot 1 the included topbar_search layout placed under
        // the root (include index 0), and slots 2 to 10 the views with ids listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"topbar_search"}, new int[]{1}, new int[]{R.layout.topbar_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot index in the array mapBindings returns, and the constructor
        // reads it back by the same index, so both places must change together.
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.mLinContent, 4);
        sViewsWithIds.put(R.id.mLinHistory, 5);
        sViewsWithIds.put(R.id.mTvHistory, 6);
        sViewsWithIds.put(R.id.mIvClearHistory, 7);
        sViewsWithIds.put(R.id.mFlowLayoutHistory, 8);
        sViewsWithIds.put(R.id.mTvSearchHot, 9);
        sViewsWithIds.put(R.id.mFlowLayoutTag, 10);
    }

    @NonNull
    public final FlowLayout flHistory;
    @NonNull
    public final FlowLayout flTag;
    @NonNull
    public final ImageView ivClearHistory;
    @NonNull
    public final LinearLayout linContent;
    @NonNull
    public final LinearLayout linHistory;
    @Nullable
    public final TopbarSearchBinding topbarSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvSearchHot;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only read in executeBindings; null is allowed and is passed to the top bar as it is.
     */
    @Nullable
    private Search search;
    // Dirty bits: 0x1 search, 0x2 included topbar binding, 0x4 whole layout
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the count of local observable ids, matching id 0 for the Search and id 1 for
        // the top bar in onFieldChange.
        super(bindingComponent, root, 2);
        // The size 11 must match the slot count in sIncludes so that every index read below, 0 to
        // 10, exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.topbarSearch = (TopbarSearchBinding) bindings[1];
        // Links the top bar binding to this one as its container.
        setContainedBinding(this.topbarSearch);
        this.flHistory = (FlowLayout) bindings[8];
        this.flTag = (FlowLayout) bindings[10];
        this.ivClearHistory = (ImageView) bindings[7];
        this.linContent = (LinearLayout) bindings[4];
        this.linHistory = (LinearLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[2];
        this.scrollView = (ScrollView) bindings[3];
        this.tvHistory = (TextView) bindings[6];
        this.tvSearchHot = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checks; it is cleared, and setRootTag
        // then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the whole layout dirty, so the first pass pushes the current Search, null at
        // first, into the top bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes only the whole-layout bit 0x4 and replaces any pending bits; 0x4 alone
            // already passes the 0x5 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The top bar keeps its own flags, so it is invalidated separately.
        topbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setSearch(@Nullable final Search Search) {
        // Local id 0 now tracks the new Search and stops tracking the previous one, so case 0 in
        // onFieldChange fires only for the current object.
        updateRegistration(0, Search);
        this.search = Search;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration id: 0 for the Search and 1 for the top bar. Any other
        // id falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearch((Search) object, fieldId);
            case 1:
                return onChangeTopbarSearch((TopbarSearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearch(Search Search, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other fieldId is reported as not handled and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopbarSearch(TopbarSearchBinding TopbarSearch, int fieldId) {
        // Bit 0x2 keeps hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made while bindings run sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one Search.
        final Search Search = search;

        // 0x5 tests bit 0x1 (search set or changed) and bit 0x4 (whole layout). After
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the Search is pushed; flags of
        // only 0x2 give 0, and the push is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            topbarSearch.setSearch(Search);
        }
        // Runs the top bar's pending bindings now, so its views update in the same pass as this
        // binding.
        executeBindingsOn(topbarSearch);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with a null tag, throws here instead of having its
        // children cast into the wrong fields.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
