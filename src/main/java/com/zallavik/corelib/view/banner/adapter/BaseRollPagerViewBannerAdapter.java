/*
 * Supplies the pages of a looping RollPagerView banner, one ImageView per item, to the
 * LoopPagerAdapter base, which is given the pager at construction. Each page loads its item's
 * image through Glide and stores the item under the R.id.roll_banner tag. A shared listener hands
 * the clicked view and that item to the subclass's onItemClick.
 */
package com.zallavik.corelib.view.banner.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallavik.corelib.R;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.glide.BaseGlideUtil;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.corelib.view.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * RollPagerView的页面适配器
 */

public abstract class BaseRollPagerViewBannerAdapter<E> extends LoopPagerAdapter {


    private List<E> items;
    protected FragmentActivity activity;

    public BaseRollPagerViewBannerAdapter(FragmentActivity activity, List<E> infos, RollPagerView viewPager) {
        super(viewPager);
        this.activity = activity;
        items = infos;
    }

    @Override
    public int getRealCount() {
        // The item count before any looping, 0 for a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public View createView(ViewGroup container, int position) {
        // Inflated without a parent, so attaching it to the container is left to the caller; the
        // layout's root must be an ImageView for the cast.
        ImageView image = (ImageView) LayoutInflater.from(activity).inflate(R.layout.banner_roll_item, null, false);
        if (items != null) {
            int size = items.size();
            // A null item or an out-of-range position returns the bare image with no picture and
            // no click handler; an empty URL still gets the tag and listener but keeps the
            // layout's own image.
            if (size > 0 && position < size) {
                Object item = items.get(position);
                if (item != null) {
                    String url = getImageUrl((E) item);
                    if (TextUtil.isNotEmpty(url)) {
                        BaseGlideUtil.loadImage(activity, url, image, 0);
                    }
                    image.setTag(R.id.roll_banner, item);
                    image.setOnClickListener(clickListener);
                }
            }
        }
        return image;
    }

    /**
     * Shared by every page; it reads the item back from the R.id.roll_banner tag set in
     * createView.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onItemClick(v, v.getTag(R.id.roll_banner));
        }
    };

    public abstract void onItemClick(View view, Object item);

    public abstract String getImageUrl(E item);
}
