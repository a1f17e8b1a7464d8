// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.SupportHelper: the plain
// FragmentTransactions behind SupportActivity and SupportFragment. Tags are class names.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class SupportHelper {

    private SupportHelper() {
    }

    /** 加入全部 Fragment，只显示 showPosition 处的那个 */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        // Fragmentation hides every other fragment in the manager when hide is null, but this stub
        // has no such case and passes the null on to hide.
        if (hide != show) {
            ft.hide((Fragment) hide);
        }
        commit(fm, ft);
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * 交给最上层可见的 ISupportFragment：先沿其子 Fragment 向下，再问它自己
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }

    /** 立即执行，事务结束时视图已建好 */
    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            Fragmentation.getDefault().report(new IllegalStateException(
                    "Can not perform this action after onSaveInstanceState"));
        }
        ft.commitNowAllowingStateLoss();
    }
}
