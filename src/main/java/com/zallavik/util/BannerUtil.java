/*
 * Builds the home banner area from a list of BannerEntity items and sizes each banner view by its
 * class. renderBanners clears the given layout, then turns each entity into a view. Style 3
 * becomes a looping RollPagerView with a BannerRollLoopAdapter, style 4 becomes a jigsaw view with
 * a BannerAdapter, and other styles add nothing. The overrides give BannerView an item count and
 * per-class sizing, and activity and bannerHelper come from BannerView.
 */
package com.zallavik.util;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zallavik.R;
import com.zallavik.corelib.view.banner.BannerView;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.home.adapter.BannerAdapter;
import com.zallavik.home.adapter.BannerRollLoopAdapter;
import com.zallavik.home.entity.BannerEntity;
import com.zallavik.home.entity.ProductEntity;

import java.util.ArrayList;

/**
 * 功能：轮播图样式帮助类
 */

public class BannerUtil extends BannerView {
    public BannerUtil(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int countItems(Object banner) {
        // Gives the number of products in a BannerEntity; any other object, null, or an entity
        // whose list is null counts as 0.
        if(banner != null && banner instanceof BannerEntity){
            if(((BannerEntity) banner).getList() != null){
                return ((BannerEntity) banner).getList().size();
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    @Override
    public void applyBannerLayout(View v, Object data, String bannerClass) {

    }

    @Override
    public boolean isPlayDelaySet(RollPagerView rollPagerView) {
        return false;
    }

    @Override
    public boolean isHintViewSet(RollPagerView rollPagerView) {
        return false;
    }

    /**
     * Size is applied only when android_height is positive. A zero or negative height leaves the
     * view untouched here. Width is not checked, so a positive height with a zero width still
     * reaches applyLayoutSize.
     */
    private void applyCarouselSize(View v, BannerEntity entity){
        if(entity.getAndroid_height() > 0){
            int bannerHeight = entity.getAndroid_height();
            int bannerWidth = entity.getAndroid_width();
            bannerHelper.applyLayoutSize(bannerWidth,bannerHeight,v);
        }
    }

    /**
     * Skipped when the list is null or empty, so applyScaledHeight never receives an image count of 0.
     */
    private void applyJigsawLayout(View v, BannerEntity entity) {
        ArrayList<ProductEntity> list = entity.getList();

        if(list != null){
            int imgCount = list.size();
            if(imgCount > 0){
                bannerHelper.applyScaledHeight(imgCount,entity.getAndroid_width(),entity.getAndroid_height(),v);
            }
        }
    }

    @Override
    public void applyBannerDecoration(View v, Object data, String bannerClass) {
        // Sizing is chosen by bannerClass: jigsaw scales height by image count, carousel applies
        // the entity's width and height, and slider or any other class leaves the view as it is.
        // Data that is not a BannerEntity is ignored.
        if(data != null && data instanceof BannerEntity){
            switch (bannerClass) {
                case "jigsaw":
                    applyJigsawLayout(v, (BannerEntity) data);
                    break;
                case "carousel":
                    applyCarouselSize(v, (BannerEntity) data);
                    break;
                case "slider":
                    break;
            }
        }
    }

    public void renderBanners(LinearLayout homeLayout, ArrayList<BannerEntity> banners){
        // Views from an earlier render are removed first, so calling this again replaces the
        // banners rather than appending to them. A null or empty list leaves the layout empty.
        homeLayout.removeAllViews();

        if(banners != null && banners.size() > 0){
            //添加banner视图
            for (int i = 0; i < banners.size(); i++){
                BannerEntity entity = banners.get(i);
                View returnedView = null;
                // A null entry is skipped without stopping the loop.
                if(entity == null){
                    continue;
                }
                int styleType = entity.getStyle_type();

                if(3 == styleType){

                    // With a null parent the XML root's layout attributes are not applied; the
                    // view gets its layout params when it is added to homeLayout.
                    View inflaterView = LayoutInflater.from(activity).inflate(R.layout.loop_banner, null, false);
                    RollPagerView jbViewPager = inflaterView.findViewById(R.id.mRollPagerView);

                    BannerRollLoopAdapter adapter = new BannerRollLoopAdapter(activity, entity, entity.getList(), jbViewPager);

                    returnedView = createRollBanner(entity,inflaterView,jbViewPager,adapter,null);
                }else if(4 == styleType){
                    //添加不规则图片视图
                    BannerAdapter adapter = new BannerAdapter(activity, entity, entity.getList(), styleType);
                    returnedView = createJigsawView(entity,adapter);
                }
                // A style with no branch, or a helper that returns null, adds no view.
                if (returnedView != null) {
                    homeLayout.addView(returnedView);
                }
            }
        }
    }
}
