/*
 * Adapts ProductEntity items for a looping RollPagerView banner; a click stamps the banner's style
 * type onto the tapped product and opens it through JumpUtil.
 */
package com.zallavik.home.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zallavik.corelib.view.banner.adapter.BaseRollPagerViewBannerAdapter;
import com.zallavik.corelib.view.rollviewpager.RollPagerView;
import com.zallavik.home.entity.BannerEntity;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.util.JumpUtil;

import java.util.List;

public class BannerRollLoopAdapter extends BaseRollPagerViewBannerAdapter<ProductEntity> {

    int styleType;

    public BannerRollLoopAdapter(FragmentActivity activity, BannerEntity bannerEntity, List<ProductEntity> list, RollPagerView rollPagerView) {
        super(activity, list, rollPagerView);
        styleType = bannerEntity.getStyle_type();
    }

    @Override
    public String getImageUrl(ProductEntity data) {
        return data== null? null : data.getImage_url();
    }

    @Override
    public void onItemClick(View v, Object obj) {
        // The instanceof test also rejects null, so the product passed on is never null; its style
        // type is overwritten with the banner's before the jump.
        if(obj != null && obj instanceof ProductEntity) {
            ProductEntity product = (ProductEntity) obj;
            if(product != null) {
                product.setStyle_type(styleType);
            }
            JumpUtil.jumpToProduct(activity, product);
        }
    }
}
