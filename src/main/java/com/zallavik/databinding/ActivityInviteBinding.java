/*
 * Binds the invite activity layout, which has no variables. mapBindings fills ten slots: the root
 * at 0 and the nine views with ids, from the close icon to the other-invite-code text, at 1 to 9,
 * exposed as public final fields. mDirtyFlags only records whether a rebind is pending, and
 * executeBindings clears it without updating any view.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.corelib.view.CustomImageView;

public class ActivityInviteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView commitButton;
    @NonNull
    public final AppCompatEditText inviteCodeEdit;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final CustomImageView inviterIcon;
    @NonNull
    public final LinearLayout inviteInfoLayout;
    @NonNull
    public final TextView inviteTitle;
    @NonNull
    public final TextView inviterName;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView otherInviteCodeText;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so no slot holds a child binding.
        includes = null;
        // Keys are view ids and values are slots in the array from mapBindings. The constructor
        // casts each slot to its view type, so the map and the casts must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvClose, 1);
        sViewsWithIds.put(R.id.mTvInviteTitle, 2);
        sViewsWithIds.put(R.id.mTvInviter, 3);
        sViewsWithIds.put(R.id.mLinInviteInfo, 4);
        sViewsWithIds.put(R.id.mIvIcon, 5);
        sViewsWithIds.put(R.id.mTvNick, 6);
        sViewsWithIds.put(R.id.mEdInviteCode, 7);
        sViewsWithIds.put(R.id.mBtnCommit, 8);
        sViewsWithIds.put(R.id.mTvOtherInviteCode, 9);
    }

    public ActivityInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange() never reports a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.commitButton = (TextView)bindings[8];
        this.inviteCodeEdit = (AppCompatEditText)bindings[7];
        this.closeIcon = (ImageView)bindings[1];
        this.inviterIcon = (CustomImageView)bindings[5];
        this.inviteInfoLayout = (LinearLayout)bindings[4];
        this.inviteTitle = (TextView)bindings[2];
        this.inviterName = (TextView)bindings[3];
        this.nickName = (TextView)bindings[6];
        this.otherInviteCodeText = (TextView)bindings[9];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag bind() checked, then setRootTag stores this binding on the root, so
        // bind() on the same view again throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
            // Reads and resets the flags under the lock; no view is updated from the value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityInviteBinding(bindingComponent, view);
        }
    }
}
