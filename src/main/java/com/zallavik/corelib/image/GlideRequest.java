package com.zallavik.corelib.image;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link RequestBuilder} whose chained calls return {@link GlideRequest} and whose
 * options are kept as {@link GlideOptions}.
 *
 * @see GlideOptions
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * These overrides forward to named methods that call super; calling this there would recurse
     * until StackOverflowError.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull TransitionOptions options) {
        return transition(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable RequestListener listener) {
        return listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull RequestOptions requestOptions) {
        return apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // A boxed Integer resource id picks this overload over load(Object).
        return load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable String string) {
        return load(string);
    }

    @Override
    @CheckResult
    public RequestBuilder b() {
        return cloneRequest();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }

    /**
     * Package-private, so only code in com.zallavik.corelib.image can construct it directly.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> resourceClass, @NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {

        // If a() returns a GlideOptions, its typed setter is used; otherwise a new GlideOptions is
        // built from b via apply and the strategy is then set. Either way the result goes into b,
        // and this is returned for chaining.
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions) a()).diskCacheStrategy(strategy);
        } else {
            b = new GlideOptions().apply(b).diskCacheStrategy(strategy);
        }

        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {

        // placeholder, error and fallback repeat the diskCacheStrategy pattern, so a change to one
        // belongs in all four.
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions) a()).placeholder(resourceId);
        } else {
            b = new GlideOptions().apply(b).placeholder(resourceId);
        }

        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {

        if (a() instanceof GlideOptions) {
            b = ((GlideOptions) a()).error(resourceId);
        } else {
            b = new GlideOptions().apply(b).error(resourceId);
        }

        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {

        if (a() instanceof GlideOptions) {
            b = ((GlideOptions) a()).fallback(resourceId);
        } else {
            b = new GlideOptions().apply(b).fallback(resourceId);
        }

        return this;
    }


    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // These casts throw ClassCastException if the superclass returns a builder other than a
        // GlideRequest.
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.a(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A String argument selects this overload over load(Object).
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        // Both b() and clone() end here; cloneRequest declares no checked exception, so
        // CloneNotSupportedException never escapes.
        return (GlideRequest<TranscodeType>) super.b();
    }


}
