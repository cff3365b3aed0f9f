package com.fentetix.core.presentation.utils;

import android.widget.ImageView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Centralized image loading helper wrapping [Picasso].
 *
 * <p>
 * [loadOrFallback] loads a remote URL cropped to a circle with
 * [CircleTransformation], or shows the local [placeholder] resource
 * when [url] is null or blank.
 *
 * <p>
 * [loadWithPlaceholder] loads a remote URL as-is with an optional
 * placeholder, or shows the placeholder when [url] is null or blank.
 *
 * <p>
 * [loadTransformed] scales and crops the image to a given width and height.
 *
 * <p>
 * [loadWithCallback] loads a URL without a view and reports success or failure.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private final Set<Object> pendingTargets = Collections.synchronizedSet(new HashSet<Object>());

    private ImageLoader() {
    }

    private final Picasso getPicasso() {
        Picasso picasso = Picasso.get();
        Intrinsics.checkNotNullExpressionValue(picasso, "Picasso.get()");
        return picasso;
    }

    private final RequestCreator createRequest(String url) {
        // Picasso.get returns the shared singleton, so all loads share one cache and dispatcher.
        return this.getPicasso().load(url);
    }

    /**
     * Loads [url] into [imageView], applying [ScaleByWidthTransformation] with [width]
     * and then [CropHeightTransformation] with [height].
     */
    public final void loadTransformed(String url, ImageView imageView, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Scaling comes first so that the crop height applies to the scaled width.
        this.createRequest(url).transform(new ScaleByWidthTransformation(width)).transform(new CropHeightTransformation(height)).into(imageView);
    }

    /**
     * Loads a remote image without crop transformation into a plain [ImageView].
     *
     * <p>
     * When [url] is null or blank, [placeholder] is set as a local resource instead.
     * For circular avatars use [loadOrFallback] instead.
     */
    public final void loadWithPlaceholder(String url, ImageView imageView, Integer placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A blank url with no placeholder leaves the view's current image as it was.
        if (url != null && !StringsKt.isBlank(url)) {
            RequestCreator request = this.createRequest(url);
            if (placeholder != null) {
                request = request.placeholder((int)placeholder);
            }

            request.into(imageView);
        } else if (placeholder != null) {
            imageView.setImageResource(placeholder);
        }
    }

    /** Calls [loadWithPlaceholder], using a null placeholder when bit 4 of [mask] is set. */
    public static void loadWithPlaceholderDefault(ImageLoader imageLoader, String url, ImageView imageView, Integer placeholder, int mask, Object marker) {
        Integer resolvedPlaceholder;
        // The mask bit for a defaulted argument is checked; the marker argument is ignored.
        if ((mask & 4) != 0) {
            resolvedPlaceholder = null;
        } else {
            resolvedPlaceholder = placeholder;
        }

        imageLoader.loadWithPlaceholder(url, imageView, resolvedPlaceholder);
    }

    /**
     * Loads [url] into a circular-cropped [imageView].
     *
     * <p>
     * When [url] is blank or null, sets [placeholder] as a local resource
     * without any network request.
     *
     * <p>
     * Otherwise [placeholder] is shown while the remote image loads.
     */
    public final void loadOrFallback(String url, ImageView imageView, Integer placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (url != null && !StringsKt.isBlank(url)) {
            RequestCreator request = this.createRequest(url);
            if (placeholder != null) {
                request = request.placeholder((int)placeholder);
            }

            // The circle key is the same for every request, so the cached circular image is reused
            // for the same url.
            request.transform(new CircleTransformation()).into(imageView);
        } else if (placeholder != null) {
            imageView.setImageResource(placeholder);
        }
    }

    public final void loadWithCallback(String url, Picasso.Priority priority, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(priority, "priority");

        // Picasso holds targets weakly, so the target is kept in pendingTargets until the load ends.
        final Object[] holder = new Object[1];
        LoadCallback target = new LoadCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                ImageLoader.this.pendingTargets.remove(holder[0]);
                if (callback != null) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            }
        });
        holder[0] = target;
        this.pendingTargets.add(target);
        this.createRequest(url).priority(priority).into(target);
    }

    /**
     * Calls [loadWithCallback], using [Picasso.Priority.NORMAL] when bit 2 of [mask] is set
     * and a null callback when bit 4 is set.
     */
    public static void loadWithCallbackDefault(ImageLoader imageLoader, String url, Picasso.Priority priority, Function1 callback, int mask, Object marker) {
        Picasso.Priority resolvedPriority = priority;
        Function1 resolvedCallback = callback;
        // Bit 2 marks the priority as defaulted, bit 4 the callback.
        if ((mask & 2) != 0) {
            resolvedPriority = Picasso.Priority.NORMAL;
        }

        if ((mask & 4) != 0) {
            resolvedCallback = null;
        }

        imageLoader.loadWithCallback(url, resolvedPriority, resolvedCallback);
    }
}
