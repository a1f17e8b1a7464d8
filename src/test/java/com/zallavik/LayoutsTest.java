/*
 * Inflates the app's layouts under Robolectric and checks that every view the code looks up exists
 * and has the expected type. Layouts with generated bindings go through DataBindingUtil, and
 * checkFields walks each binding's public view fields, descending into the bindings of included
 * layouts. All other layouts are driven by a table of id and class pairs, looked up with
 * findViewById on a freshly inflated root. Failure messages use resource entry names from name(),
 * so a failing check reads like activity_about/mTvVersionName rather than as a raw integer.
 */
package com.zallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zallavik.corelib.view.MaterialProgress;
import com.zallavik.corelib.view.cropper.CropImageView;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.widget.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The theme wrapper lets theme attributes resolve during inflation; AppCompat widgets such as
     * AppCompatEditText need an AppCompat theme when they are created.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** 有 *Binding 的布局：经 DataBindingUtil 绑定，每个视图字段(含 include 的)都找到且类型对 */
    @Test
    public void bindingLayoutsBindEveryView() throws Exception {
        // Only layouts that have binding classes belong here; if no binding comes back for one,
        // the assertion names it.
        int[] layouts = {R.layout.activity_browser, R.layout.activity_search, R.layout.activity_login,
                R.layout.activity_invite, R.layout.activity_main, R.layout.fragment_main, R.layout.fragment_home,
                R.layout.fragment_circle_contain, R.layout.fragment_my, R.layout.fragment_qie_circle,
                R.layout.fragment_pager, R.layout.fragment_viewpager};
        for (int layout : layouts) {
            // Inflated without a parent and not attached, so only the layout's own views and its
            // includes exist.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(name(layout), binding);
            checkFields(binding);
        }
    }

    private void checkFields(ViewDataBinding binding) throws Exception {
        // getFields returns public fields, inherited ones included, which is where generated
        // bindings expose views that have ids and the bindings of included layouts.
        for (Field f : binding.getClass().getFields()) {
            // 只看视图与 include 的绑定(Robolectric 还会加自己的字段)
            if (!View.class.isAssignableFrom(f.getType()) && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
            // A null value means the binding found no view for that field's id when it mapped the
            // inflated tree.
            Object value = f.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), value);
            // The runtime object must match the field's declared type, so a view whose tag or
            // class changed in the XML is caught here.
            assertTrue(f.getName(), f.getType().isInstance(value));
            // The recursion ends because include nesting is finite, and each nested binding is
            // checked with the same rules.
            if (value instanceof ViewDataBinding) checkFields((ViewDataBinding) value);
        }
    }

    /** 其余布局：每行是 布局, 然后成对的 id 与代码强转的类；id 0 指布局的根 */
    @Test
    public void plainLayoutsHoldTheLookedUpViews() {
        // A row that holds only a layout, such as activity_splash, just has to inflate. View.class
        // entries only check that the view exists. RefreshLayout is an interface, so isInstance
        // accepts any view that implements it.
        Object[][] table = {
                {R.layout.activity_about, R.id.mIvAboutClose, ImageView.class, R.id.mTvVersionName, TextView.class,
                        R.id.mLinCheckVersion, LinearLayout.class, R.id.mTvCheckVersion, TextView.class},
                {R.layout.activity_user_info, R.id.mIvClose, ImageView.class, R.id.mIvIcon, ImageView.class,
                        R.id.mTvUserName, TextView.class, R.id.mTvPhoneNo, TextView.class, R.id.mLinLogout, LinearLayout.class},
                {R.layout.activity_bind_phone, R.id.mEdtPhone, AppCompatEditText.class, R.id.mIvClose, ImageView.class,
                        R.id.mEdtCode, AppCompatEditText.class, R.id.mTvVerifyCode, TextView.class, R.id.mTvCommit, TextView.class},
                {R.layout.activity_clipimage, R.id.cropimage_filter_show_iv, CropImageView.class,
                        R.id.btnOK, TextView.class, R.id.btnNO, TextView.class},
                {R.layout.activity_full_screen, R.id.mIvScreen, ImageView.class, R.id.mTvCountDown, TextView.class},
                {R.layout.activity_main_test, R.id.tv_content, TextView.class},
                {R.layout.activity_splash},
                {R.layout.activity_main, R.id.contentFrame, FrameLayout.class},
                {R.layout.fragment_home, R.id.fl_list_container, FrameLayout.class},
                {R.layout.fragment_circle_contain, R.id.fl_list_container, FrameLayout.class},
                {R.layout.fragment_circle, R.id.mTvTitle, TextView.class, R.id.mTvRefresh, TextView.class,
                        R.id.mProgressBar, ProgressBar.class, R.id.loadingView, LoadingView.class,
                        R.id.mCircleRefreshLayout, RefreshLayout.class, R.id.mStatusView, View.class,
                        R.id.mCircleWebView, WebView.class},
                {R.layout.header_banner, 0, LinearLayout.class},
                {R.layout.loop_banner, R.id.mRollPagerView, RollPagerView.class},
                {R.layout.banner_roll_item, 0, ImageView.class},
                {R.layout.banner_slide_block, R.id.ivSlidingBlock, ImageView.class},
                {R.layout.banner_tag, R.id.linBannerTag, LinearLayout.class, R.id.tvUpTag, TextView.class,
                        R.id.tvDownTag, TextView.class},
                {R.layout.item_home, R.id.mIvImg, ImageView.class, R.id.mTvTitle, TextView.class,
                        R.id.mTvQuanNum, TextView.class, R.id.mTvPriceTitle, TextView.class, R.id.mTvPrice, TextView.class,
                        R.id.mTvRate, TextView.class, R.id.mTvOriginalPrice, TextView.class, R.id.mTvSale, TextView.class},
                {R.layout.item_taobao_keyword, R.id.rlContent, RelativeLayout.class, R.id.tv_search_keyword, TextView.class,
                        R.id.linLable, LinearLayout.class, R.id.tvLableOne, TextView.class,
                        R.id.tvLableTwo, TextView.class, R.id.tvLableThree, TextView.class},
                {R.layout.item_tv, R.id.tv, TextView.class},
                {R.layout.loading_layout, R.id.mIvImg, ImageView.class, R.id.mTvContent, TextView.class,
                        R.id.mBtnRefresh, Button.class, R.id.mProgress, MaterialProgress.class},
                {R.layout.recycler_view_footer, 0, LinearLayout.class, R.id.mProgress, ProgressBar.class,
                        R.id.mTvLoadMore, TextView.class},
                {R.layout.progress_dialog, 0, LinearLayout.class, R.id.txt_progress_msg, TextView.class},
                {R.layout.ad_dialog_layout, R.id.img_dialog_ad, ImageView.class, R.id.img_dialog_close, ImageView.class},
                {R.layout.dialog_guess_simple, R.id.mTvContent, TextView.class, R.id.iv_close, View.class,
                        R.id.tv_more, View.class, R.id.tv_see, View.class},
                {R.layout.dialog_guess, R.id.tv_title, TextView.class, R.id.iv_icon, ImageView.class,
                        R.id.tv_rate, TextView.class, R.id.tv_quan, TextView.class, R.id.tv_price, TextView.class,
                        R.id.tv_last_price, TextView.class, R.id.mTvPriceName, TextView.class, R.id.tv_shop, TextView.class,
                        R.id.iv_close, View.class, R.id.tv_more, View.class, R.id.tv_see, View.class},
                {R.layout.dialog_photo, R.id.tv_photo, TextView.class, R.id.tv_album, TextView.class,
                        R.id.tv_photo_cancel, TextView.class},
        };
        for (Object[] row : table) {
            // Ids are boxed as Integer inside Object[]; a misordered row fails here with
            // ClassCastException rather than with an assertion message.
            int layout = (Integer) row[0];
            View root = inflater.inflate(layout, null, false);
            // Stepping by 2 keeps row[i] an id and row[i + 1] its class, so every row must have
            // odd length: the layout plus whole pairs.
            for (int i = 1; i < row.length; i += 2) {
                int id = (Integer) row[i];
                // findViewById also matches the root itself, but id 0 is special-cased because no
                // view is looked up by it.
                View view = id == 0 ? root : root.findViewById(id);
                // The "root" label avoids calling getResourceEntryName(0), which would throw
                // Resources.NotFoundException.
                String what = name(layout) + "/" + (id == 0 ? "root" : name(id));
                assertNotNull(what, view);
                // The message carries the actual class name, so a wrong type is readable without a
                // debugger.
                assertTrue(what + " is " + view.getClass().getName(), ((Class<?>) row[i + 1]).isInstance(view));
            }
            // The table form cannot name the root's id, so progress_dialog's root id is checked
            // separately.
            if (layout == R.layout.progress_dialog) assertEquals(R.id.ll_loading, root.getId());
        }
    }

    private static String name(int id) {
        // getResourceEntryName works for any resource id, so the same helper names both layouts
        // and view ids.
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }
}
