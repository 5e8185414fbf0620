/*
 * Wraps an image request builder so callers can load URLs, uploaded photo names or resources into
 * an ImageView or a Glide Target. Every public loader funnels into loadImageFull, and each wrapper
 * fills the arguments it lacks with zero, false or null, which loadImageFull treats as leaving the
 * default. loadImageFull picks the builder from the host object and resolves the image source. It
 * then applies optional size, radius, circle crop and listener before handing the request to its
 * target. getResizedImageUrl separately builds a resize-service URL.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.image.ImageCallback;
import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.ImageLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralleria.customer.App;

import java.net.URLEncoder;

public class ImageLoader {
    /**
     * An Integer resource bound for an ImageView is set directly, without a request. Everything
     * else goes through loadImageTo with a null host, which makes loadImageFull use the
     * application instance.
     */
    public static void loadImage(Object imageProvider, Object target) {
        if (imageProvider instanceof Integer && target instanceof ImageView) {
            ((ImageView) target).setImageResource((Integer) imageProvider);
        } else {
            loadImageTo(null, imageProvider, target);
        }
    }

    /**
     * A host that is a destroyed Activity or a detached Fragment ends the call silently, so no
     * load begins for a screen that is gone. A non-null host of any type other than Activity,
     * Fragment or Context throws IllegalArgumentException naming its class.
     */
    public static void loadImageFull(Object fromtop, Object imageProvider, int priority, int requestPriority,int width, int height,Object target, int radius, boolean isCircle,RequestListener listener) {
        ImageRequest.Builder fromTop;
        RequestOptions options = new RequestOptions();
        if (fromtop == null) {
            fromTop = ImageLoaderFactory.create(App.getInstance());
        } else if (fromtop instanceof Activity) {
            if (((Activity) fromtop).isDestroyed()) {
                return;
            }
            fromTop = ImageLoaderFactory.create((Activity) fromtop);
        } else if (fromtop instanceof Fragment) {
            if (((Fragment) fromtop).isDetached()) {
                return;
            }
            fromTop = ImageLoaderFactory.create(((Fragment) fromtop).getContext());
        } else if (fromtop instanceof androidx.fragment.app.Fragment) {
            if (((androidx.fragment.app.Fragment) fromtop).isDetached()) {
                return;
            }
            fromTop = ImageLoaderFactory.create(((androidx.fragment.app.Fragment) fromtop).getContext());
        } else if (fromtop instanceof FragmentActivity) {
            if (((FragmentActivity) fromtop).isDestroyed()) {
                return;
            }
            fromTop = ImageLoaderFactory.create((Activity) fromtop);
        } else if (fromtop instanceof Context) {
            fromTop = ImageLoaderFactory.create((Context) fromtop);
        } else {
            fromTop = null;
        }
        if (fromTop == null) {
            throw new IllegalArgumentException(fromtop.getClass().getName() + " not support");
        }
        // A value whose string form contains http is used as the URL, and an Integer goes to
        // setRotation. Anything else is treated as an uploaded photo name, so photo.jpg becomes
        // the base URL followed by static/uploads/photos/photo.jpg.
        if (imageProvider != null && imageProvider.toString().contains("http")) {
            fromTop.setUrl(imageProvider.toString());
        } else if (imageProvider instanceof Integer) {
            fromTop.setRotation((Integer) imageProvider);
        } else {
            fromTop.setUrl(App.getInstance().getBaseUrl() + "static/uploads/photos/" + imageProvider);
        }
        // Zero means no change for each of these options. The priority argument goes to
        // setAnimDuration and requestPriority to setPriority. Size is set only when both width and
        // height are non-zero.
        if (priority != 0) {
            fromTop.setAnimDuration(priority);
        }
        if (requestPriority != 0) {
            fromTop.setPriority(requestPriority);
        }
        if (width != 0 && height != 0) {
            fromTop.setSize(width, height);
        }
        if (radius > 0) {
            fromTop.setRadius(radius);
        }
        if (isCircle) {
            fromTop.setTransformations(new CircleCrop());
        }
        // The listener hears the load through the request's callback, which carries no model or
        // target: it gets the url and the drawable, and what it returns is passed on to Glide.
        if (listener != null) {
            fromTop.setCallback(new ImageCallback() {
                @Override
                public boolean matchesUrl(String url) {
                    return listener.onLoadFailed(null, url, null, true);
                }

                @Override
                public boolean matchesDrawable(Drawable drawable) {
                    return listener.onResourceReady(drawable, null, null, null, true);
                }
            });
        }
        // A null target, or one that is neither an ImageView nor a Target, leaves the request
        // configured but never passed to into or intoTarget.
        if (target != null) {
            if (target instanceof ImageView) {
                fromTop.into((ImageView) target);
            } else if (target instanceof Target) {
                fromTop.intoTarget((Target) target);
            }
        }
    }

    /**
     * Same as loadImageFull with no corner radius and no circle crop.
     */
    public static void loadImageSized(Object fromtop, Object imageProvider, int priority, int requestPriority, int width, int height, Object target, RequestListener listener) {
        loadImageFull(fromtop, imageProvider, priority, requestPriority, width, height, target, 0, false, listener);
    }

    /**
     * Leaves the size unset by passing zero width and height.
     */
    public static void loadImageWithSize(Object fromtop, Object imageProvider, int priority, int requestPriority, Object target, RequestListener listener) {
        loadImageSized(fromtop, imageProvider, priority, requestPriority, 0, 0, target, listener);
    }

    public static void loadImageWithOptions(Object fromtop, Object imageProvider, int priority, Object target, int radius) {
        loadImageFull(fromtop, imageProvider, priority, 0, 0, 0, target, radius, false, null);
    }

    /**
     * Chains to loadImageWithSize with request priority zero, so only the given priority and
     * listener take effect.
     */
    public static void loadImageWithListener(Object fromtop, Object imageProvider, int priority, Object target, RequestListener listener) {
        loadImageWithSize(fromtop, imageProvider, priority, 0, target, listener);
    }

    public static void loadCircleImage(Object fromtop, Object imageProvider, int priority, Object target, boolean isCircle) {
        loadImageFull(fromtop, imageProvider, priority, 0, 0, 0, target, 0, isCircle, null);
    }


    /**
     * Plain load with every option left at its default and no listener.
     */
    public static void loadImageTo(Object fromtop, Object imageProvider, Object target) {
        loadImageToWithListener(fromtop, imageProvider, target, null);
    }

    public static void loadImageToWithListener(Object fromtop, Object imageProvider, Object target, RequestListener listener) {
        loadImageWithListener(fromtop, imageProvider, 0, target, listener);
    }

    /**
     * Returns an empty string for an empty URL. The width is tripled and capped at 720: width 200
     * asks for 600, and width 300 asks for 720. The source URL is form-encoded with the platform
     * default charset and appended as the last path segment.
     */
    public static String getResizedImageUrl(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String imageSource = URLEncoder.encode(url);
        if (imageSource == null) {
            return "";
        }
        int w = width * 3;
        if (w > 720) {
            w = 720;
        }
        return "https://www.image-resize.example/image/resize/width=" + w + "/" + imageSource;
    }

}
