/*
 * Dialog base that gives its window no title, a shared background and a light dim. Callers then
 * chain setupLayout, setAnimation and setDimAmount to set the content, dim, gravity, size and
 * enter/exit animation. The no-title feature is requested in the constructor because Android
 * accepts window features only before content is set, and setupLayout sets the content later.
 */
package com.zallavik.corelib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zallavik.corelib.R;

/**
 * 自定义动画的Dialog
 */
public class BaseDialog extends Dialog {

    public enum AnimInType {
        /**
         * 中
         */
        CENTER(0),

        /**
         * 左
         */
        LEFT(2),

        /**
         * 上
         */
        TOP(4),

        /**
         * 右
         */
        RIGHT(3),

        /**
         * 下
         */
        BOTTOM(1);

        final int intType;

        AnimInType(int intType) {
            this.intType = intType;
        }

    }

    /**
     * Theme 0 lets Dialog fall back to the context's default dialog theme.
     */
    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        // 0.2 is the starting dim; setupLayout overwrites it with its own dimAmount argument.
        this.setDimAmount(0.2f);
    }

    /**
     * Short form: dim 0.2, full width, height wrapping the content.
     */
    public BaseDialog setupLayout(@LayoutRes int layoutResID, int gravity, BaseDialog.AnimInType animInType, boolean canceledOnTouchOutside) {
        setupLayout(layoutResID, 0.2f, gravity, animInType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, canceledOnTouchOutside);
        return this;
    }

    public BaseDialog setupLayout(@LayoutRes int layoutResID, float dimAmount, int gravity, BaseDialog.AnimInType animInType, int width, int height, boolean canceledOnTouchOutside) {
        // Content is set here, after the constructor's requestWindowFeature, which keeps the
        // required feature-before-content order.
        this.setContentView(layoutResID);
        setDimAmount(dimAmount);
        this.getWindow().setGravity(gravity);
        setAnimation(animInType);
        this.getWindow().setLayout(width, height);
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public BaseDialog setAnimation(AnimInType type) {
        // Each branch picks one style resource per direction; a null type leaves the window's
        // current animation in place.
        if (type == AnimInType.CENTER)
            this.getWindow().setWindowAnimations(R.style.dialog_zoom);
        else if (type == AnimInType.LEFT)
            this.getWindow().setWindowAnimations(R.style.dialog_anim_left);
        else if (type == AnimInType.TOP)
            this.getWindow().setWindowAnimations(R.style.dialog_anim_top);
        else if (type == AnimInType.RIGHT)
            this.getWindow().setWindowAnimations(R.style.dialog_anim_right);
        else if (type == AnimInType.BOTTOM) {
            this.getWindow().setWindowAnimations(R.style.dialog_anim_bottom);
        }
        return this;
    }

    public BaseDialog setDimAmount(float amount) {
        // Changes dimAmount on the LayoutParams object returned by getAttributes; 0 means no
        // dimming and 1 fully dark.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = amount;
        return this;
    }
}
