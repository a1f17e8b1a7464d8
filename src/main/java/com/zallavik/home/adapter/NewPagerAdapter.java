/*
 * Binds each ProductEntity to an item_home row: a title led by a platform icon, a coupon or plain
 * price, commission, a struck-through original price, monthly sales and a picture.
 */
package com.zallavik.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallavik.R;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.util.CenterAlignImageSpan;

import java.util.List;

public class NewPagerAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {


    public NewPagerAdapter(@Nullable List<ProductEntity> data) {
        super(R.layout.item_home, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder helper, ProductEntity product) {
        SpannableString spannableString;
        Drawable drawable;
        // An even user_type uses the ic_taobao drawable and an odd one ic_tmall; the leading space
        // in either title is the character the icon span covers.
        if (product.getUser_type() % 2 == 0) {
            spannableString = new SpannableString(" " + product.getTitle());
            drawable = mContext.getResources().getDrawable(R.drawable.ic_taobao);
        } else {
            spannableString = new SpannableString(" " + product.getTitle());
            drawable = mContext.getResources().getDrawable(R.drawable.ic_tmall);
        }
        // Draws the icon 4 px narrower and 4 px shorter than its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() - 4, drawable.getMinimumHeight() - 4);
        spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
        helper.setText(R.id.mTvTitle, spannableString);

        String couponPrice = product.getCoupon_price();
        // Only the exact string "0" counts as no coupon: the coupon label is then hidden and the
        // final price shown, while any other value, null included, shows "N元券" and the
        // after-coupon price.
        if ("0".equals(couponPrice)) {
            helper.setGone(R.id.mTvQuanNum, false);
            helper.setText(R.id.mTvQuanNum, "");
            helper.setText(R.id.mTvPriceTitle, "￥");
            helper.setText(R.id.mTvPrice, ""+product.getZk_final_price());
        } else {
            helper.setGone(R.id.mTvQuanNum, true);
            helper.setText(R.id.mTvQuanNum, String.format("%s元券", couponPrice));

            helper.setText(R.id.mTvPriceTitle, "券后价￥");
            helper.setText(R.id.mTvPrice, ""+product.getPrice());
        }
        helper.setText(R.id.mTvRate, product.getCommission() + "");
        helper.setText(R.id.mTvOriginalPrice, String.format("￥%s", product.getZk_final_price()));

        TextView tvOriginalPrice = helper.getView(R.id.mTvOriginalPrice);
        // setFlags replaces all paint flags with strike-through alone rather than adding it to
        // them.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.mTvSale, String.format("月销%s", product.getVolume()));
        ImageLoaderV4.getInstance().loadImageWithPlaceholder(mContext, product.getPict_url(), helper.getView(R.id.mIvImg), R.drawable.ic_default);
    }
}
