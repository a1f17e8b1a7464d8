/*
 * Gives typed field access to the 55 views with ids in one layout, plus its private root
 * LinearLayout. The static table gives each id a slot. mapBindings fills a 56-slot array from the
 * inflated tree, and the constructor casts each slot into its field. Nothing is bound or observed,
 * so after construction the dirty flag only moves from 0x1 at invalidateAll to 0 at
 * executeBindings. Views change only through the public fields.
 */
package com.zallavik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.corelib.view.CustomImageView;

public class FragmentMyBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so only the id table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 55 with no gaps. Each is the index the constructor reads for
        // that id, so adding an id means adding its slot here, a cast in the constructor and a
        // larger count in mapBindings.
        sViewsWithIds.put(R.id.mLinFirstItem, 1);
        sViewsWithIds.put(R.id.mLinShouyi, 2);
        sViewsWithIds.put(R.id.mIvShouy, 3);
        sViewsWithIds.put(R.id.mIvShouyTips, 4);
        sViewsWithIds.put(R.id.mTvShouyi, 5);
        sViewsWithIds.put(R.id.mLinOrder, 6);
        sViewsWithIds.put(R.id.mIvOrder, 7);
        sViewsWithIds.put(R.id.mIvOrderTips, 8);
        sViewsWithIds.put(R.id.mTvOrder, 9);
        sViewsWithIds.put(R.id.mLinFans, 10);
        sViewsWithIds.put(R.id.mIvFans, 11);
        sViewsWithIds.put(R.id.mIvFansTips, 12);
        sViewsWithIds.put(R.id.mTvFans, 13);
        sViewsWithIds.put(R.id.mLinInviteItem, 14);
        sViewsWithIds.put(R.id.mIvInvite, 15);
        sViewsWithIds.put(R.id.mTvInvite, 16);
        sViewsWithIds.put(R.id.mLinSecondItem, 17);
        sViewsWithIds.put(R.id.mLinProblem, 18);
        sViewsWithIds.put(R.id.mIvProblem, 19);
        sViewsWithIds.put(R.id.mTvProblem, 20);
        sViewsWithIds.put(R.id.mLinKefu, 21);
        sViewsWithIds.put(R.id.mIvKefu, 22);
        sViewsWithIds.put(R.id.mTvKefu, 23);
        sViewsWithIds.put(R.id.mLinAbout, 24);
        sViewsWithIds.put(R.id.mIvAbout, 25);
        sViewsWithIds.put(R.id.mTvAbout, 26);
        sViewsWithIds.put(R.id.mLinCourse, 27);
        sViewsWithIds.put(R.id.mIvCourse, 28);
        sViewsWithIds.put(R.id.mTvCourse, 29);
        sViewsWithIds.put(R.id.mLinInfo, 30);
        sViewsWithIds.put(R.id.mRlUserInfo, 31);
        sViewsWithIds.put(R.id.mTvLogin, 32);
        sViewsWithIds.put(R.id.mLinUser, 33);
        sViewsWithIds.put(R.id.mTvUserNick, 34);
        sViewsWithIds.put(R.id.mTvVip, 35);
        sViewsWithIds.put(R.id.mLinInvite, 36);
        sViewsWithIds.put(R.id.mTvInviteCode, 37);
        sViewsWithIds.put(R.id.mTvCopy, 38);
        sViewsWithIds.put(R.id.mLinIcon, 39);
        sViewsWithIds.put(R.id.mIvIcon, 40);
        sViewsWithIds.put(R.id.mIvArrow, 41);
        sViewsWithIds.put(R.id.mRlCashInfo, 42);
        sViewsWithIds.put(R.id.mRlAccount, 43);
        sViewsWithIds.put(R.id.mLinCash, 44);
        sViewsWithIds.put(R.id.mTvCashName, 45);
        sViewsWithIds.put(R.id.mTvCash, 46);
        sViewsWithIds.put(R.id.mTvTips, 47);
        sViewsWithIds.put(R.id.mTvTiXian, 48);
        sViewsWithIds.put(R.id.dividerView, 49);
        sViewsWithIds.put(R.id.mLinTodayProfit, 50);
        sViewsWithIds.put(R.id.mTvProfitTitle, 51);
        sViewsWithIds.put(R.id.mTvProfit, 52);
        sViewsWithIds.put(R.id.mLinMonthProfit, 53);
        sViewsWithIds.put(R.id.mTvYuguTitle, 54);
        sViewsWithIds.put(R.id.mTvYugu, 55);
    }

    /**
     * Typed as plain View, so the cast accepts any view class at slot 49.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView ivAbout;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final ImageView ivFans;
    @NonNull
    public final ImageView ivFansTips;
    /**
     * The one field of a custom class: slot 40 must hold a CustomImageView, or the constructor's
     * cast throws.
     */
    @NonNull
    public final CustomImageView ivIcon;
    @NonNull
    public final ImageView ivInvite;
    @NonNull
    public final ImageView ivKefu;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivOrderTips;
    @NonNull
    public final ImageView ivProblem;
    @NonNull
    public final ImageView ivShouy;
    @NonNull
    public final ImageView ivShouyTips;
    @NonNull
    public final LinearLayout linAbout;
    @NonNull
    public final LinearLayout linCash;
    @NonNull
    public final LinearLayout linCourse;
    @NonNull
    public final LinearLayout linFans;
    @NonNull
    public final LinearLayout linFirstItem;
    @NonNull
    public final LinearLayout linIcon;
    @NonNull
    public final LinearLayout linInfo;

    @NonNull
    public final LinearLayout linInvite;
    @NonNull
    public final LinearLayout linInviteItem;
    @NonNull
    public final LinearLayout linKefu;
    @NonNull
    public final LinearLayout linMonthProfit;
    @NonNull
    public final LinearLayout linOrder;
    @NonNull
    public final LinearLayout linProblem;
    @NonNull
    public final LinearLayout linSecondItem;
    @NonNull
    public final LinearLayout linShouyi;
    @NonNull
    public final LinearLayout linTodayProfit;
    @NonNull
    public final LinearLayout linUser;
    @NonNull
    public final RelativeLayout rlAccount;
    @NonNull
    public final RelativeLayout rlCashInfo;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvCashName;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvKefu;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final TextView tvProfit;
    @NonNull
    public final TextView tvProfitTitle;
    @NonNull
    public final TextView tvShouyi;
    @NonNull
    public final TextView tvTiXian;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvUserNick;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final TextView tvYugu;
    @NonNull
    public final TextView tvYuguTitle;
    /**
     * Kept private and used only to clear the root's tag during construction.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 56 slots are the root at 0 plus the 55 id slots. A smaller count would leave the highest
        // indexes read below out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        // Each index comes from sViewsWithIds. For example, dividerView is id 49, so it reads slot
        // 49. A wrong index throws on a class mismatch, or silently binds another view of the same
        // class.
        this.dividerView = (View) bindings[49];
        this.ivAbout = (ImageView) bindings[25];
        this.ivArrow = (ImageView) bindings[41];
        this.ivCourse = (ImageView) bindings[28];
        this.ivFans = (ImageView) bindings[11];
        this.ivFansTips = (ImageView) bindings[12];
        this.ivIcon = (CustomImageView) bindings[40];

        this.ivInvite = (ImageView) bindings[15];
        this.ivKefu = (ImageView) bindings[22];
        this.ivOrder = (ImageView) bindings[7];
        this.ivOrderTips = (ImageView) bindings[8];
        this.ivProblem = (ImageView) bindings[19];
        this.ivShouy = (ImageView) bindings[3];
        this.ivShouyTips = (ImageView) bindings[4];

        // Layout fields read their slots out of numeric order; only the index and the cast must
        // agree with the table.
        this.linAbout = (LinearLayout) bindings[24];
        this.linCash = (LinearLayout) bindings[44];
        this.linCourse = (LinearLayout) bindings[27];
        this.linFans = (LinearLayout) bindings[10];
        this.linFirstItem = (LinearLayout) bindings[1];
        this.linIcon = (LinearLayout) bindings[39];
        this.linInfo = (LinearLayout) bindings[30];
        this.linInvite = (LinearLayout) bindings[36];
        this.linInviteItem = (LinearLayout) bindings[14];
        this.linKefu = (LinearLayout) bindings[21];
        this.linMonthProfit = (LinearLayout) bindings[53];
        this.linOrder = (LinearLayout) bindings[6];
        this.linProblem = (LinearLayout) bindings[18];
        this.linSecondItem = (LinearLayout) bindings[17];
        this.linShouyi = (LinearLayout) bindings[2];
        this.linTodayProfit = (LinearLayout) bindings[50];
        this.linUser = (LinearLayout) bindings[33];
        // Slots 43, 42 and 31 must hold RelativeLayouts in the layout, or these casts throw.
        this.rlAccount = (RelativeLayout) bindings[43];
        this.rlCashInfo = (RelativeLayout) bindings[42];
        this.rlUserInfo = (RelativeLayout) bindings[31];
        this.tvAbout = (TextView) bindings[26];
        this.tvCash = (TextView) bindings[46];
        this.tvCashName = (TextView) bindings[45];
        this.tvCopy = (TextView) bindings[38];
        this.tvCourse = (TextView) bindings[29];
        this.tvFans = (TextView) bindings[13];
        this.tvInvite = (TextView) bindings[16];
        this.tvInviteCode = (TextView) bindings[37];
        this.tvKefu = (TextView) bindings[23];
        this.tvLogin = (TextView) bindings[32];
        this.tvOrder = (TextView) bindings[9];
        this.tvProblem = (TextView) bindings[20];

        // The profit and yugu fields use slots 50 to 55, the highest ids in the table.
        this.tvProfit = (TextView) bindings[52];
        this.tvProfitTitle = (TextView) bindings[51];
        this.tvShouyi = (TextView) bindings[5];
        this.tvTiXian = (TextView) bindings[48];
        this.tvTips = (TextView) bindings[47];
        this.tvUserNick = (TextView) bindings[34];
        this.tvVip = (TextView) bindings[35];
        this.tvYugu = (TextView) bindings[55];
        this.tvYuguTitle = (TextView) bindings[54];
        // The root is always slot 0, whatever the id table holds.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker that bind tests, then setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 and asks for a rebind; that pass only clears the flag, since no
        // view takes a bound value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding sets, replacing any earlier value.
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
        // Reads and clears the flags under the lock that invalidateAll uses, so the two never
        // interleave.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a view from any other layout, before any of the 56 casts
        // could fail instead.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
}
