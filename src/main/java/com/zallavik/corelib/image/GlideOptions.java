package com.zallavik.corelib.image;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions}子类
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Every single-letter override below forwards to a named final method that calls super, never
     * this; routing a named method through this would loop back into the override until
     * StackOverflowError.
     */
    @Override
    @CheckResult
    public RequestOptions a() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The 0.0 to 1.0 @FloatRange is a lint hint only; this class does no range check.
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@DrawableRes int resourceId) {
        // a(int) is placeholder, while error is b(int) and fallback is c(int); the three differ
        // only by name.
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(int width, int height) {
        // Two ints select override(width, height), not placeholder.
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> RequestOptions a(@NonNull Option<T> option, @NonNull T value) {
        // The generic T ties the value type to the Option, so a mismatched value fails to compile.
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull RequestOptions toApply) {
        return apply(toApply);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(boolean flag) {
        // a(boolean) sets the unlimited source generators pool flag while b(boolean) sets
        // skipMemoryCache; swapping them still compiles.
        return useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(@DrawableRes int errorId) {
        return error(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull Key signature) {
        return signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull DiskCacheStrategy strategy) {
        // b(DiskCacheStrategy) is distinct from b(int) for error and b(boolean) for
        // skipMemoryCache; overloads pick by argument type, so changing a literal changes which
        // one runs.
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull Class resourceClass) {
        return decodeAs(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions c(@DrawableRes int fallbackId) {
        return fallback(fallbackId);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // cloneOptions declares no checked exception, so CloneNotSupportedException never escapes;
        // the result matches a().
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions d() {
        return optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions e() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions f() {
        return fitCenter();
    }

    @Override
    @NonNull
    public RequestOptions g() {
        return centerInside();
    }

    @Override
    @NonNull
    public RequestOptions h() {
        return circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Each cast from here on throws ClassCastException if the superclass call returns
        // something other than a GlideOptions.
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.b(skip);
    }

    @CheckResult
    @NonNull
    public final GlideOptions override(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.b(signature);
    }

    @CheckResult
    public final GlideOptions cloneOptions() {
        // Both a() and clone() end here.
        return (GlideOptions) super.a();
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideOptions decodeAs(@NonNull Class<?> clazz) {
        // Takes Class<?>, while the b(Class) override passes a raw Class.
        return (GlideOptions) super.b(clazz);
    }

    @CheckResult
    @NonNull
    public final GlideOptions decodeFormat(@NonNull DecodeFormat format) {
        return (GlideOptions) super.b(format);
    }

    @CheckResult
    @NonNull
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull RequestOptions other) {
        // GlideRequest calls this on a new GlideOptions when its stored options are of another
        // type.
        return (GlideOptions) super.a(other);
    }

    @NonNull
    public final GlideOptions centerInside() {
        return (GlideOptions) super.g();
    }

    @NonNull
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.h();
    }
}
