/*
 * Feeds a horizontal RecyclerView banner with items of any type, laid out by a numeric style.
 * Style 1 pairs items as two text tags per cell, while styles 2, 3 and 4 show one image per cell
 * in a slide block. getItemCount and the two bind methods share the same cell-to-item mapping, so
 * a change to one must match the others. Subclasses supply each item's tag text, image URL and
 * image size. They receive clicks through onItemClick, with the clicked item stored on the view
 * under the R.id.roll_banner tag.
 */
package com.zallavik.corelib.view.banner.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavik.corelib.R;
import com.zallavik.corelib.util.DensityUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.UIUtil;
import com.zallavik.corelib.util.glide.BaseGlideUtil;

import java.util.List;

/**
 * Recycler Banner的Adapt基类
 */

public abstract class BaseBannerAdapter<E> extends RecyclerView.Adapter {

    /**
     * Used for inflation, dimension resources, screen width and Glide loading.
     */
    protected FragmentActivity activity;
    /**
     * The caller's list itself is kept, so later changes to it show up on the next bind; a null
     * list is treated as empty everywhere.
     */
    protected List<E> items;
    /**
     * Selects both the cell count and the layout: 1 for tag pairs, 2 for item-sized images, 3 for
     * one fitted image, 4 for images sharing the screen width equally.
     */
    protected int style;
    private LayoutInflater inflater;

    public BaseBannerAdapter(FragmentActivity activity,List<E> infos, int style) {
        this.activity = activity;
        items = infos;
        this.style = style;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Receives the clicked view, not the item; the item is read from the view's R.id.roll_banner
     * tag.
     */
    public abstract void onItemClick(View view);

    @Override
    public int getItemCount() {
        // Counts cells, not items: style 3 shows only the first item, and styles 2 and 4 keep one
        // cell per item.
        int res = 0;
        if (items != null) {
            res = items.size();
            if(res>0){
                // Two tags per cell, rounded up: 5 items give 5 / 2 + 1 = 3 cells, and 4 items
                // give 2.
                if (style == 1) {
                    // 标签：两个一组
                    if (res % 2 == 0) {
                        res = res / 2;
                    } else {
                        res = (res / 2) + 1;
                    }
                } else if (style == 3) {
                    // 单图
                    res = 1;
                } else if (style == 2) {

                } else if (style == 4) {
                }
            }
        }
        return res;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The tag layout goes with style 1 and the slide block layout with styles 2, 3 and 4;
        // onBindViewHolder then dispatches on the holder's class, not on style.
        if (style == 1) {
            View view = inflater.inflate(R.layout.banner_tag, parent, false);
            holder = new BannerTagViewHolder(view);
        } else if (style == 3
                || style == 2
                || style == 4) {
            View view = inflater.inflate(R.layout.banner_slide_block, parent, false);
            holder = new BannerSlideBlockViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseBannerAdapter.BannerTagViewHolder) {
            bindTagHolder((BannerTagViewHolder) holder, position);
        } else if (holder instanceof BaseBannerAdapter.BannerSlideBlockViewHolder) {
            bindSlideHolder((BannerSlideBlockViewHolder) holder, position);
        }
    }

    private void bindTagHolder(BannerTagViewHolder holder, int position) {
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                Object upItm = null;
                Object downItm = null;
                // Cell p shows item 2p on top and 2p + 1 below; with 5 items, cell 2 gets item 4
                // on top and no lower item.
                if (position * 2 < size) {
                    upItm = items.get(position * 2);
                }
                if (position * 2 + 1 < size) {
                    downItm = items.get(position * 2 + 1);
                }
                int marginR = 0;
                // A tag is shown only when its item exists and has non-empty text; otherwise it is
                // GONE, which also hides the empty lower slot of an odd last cell.
                if (upItm != null && TextUtil.isNotEmpty(getTagText((E) upItm))) {
                    holder.upTag.setVisibility(View.VISIBLE);
                    holder.upTag.setText(getTagText((E) upItm));
                    // The item rides on the view's R.id.roll_banner tag so the shared listener
                    // can hand it to onItemClick; the plain tag is left to Glide.
                    holder.upTag.setTag(R.id.roll_banner, upItm);
                    holder.upTag.setOnClickListener(clickListener);
                } else {
                    holder.upTag.setVisibility(View.GONE);
                }
                if (downItm != null && TextUtil.isNotEmpty(getTagText((E) downItm))) {
                    holder.downTag.setVisibility(View.VISIBLE);
                    holder.downTag.setText(getTagText((E) downItm));
                    holder.downTag.setTag(R.id.roll_banner, downItm);
                    holder.downTag.setOnClickListener(clickListener);
                } else {
                    holder.downTag.setVisibility(View.GONE);
                }
                // Only the first cell gets a left inset; the last cell, the one holding item size
                // - 1, gets the wider right inset, and other cells get the narrower right gap.
                int marginL = 0;
                if (position == 0) {
                    marginL = (int) activity.getResources().getDimension(R.dimen.px2dp_20);
                    marginR = (int) activity.getResources().getDimension(R.dimen.px2dp_12);
                } else {
                    // With 5 items, cell 2 matches through 2 * 2 = 4 = size - 1; with 4 items,
                    // cell 1 matches through 2 * 1 + 1 = 3. Cell 0 never reaches this check, so a
                    // single-cell banner keeps the px2dp_12 right gap.
                    if (position * 2 == size - 1 || position * 2 + 1 == size - 1) {
                        marginR = (int) activity.getResources().getDimension(R.dimen.px2dp_20);
                    } else {
                        marginR = (int) activity.getResources().getDimension(R.dimen.px2dp_12);
                    }
                }
                // findViewById gives null when the layout lacks linBannerTag, and then the padding
                // step is skipped.
                if (holder.container != null) {
                    holder.container.setPadding(marginL,
                            (int) activity.getResources().getDimension(R.dimen.px2dp_20),
                            marginR,
                            (int) activity.getResources().getDimension(R.dimen.px2dp_20));
                }
            }
        }
    }

    /**
     * Holds the two stacked tag views of one style 1 cell and their container, which carries the
     * edge padding.
     */
    protected class BannerTagViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView upTag;
        public TextView downTag;

        public BannerTagViewHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.linBannerTag);
            upTag = (TextView) v.findViewById(R.id.tvUpTag);
            downTag = (TextView) v.findViewById(R.id.tvDownTag);
        }
    }

    protected class BannerSlideBlockViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public BannerSlideBlockViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.ivSlidingBlock);
        }
    }

    private void bindSlideHolder(BannerSlideBlockViewHolder holder, int position) {
        if (items != null) {
            int size = items.size();
            // Here the cell index is the item index, so the position must fall inside the list.
            if (size > 0 && position < size) {
                Object item = items.get(position);
                if (item != null) {
                    String url = getImageUrl((E) item);
                    if (style == 3) {
                        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }else if (style == 2) {
                        // Style 2 stretches a lone item to the screen width; with more items, each
                        // cell takes the item's own size through setImageSize.
                        if(size==1){
                            holder.image.getLayoutParams().width = UIUtil.getScreenWidth(activity);
                        }else {
                            setImageSize(holder.image, getImageWidth((E) item), getImageHeight((E) item));
                        }
                    } else if (style == 4) {
                        // Style 4 divides the screen width equally: 1080 px and 4 items give 270
                        // px per cell.
                        holder.image.getLayoutParams().width = UIUtil.getScreenWidth(activity) / size;
                        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // An empty URL skips loading and clears the cell's picture, but the item and
                    // the click handler are still set.
                    if (TextUtil.isNotEmpty(url)) {
                        BaseGlideUtil.loadImage(activity, url, holder.image, 0);
                    } else {
                        holder.image.setImageDrawable(null);
                    }
                    // The tag and click listener are set for every bound item, whatever the style.
                    holder.image.setTag(R.id.roll_banner, item);
                    holder.image.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * One listener is shared by all cells, and the item comes from the view's R.id.roll_banner
     * tag.
     */
    private View.OnClickListener clickListener = view -> onItemClick(view);


    /**
     * Leaves the size alone when either dimension is 0. Otherwise width and height are each scaled
     * against the screen width by the same DensityUtil call and written straight into the existing
     * layout params, which must not be null.
     */
    public void setImageSize(ImageView image, int imgWidth, int imgHeight) {
        if(imgWidth!=0 && imgHeight!=0){
            int screenWidth = UIUtil.getScreenWidth(activity);
            image.getLayoutParams().width = DensityUtil.scaleByScreen(screenWidth, imgWidth);
            image.getLayoutParams().height = DensityUtil.scaleByScreen(screenWidth, imgHeight);
        }
    }

    /**
     * Null or empty text hides that tag in a style 1 cell.
     */
    public abstract String getTagText(E tag);

    /**
     * Null or empty text clears the cell's image instead of loading one.
     */
    public abstract String getImageUrl(E item);

    /**
     * Read only for style 2 with more than one item; a 0 here or from getImageWidth keeps the
     * layout's own size.
     */
    public abstract int getImageHeight(E item);

    public abstract int getImageWidth(E item);

}
