/*
 * Binds the search top bar layout, a LinearLayout root holding a close button area, a clearable
 * edit field and a search label, and holds one observable Search object. The super call reserves
 * one observed field. setSearch registers the Search in that field at index 0, and onFieldChange
 * sends changes from index 0 to onChangeSearch, which sets dirty bit 0x1. invalidateAll uses a
 * separate bit, 0x2. executeBindings clears both under the lock and updates no view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.search.entity.Search;
import com.zallavik.widget.ClearEditText;

public class TopbarSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the slot that the constructor casts, from 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.mRlClose, 1);
        sViewsWithIds.put(R.id.mIvClose, 2);
        sViewsWithIds.put(R.id.mEdtSearch, 3);
        sViewsWithIds.put(R.id.mTvSearch, 4);
    }
    // views
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private Search search;

    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public TopbarSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the number of observed local fields. It has to cover index 0, which
        // setSearch registers and onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Five slots: the root plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (ClearEditText) bindings[3];
        this.ivClose = (ImageView) bindings[2];
        this.rlClose = (RelativeLayout) bindings[1];
        this.tvSearch = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from 0x1, which onChangeSearch sets, so a full invalidate
                // and a Search change leave different bits in the flags.
                dirtyFlags = 0x2L;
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

    /**
     * Observes the Search in local field 0 and stores the reference. Unlike onChangeSearch, it sets
     * no dirty flag.
     */
    public void setSearch(@Nullable Search search) {
        // Registering at index 0 swaps any previous registration in that slot for the new object,
        // or for none when search is null.
        updateRegistration(0, search);
        this.search = search;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id falls through and returns false, so nothing
        // is marked dirty.
        switch (localFieldId) {
        case 0 :
            return onChangeSearch((Search) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(Search search, int fieldId) {
        // fieldId 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                // ORs in the bit so that a pending 0x2 from invalidateAll is kept.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property id returns false and sets no bit; only a whole-object
        // change, fieldId 0, counts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both bits are taken and cleared together, so a Search change and a full invalidate
            // that arrive before this point end in one pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static TopbarSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so a view from another layout never reaches the
        // constructor.
        if (!"layout/topbar_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopbarSearchBinding(bindingComponent, view);
    }
}
