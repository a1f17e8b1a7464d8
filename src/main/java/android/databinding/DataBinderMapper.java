/*
 * Maps layout resource ids to binding classes and back for DataBindingUtil. getDataBinder wraps an
 * already inflated root view in the binding for a given layout id. getLayoutId turns the tag found
 * on such a root back into that layout id, so a caller holding only a view can find its binding.
 * convertBrIdToString gives names for binding variable ids. All fourteen layouts appear in both
 * switches, so a new layout needs a case in each; one missing from either switch yields null or 0
 * instead of a binding.
 */
package android.databinding;

import android.view.View;

import com.zallavik.R;
import com.zallavik.databinding.ActivityBrowserBinding;
import com.zallavik.databinding.ActivityInviteBinding;
import com.zallavik.databinding.ActivityLoginBinding;
import com.zallavik.databinding.ActivityMainBinding;
import com.zallavik.databinding.ActivitySearchBinding;
import com.zallavik.databinding.CommonTopbarBinding;
import com.zallavik.databinding.FragmentCircleContainBinding;
import com.zallavik.databinding.FragmentHomeBinding;
import com.zallavik.databinding.FragmentMainBinding;
import com.zallavik.databinding.FragmentMyBinding;
import com.zallavik.databinding.FragmentPagerBinding;
import com.zallavik.databinding.FragmentQieCircleBinding;
import com.zallavik.databinding.FragmentViewpagerBinding;
import com.zallavik.databinding.TopbarSearchBinding;

/**
 * What the data-binding compiler generates in each app: DataBindingUtil maps a layout, or the tag
 * on a layout's root, to its binding class through this class.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion; ViewDataBinding reads it to choose how bindings are tagged.
    static final int TARGET_MIN_SDK = 21;

    /**
     * The id is compared against each R.layout constant and the view and component go straight to
     * that binding's static bind, so the view must be the root inflated from that same layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_browser:
                return ActivityBrowserBinding.bind(view, bindingComponent);
            case R.layout.activity_invite:
                return ActivityInviteBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return ActivitySearchBinding.bind(view, bindingComponent);
            case R.layout.common_topbar:
                return CommonTopbarBinding.bind(view, bindingComponent);
            case R.layout.fragment_circle_contain:
                return FragmentCircleContainBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_main:
                return FragmentMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_my:
                return FragmentMyBinding.bind(view, bindingComponent);
            case R.layout.fragment_pager:
                return FragmentPagerBinding.bind(view, bindingComponent);
            case R.layout.fragment_qie_circle:
                return FragmentQieCircleBinding.bind(view, bindingComponent);
            case R.layout.fragment_viewpager:
                return FragmentViewpagerBinding.bind(view, bindingComponent);
            case R.layout.topbar_search:
                return TopbarSearchBinding.bind(view, bindingComponent);
        }
        // Ids with no case, 0 included, end here, so a layout without a binding gives null rather
        // than an exception.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so none binds several root views.
        return null;
    }

    int getLayoutId(String tag) {
        // A root view that carries no tag gives null here; 0 is never a valid resource id, so it
        // serves as "not found".
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, e.g. "layout/fragment_home_0" gives
        // R.layout.fragment_home, while "layout/fragment_home_1" or "Layout/fragment_home_0" falls
        // through to 0.
        switch (tag) {
            case "layout/activity_browser_0":
                return R.layout.activity_browser;
            case "layout/activity_invite_0":
                return R.layout.activity_invite;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/common_topbar_0":
                return R.layout.common_topbar;
            case "layout/fragment_circle_contain_0":
                return R.layout.fragment_circle_contain;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            case "layout/fragment_my_0":
                return R.layout.fragment_my;
            case "layout/fragment_pager_0":
                return R.layout.fragment_pager;
            case "layout/fragment_qie_circle_0":
                return R.layout.fragment_qie_circle;
            case "layout/fragment_viewpager_0":
                return R.layout.fragment_viewpager;
            case "layout/topbar_search_0":
                return R.layout.topbar_search;
        }
        return 0;
    }

    /**
     * Any other id, negative ones included, gives null.
     */
    String convertBrIdToString(int id) {
        // Only BR._all (0) exists: the app declares no binding variables by id.
        return id == 0 ? "_all" : null;
    }
}
