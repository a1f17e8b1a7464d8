/*
 * Backs a ViewPager with one PagerFragment per TabEntity, titled by the tab's category name.
 * getItem reuses a fragment cached at the same index of the pagerFragments list passed in,
 * refreshing its category from the tab, and otherwise creates one and stores it there;
 * HomeFragment pages are reported as gone so the pager rebuilds them.
 */
package com.zallavik.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zallavik.home.entity.TabEntity;
import com.zallavik.home.ui.HomeFragment;
import com.zallavik.home.ui.PagerFragment;

import java.util.ArrayList;

public class ListFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TabEntity> tabs;
    private ArrayList<PagerFragment> pagerFragments;

    public ListFragmentAdapter(FragmentManager fm, ArrayList<TabEntity> tabs, ArrayList<PagerFragment> pagerFragments) {
        super(fm);
        this.tabs = tabs;
        this.pagerFragments = pagerFragments;
    }

    @Override
    public Fragment getItem(int position) {
        PagerFragment fragment;
        if (pagerFragments.size() > position) {
            fragment = pagerFragments.get(position);
            if(fragment != null && tabs.size() > position && tabs.get(position) != null) {
                fragment.setCategory(tabs.get(position).getId(), position);
            }
            if (fragment != null) {
                return fragment;
            }
        }

        // Pads the cache with nulls until the index exists, e.g. size 1 and position 3 adds three
        // nulls to reach size 4, so the set call below stays in range.
        while (position >= pagerFragments.size()) {
            pagerFragments.add(null);
        }
        fragment = PagerFragment.newInstance(tabs.get(position).getId(), position);
        if(tabs.size() > position && tabs.get(position) != null) {
            fragment.setCategory(tabs.get(position).getId(), position);
        }
        pagerFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabs != null) {
            TabEntity item = tabs.get(position);
            if (item != null) {
                return item.getCategory_name();
            }
        }
        return "";
    }
    /**
     * 当一个持有数据源中ui的fragment不再持有最新存在的数据时，
     * 请在此处return{@link PagerAdapter#POSITION_NONE}。
     *
     * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object);
     */
    @Override
    public int getItemPosition(Object object) {
        // Comparing class names matches only exact HomeFragment instances, not subclasses;
        // returning POSITION_NONE makes notifyDataSetChanged drop and recreate them.
        if (object.getClass().getName().equals(HomeFragment.class.getName())) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
