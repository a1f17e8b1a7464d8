/*
 * Pages a RollPagerView in an endless loop. For two or more real pages, getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each virtual position to a real index with position
 * % getRealCount(). Page views come from the subclass's createView and are cached by real index
 * for reuse once they are detached. initPosition starts the ViewPager near the middle of the range
 * so swiping works both ways, and LoopHintViewDelegate shows the real index on the dots.
 */
package com.zallavik.corelib.view.rollviewpager.adapter;

import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zallavik.corelib.R;
import com.zallavik.corelib.view.rollviewpager.HintView;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * <b>Description:</b> 循环轮播的Adapter(getCount返回Integer.MAX_VALUE, 位置对真实数量取模),所以HintView需要特殊处理，
 *      见{@link RollPagerView.HintViewDelegate}。
 */
public abstract class LoopPagerAdapter extends PagerAdapter{
    private ArrayList<View> cachedViews = new ArrayList<>();
    private RollPagerView pagerView;

    public LoopPagerAdapter(RollPagerView pagerView) {
        this.pagerView = pagerView;
        pagerView.setHintViewDelegate(new LoopHintViewDelegate());
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is dropped first so the rebuilt pages come from createView with the new data.
        // initPosition runs before super so the ViewPager already sees the adjusted current item
        // when it refreshes.
        cachedViews.clear();
        initPosition();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@Nullable Object object) {
        // POSITION_NONE marks every page stale, so the ViewPager destroys and reinstantiates all
        // of them on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        initPosition();
    }

    private void initPosition() {
        if (getRealCount() == 1) {
            setViewPagerCurItem(0);
        } else if (getRealCount() > 1 && pagerView.getViewPager().getCurrentItem()==0) {
            // 刚开始的position处于可滑动中间
            int curItemPosition = Integer.MAX_VALUE / 2;
            // With 5 real pages, curItemPosition is 1073741823 and mod is 3, so the item becomes
            // 1073741820, whose position % 5 is 0. The move only happens while the current item is
            // 0, so a refresh after the user has swiped keeps the current page.
            int mod = curItemPosition % getRealCount();
            int finalPosition = curItemPosition - mod;
            setViewPagerCurItem(finalPosition);
        }
    }

    // 通过反射直接设置ViewPager的mCurItem
    private void setViewPagerCurItem(int i){
        try {
            // Writing the field directly changes the position without calling setCurrentItem, so
            // no scroll or page-change callback runs. If the lookup fails, the error is printed
            // and the position stays as it was.
            Field field = ViewPager.class.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.set(pagerView.getViewPager(),i);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getOrCreateView(container,position%getRealCount());
        container.addView(view);
        return view;
    }

    private View getOrCreateView(ViewGroup container, int position) {
        View view = null;
        for (View iteratorView:cachedViews) {
            int p = (int) iteratorView.getTag(R.id.loop_position);
            // A cached view that is still attached cannot be added again. With 2 real pages,
            // virtual positions k-1 and k+1 share an index, so a second view is built for it.
            if (p==position&& iteratorView.getParent()==null) {
                view = iteratorView;
                break;
            }
        }

        if (view==null) {
            view = createView(container,position);
            // The R.id.loop_position tag is the real index read back above; it must stay an
            // Integer. The plain tag is left to Glide, which loads into the page views.
            view.setTag(R.id.loop_position, position);
            cachedViews.add(view);
        }
        return view;
    }

    @Override
    @Deprecated
    final public int getCount() {
        int realCount = getRealCount();
        if (getRealCount() == 1) {
            return 1;
        } else if (realCount > 0) {
            return Integer.MAX_VALUE;
        }
        return realCount;
    }

    public abstract int getRealCount();

    public abstract View createView(ViewGroup container, int position);

    /**
     * 这个是该适配器特殊的代理HintView，因为在循环播放的时候，HintView是需要单独处理的，所以这个代理也是该适配器必须实现的
     */
    private class LoopHintViewDelegate implements RollPagerView.HintViewDelegate{

        @Override
        public void setCurrentPosition(int position, HintView hintView) {
            // Converts virtual to real: 1073741822 with 5 pages gives 2. The count check avoids a
            // modulo by zero.
            if (hintView!=null&&getRealCount()>0)
                hintView.setCurrent(position % getRealCount());
        }

        @Override
        public void initView(int realCount,int gravity, HintView hintView) {
            // One dot per real page from getRealCount(); the realCount argument is not used.
            if (hintView!=null)
                hintView.initView(getRealCount(),gravity);
        }
    }
}
