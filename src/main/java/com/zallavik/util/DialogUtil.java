/*
 * Factory methods that build the app's dialogs. BaseDialog backs the product suggestion dialogs
 * and the photo picker, a plain Dialog backs the full-width advert dialog and the loading dialog,
 * and a MaterialDialog gives a two-button dialog. Button taps report back through the small
 * listener interfaces declared at the top, and each button handler closes the dialog after calling
 * its listener. showPhotoPicker shows its dialog itself, while the other methods return the dialog
 * unshown, so the caller decides when to call show().
 */
package com.zallavik.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallavik.R;
import com.zallavik.corelib.dialog.BaseDialog;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.corelib.util.glide.BaseGlideUtil;
import com.zallavik.home.entity.ProductEntity;

/**
 * 功能：各种对话框Util 封装版
 */

public class DialogUtil {

    /**
     * Callback for the two action buttons of the guess dialogs: tv_more calls onMoreClick and
     * tv_see calls onSeeClick.
     */
    public interface OnDialogClickListener{
        void onMoreClick();
        void onSeeClick();
    }

    public interface OnDialogSingleClickListener{
        void onClick();
    }

    /**
     * position is the index of the chosen row, and showPhotoPicker uses 0, 1 and 2.
     */
    public interface OnListDialogItemClickListener{
        void onItemClick(int position);
    }


    /**
     * A smaller version of the guess dialog that shows only the entity's content text. listener
     * must not be null, because the more and see buttons call it without a check. The close icon
     * only dismisses.
     */
    public static BaseDialog createGuessSimpleDialog(Context context, ProductEntity entity, final OnDialogClickListener listener) {
        final BaseDialog dialog = new BaseDialog(context);
        dialog.setupLayout(R.layout.dialog_guess_simple,
                Gravity.CENTER,
                BaseDialog.AnimInType.TOP,
                false);
        TextView mTvCouponPrice = dialog.findViewById(R.id.mTvContent);
        mTvCouponPrice.setText("" + entity.getContent());

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The listener runs before dismiss, so while it runs the dialog is still showing.
        dialog.findViewById(R.id.tv_more).setOnClickListener(v -> {
            listener.onMoreClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_see).setOnClickListener(v -> {
            listener.onSeeClick();
            dialog.dismiss();
        });

        return dialog;
    }


    /**
     * Fills the full product layout: a title with a leading store icon, the image, commission,
     * coupon, crossed-out original price, current price and shop name. The buttons behave as in
     * createGuessSimpleDialog, and listener has the same non-null requirement.
     */
    public static BaseDialog createGuessDialog(Context context, ProductEntity entity,
                                        final OnDialogClickListener listener) {
        // The leading space is a placeholder that the icon span covers from index 0 to 1, so the
        // title text starts right after the icon.
        SpannableString ss = new SpannableString(" " + entity.getTitle());

        final BaseDialog dialog = new BaseDialog(context);
        dialog.setupLayout(R.layout.dialog_guess,
                Gravity.CENTER,
                BaseDialog.AnimInType.TOP,
                false);

        TextView mTvTitle = dialog.findViewById(R.id.tv_title);
        ImageView mIvIcon = dialog.findViewById(R.id.iv_icon);
        TextView mTvRate = dialog.findViewById(R.id.tv_rate);
        TextView mTvCouponPrice = dialog.findViewById(R.id.tv_quan);
        TextView mTvOriginPrice = dialog.findViewById(R.id.tv_price);
        TextView mTvTBPrice = dialog.findViewById(R.id.tv_last_price);
        TextView mTvPriceDiscount = dialog.findViewById(R.id.mTvPriceName);
        TextView mTvShop = dialog.findViewById(R.id.tv_shop);

        Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_taobao);

        // Bounds are set 4 pixels smaller than the drawable's minimum size in each direction, so a
        // 48 by 48 icon is drawn as 44 by 44. The span sizes itself from these bounds.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth()-4, drawable1.getMinimumHeight()-4);
        CenterAlignImageSpan span1= new CenterAlignImageSpan(drawable1);

        ss.setSpan(span1,0,1, 1);

        mTvTitle.setText(ss);
        ImageLoaderV4.getInstance().loadImageWithPlaceholder(context,entity.getPict_url(),mIvIcon, R.drawable.ic_default);
        String coupon_price = entity.getCoupon_price();
        mTvRate.setText("" + entity.getCommission());

        // The coupon label and its companion discount label are hidden only when coupon_price is
        // exactly the string 0. Any other value is shown, so 5 shows as 5元券.
        if("0".equals(coupon_price)){
            mTvCouponPrice.setVisibility(View.GONE);
            mTvPriceDiscount.setVisibility(View.GONE);
        }else{
            mTvPriceDiscount.setVisibility(View.VISIBLE);
            mTvCouponPrice.setVisibility(View.VISIBLE);
            mTvCouponPrice.setText(coupon_price + "元券");
        }
        mTvOriginPrice.setText("￥" + entity.getReserve_price());
        // The strike-through marks the original price as replaced by the price shown in
        // tv_last_price.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mTvTBPrice.setText("￥"+ entity.getPrice());
        mTvShop.setText("" + entity.getShop_title());

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_more).setOnClickListener(v -> {
            listener.onMoreClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_see).setOnClickListener(v -> {
            listener.onSeeClick();
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * listener may be null, and every row still dismisses the dialog. Positions: 0 for tv_photo, 1
     * for tv_album, 2 for cancel; back or a touch outside the dialog also reports 2.
     */
    public static void showPhotoPicker(Context context,
                                       final OnListDialogItemClickListener listener){
        BaseDialog dialog = new BaseDialog(context);
        dialog.setupLayout(R.layout.dialog_photo, Gravity.BOTTOM, BaseDialog.AnimInType.BOTTOM,true);

        TextView mTvPhoto = dialog.findViewById(R.id.tv_photo);
        TextView mTvAlbum = dialog.findViewById(R.id.tv_album);
        TextView mTvCancel = dialog.findViewById(R.id.tv_photo_cancel);

        mTvPhoto.setOnClickListener(v -> {
            if(listener != null){
                listener.onItemClick(0);
            }
            dialog.dismiss();
        });

        mTvAlbum.setOnClickListener(v -> {
            if(listener != null){
                listener.onItemClick(1);
            }
            dialog.dismiss();
        });

        mTvCancel.setOnClickListener(v -> {
            if(listener != null){
                listener.onItemClick(2);
            }
            dialog.dismiss();
        });
        // Tapping the cancel row calls dismiss, and dismiss does not fire this listener, so
        // position 2 is reported once for that tap. A cancel by back or by an outside touch closes
        // the dialog by itself, so this handler only reports and does not call dismiss.
        dialog.setOnCancelListener(d -> {
            if(listener != null){
                listener.onItemClick(2);
            }
        });
        dialog.show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches do not close it. Only the
     * image or the close button dismiss it. Both handlers act only while it is showing, so a
     * second tap after dismissal does not call onClick again.
     */
    public static Dialog createAdDialog(final FragmentActivity activity,
                                        final ProductEntity entity,
                                        final OnDialogSingleClickListener listener){
        // Inflated without a parent; setContentView below attaches it to the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_dialog_layout, null);
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        ImageView img_dialog_ad = view
                .findViewById(R.id.img_dialog_ad);
        ImageView img_dialog_close = view
                .findViewById(R.id.img_dialog_close);
        BaseGlideUtil.loadImage(activity, entity.getImage_url(),
                img_dialog_ad, 0);
        img_dialog_ad.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {

                    if(listener != null){
                        listener.onClick();
                    }
                    dialog.dismiss();

                }
            }
        });
        img_dialog_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Removing the decor padding and setting the width to MATCH_PARENT lets the advert span
        // the screen width, while the height follows the content.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnimation); // 添加动画
        return dialog;
    }

    /**
     * 加载进度对话框
     */
    public static Dialog createProgressDialog(Context context, String msg,
                                              boolean cancelable) {
        // Only the ll_loading layout becomes the dialog's content, stretched to fill the window.
        // The message is written into txt_progress_msg before that.
        View view = LayoutInflater.from(context).inflate(
                R.layout.progress_dialog, null);// 得到加载view
        LinearLayout layout = view.findViewById(R.id.ll_loading);// 加载布局
        TextView loadingText = view
                .findViewById(R.id.txt_progress_msg);// 提示文字

        loadingText.setText(msg + "");

        Dialog loadingDialog = new Dialog(context, R.style.Theme_Dialog);
        // cancelable decides whether the back key may close the loading dialog.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }

    /**
     * 自定义带双按钮的MaterialDialog对话框
     */
    public static MaterialDialog createMaterialDialog(Activity context,
                                                      String title,
                                                      int titleColor,
                                                      String content,
                                                      int conentColor,
                                                      String positiveText,
                                                      int positiveColor,
                                                      String negativeText,
                                                      int negativeColor,
                                                      MaterialDialog.ButtonCallback buttonCallback,
                                                      boolean cancelable){
        // The four color arguments are color resource ids, not color values, since they go to the
        // ColorRes setters, and the background is always white. buttonCallback receives the button
        // presses, and cancelable controls whether the dialog can close without a button.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .titleColorRes(titleColor)
                .contentColorRes(conentColor)
                .positiveColorRes(positiveColor)
                .negativeColorRes(negativeColor)
                .backgroundColorRes(R.color.white)
                .callback(buttonCallback)
                .cancelable(cancelable)
                .build();
    }
}
