/*
 * Adapts a list of ProductEntity items for a banner, taking the image width, height and style type
 * from the BannerEntity and opening a product on click.
 */
package com.zallavik.home.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zallavik.R;
import com.zallavik.corelib.view.banner.adapter.BaseBannerAdapter;
import com.zallavik.home.entity.BannerEntity;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.util.JumpUtil;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<ProductEntity> {

    private int styleType;

    private int androidWidth;
    private int androidHeight;
    /**
     * List size captured once in the constructor; it stays 0 for a null or empty list.
     */
    int itemCount;

    public BannerAdapter(FragmentActivity activity, BannerEntity bannerEntity, List<ProductEntity> list, int style) {
        super(activity, list, style);
        styleType = bannerEntity.getStyle_type();
        androidWidth = bannerEntity.getAndroid_width();
        androidHeight = bannerEntity.getAndroid_height();
        if(list != null && list.size() > 0) {
            itemCount = list.size();
        }
    }

    @Override
    public String getTagText(ProductEntity data) {
        return null;
    }

    @Override
    public String getImageUrl(ProductEntity data) {
        return data== null? null : data.getImage_url();
    }

    @Override
    public int getImageWidth(ProductEntity data) {
        return androidWidth;
    }

    @Override
    public int getImageHeight(ProductEntity data) {
        // Splits the banner height evenly across items, e.g. 600 over 3 items gives 200; with
        // itemCount 0 it returns 0 instead of dividing.
        return itemCount == 0? 0 : androidHeight/itemCount;
    }

    @Override
    public void onItemClick(View v) {
        Object obj = v.getTag(R.id.roll_banner);
        // Only the style value 4 passed to the constructor opens a product; with any other style,
        // clicks do nothing.
        if(obj != null && obj instanceof ProductEntity && style == 4) openProduct((ProductEntity) obj);
    }

    private void openProduct(ProductEntity product) {
        // Overwrites the tapped entity's own style type with the banner's before the jump.
        product.setStyle_type(styleType);
        JumpUtil.jumpToProduct(activity, product);
    }
}
