/*
 * Binds the browser activity layout. mapBindings fills six slots: the root at 0, the included
 * common_topbar binding at 1, and the progress bar, loading view, refresh layout and WebView at 2
 * to 5. The only variable is titleModel, which is passed on to the top bar binding. mDirtyFlags
 * uses bit 1 for a top bar change, bit 2 for a new titleModel and bit 4 for invalidateAll, and
 * executeBindings consumes these bits on the next rebind.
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

import com.zallavik.R;
import com.zallavik.browser.model.TitleModel;
import com.zallavik.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBrowserBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private TitleModel titleModel;
    @Nullable
    public final CommonTopbarBinding commonTopbar;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final WebView webView;
    /**
     * Read and written under synchronized(this) after construction. executeBindings swaps it to 0
     * before doing any work, so a change made during that pass sets bits for the next one.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(6);
        // The include sits under the view in slot 0, its layout tag is common_topbar, and its
        // binding goes to slot 1.
        includes.setIncludes(0, new String[]{"common_topbar"}, new int[]{1}, new int[]{R.layout.common_topbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mProgressBar, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.mRefreshLayout, 4);
        sViewsWithIds.put(R.id.mWebView, 5);
    }

    public ActivityBrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the included top bar,
        // reported through onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.commonTopbar = (CommonTopbarBinding)bindings[1];
        // Links the include to this binding, so its rebind requests go through this one.
        this.setContainedBinding(this.commonTopbar);
        this.loadingView = (LoadingView)bindings[3];
        this.progressBar = (ProgressBar)bindings[2];
        this.refreshLayout = (SmartRefreshLayout)bindings[4];
        this.webView = (WebView)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that bind() checked, then setRootTag stores this binding on the root, so
        // calling bind() on the same view again throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Flags start at -1 (all bits). Bit 4 lies in the mask 6 that executeBindings() checks, so the next
            // pass pushes titleModel to the top bar.
            this.mDirtyFlags = 4L;
        }

        this.commonTopbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.commonTopbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setTitleModel(@Nullable TitleModel titleModel) {
        this.titleModel = titleModel;
        synchronized(this) {
            // Only marks bit 2; the top bar receives the model on the next executeBindings, not
            // here.
            this.mDirtyFlags |= 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeCommonTopbar((CommonTopbarBinding)variable, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeCommonTopbar(CommonTopbarBinding CommonTopbar, int fieldId) {
        // Field id 0 sets bit 1; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TitleModel titleModel = this.titleModel;

        // Bit 1 alone does not push titleModel again; only a new model or invalidateAll does.
        if ((dirtyFlags & 6L) != 0L) {
            this.commonTopbar.setTitleModel(titleModel);
        }
        // Runs whatever the flags are, so the top bar applies its own pending changes.
        executeBindingsOn(this.commonTopbar);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_browser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBrowserBinding(bindingComponent, view);
        }
    }
}
