/*
 * Describes one image load and hands it to the shared loader. Callers fill an ImageRequest.Builder
 * and then call into, intoTarget or intoListener. Each of these stores its destination, copies the
 * builder's fields into a new ImageRequest and passes it to ImageLoaderManager.getLoader().load,
 * which reads the settings back through the getters. The builder converts size and radius from dp
 * to pixels, and a request with no context takes the one stored in ImageLoaderManager.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import au.com.ralleria.component.image.utils.ImageUtils;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageRequest {


    private String url;
    private float ratio;
    private String fileName;
    private int rotation;
    private String title;
    private String tag;
    private boolean listenerSet;
    private View view;
    private Target target;
    private ImageListener listener;
    private int errorRes;
    private String cacheKey;
    private ImageCallback callback;
    private Transformation<Bitmap>[] transformations;
    private int placeholderRes;
    private int width;
    private int height;
    private int animDuration;
    private int heightMode;
    private int widthMode;
    private TransitionOptions transitionOptions;
    private File file;
    private int priority;
    private Context context;
    private DiskCacheStrategy diskStrategy;


    /**
     * Copies the builder's values once, so changes to the builder afterwards leave this request
     * unchanged. widthMode receives sizeMode, and heightMode gets the radius only when sizeMode is
     * 1; otherwise heightMode stays 0.
     */
    public ImageRequest(Builder builder) {
        this.url = builder.url;
        this.ratio = builder.ratio;
        this.fileName = builder.fileName;
        this.file = builder.file;
        this.rotation = builder.rotation;
        this.cacheKey = builder.cacheKey;
        this.title = builder.title;
        this.tag = builder.tag;
        // read from the builder but not kept
        boolean defaultAnimated = builder.defaultAnimated;
        this.view = builder.view;
        int loadMode = builder.loadMode;
        int timeout = builder.timeout;
        this.width = builder.width;
        this.height = builder.height;
        this.widthMode = builder.sizeMode;
        if (this.widthMode == 1) {
            this.heightMode = builder.radius;
        }
        this.animDuration = builder.animDuration;
        this.diskStrategy = builder.diskStrategy;
        this.transitionOptions = builder.transitionOptions;
        this.placeholderRes = builder.placeholderRes;
        this.transformations = builder.transformations;
        this.errorRes = builder.errorRes;
        this.listenerSet = builder.listenerSet;
        this.listener = builder.listener;
        boolean animated = builder.animated;
        this.priority = builder.priority;
        this.context = builder.context;
        this.target = builder.target;
        this.callback = builder.callback;
    }

    /**
     * Private, so a load can start only through the builder's into, intoTarget and intoListener.
     */
    private void load() {
        ImageLoaderManager.getLoader().load(this);
    }


    public String getTitle() {
        return title;
    }

    public ImageListener getListener() {
        return listener;
    }


    public String getTag() {
        return tag;
    }


    /**
     * On the first call, falls back to ImageLoaderManager.context when the builder had none, and
     * keeps it. Later calls therefore return that same context even if the manager's value
     * changes.
     */
    public Context getContext() {
        if (context == null) {
            context = ImageLoaderManager.context;
        }
        return context;
    }


    public DiskCacheStrategy getDiskStrategy() {
        return diskStrategy;
    }


    public int getPriority() {
        return this.priority;
    }


    public File getFile() {
        return this.file;
    }


    public String getFileName() {
        return this.fileName;
    }


    public int getErrorResId() {
        return this.errorRes;
    }


    public int getPlaceholderResId() {
        return this.placeholderRes;
    }


    public String getCacheKey() {
        return this.cacheKey;
    }


    /**
     * Returns heightMode, which holds the pixel radius from setRadius, or 0 if setRadius was never
     * called; e.g. setRadius(8) gives dpToPx(8).
     */
    public int getMaxHeight() {
        return this.heightMode;
    }


    public ImageCallback getCallback() {
        return callback;
    }


    /**
     * Returns the value given to Builder.setRotation, or 0 if it was never set.
     */
    public int getFallbackResId() {
        return this.rotation;
    }


    public int getAnimDuration() {
        return this.animDuration;
    }


    public View getView() {
        return view;
    }


    public float getRatio() {
        return this.ratio;
    }


    public Transformation<Bitmap>[] getTransformations() {
        return transformations;
    }


    public TransitionOptions getTransitionOptions() {
        return transitionOptions;
    }


    public String getUrl() {
        return this.url;
    }


    public Target getTarget() {
        return target;
    }


    public int getHeight() {
        return this.height;
    }


    public int getWidth() {
        return this.width;
    }


    /**
     * True only for requests started through intoListener, which sets this flag together with the
     * wrapped listener.
     */
    public boolean isListenerSet() {
        return this.listenerSet;
    }

    public interface ImageListener {
        void onStart();

        void onLoaded(Bitmap bitmap);

    }

    /**
     * Fields stay set after a terminal call. Reusing a builder for into and then intoTarget
     * therefore starts a second load that carries both the view and the target.
     */
    public static class Builder {
        private View view;
        private int errorRes;
        private int rotation;
        private Transformation<Bitmap>[] transformations;
        private ImageListener listener;
        private boolean listenerSet;
        private String cacheKey;
        private ImageCallback callback;
        private int placeholderRes;
        private TransitionOptions transitionOptions;
        private DiskCacheStrategy diskStrategy;
        private int timeout;
        private int priority;
        private String url;
        private float ratio;
        private String fileName;
        private File file;
        private String title;
        private String tag;
        private boolean animated = false;
        /**
         * Snapshot of ImageLoaderManager.animated, taken when the builder is constructed.
         */
        private boolean defaultAnimated = ImageLoaderManager.animated;
        private int width;
        private int height;
        private int animDuration;
        private int sizeMode;
        private int loadMode;
        private int radius;
        private Context context;
        private Target target;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(ImageCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Stores the listener as wrapped by ImageUtils.createMainThreadProxy rather than as given,
         * marks listenerSet and starts the load at once.
         */
        public void intoListener(ImageListener listener) {
            this.listener = ImageUtils.createMainThreadProxy(listener);
            this.listenerSet = true;
            new ImageRequest(this).load();
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            return this;
        }


        /**
         * Terminal call: sets the view and starts the load; it returns nothing to chain.
         */
        public void into(View view) {
            this.view = view;
            new ImageRequest(this).load();
        }


        /**
         * Terminal call like into, but the destination is a Glide Target instead of a view.
         */
        public void intoTarget(Target target) {
            this.target = target;
            new ImageRequest(this).load();
        }


        /**
         * Takes both arguments in dp and stores them converted to pixels by ImageUtils.dpToPx.
         */
        public Builder setSize(int width, int height) {
            this.width = ImageUtils.dpToPx(width);
            this.height = ImageUtils.dpToPx(height);
            return this;
        }

        public Builder setErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        /**
         * Converts the radius to pixels and sets sizeMode to 1, the value the request constructor
         * checks before copying the radius into heightMode.
         */
        public Builder setRadius(int radius) {
            this.radius = ImageUtils.dpToPx(radius);
            this.sizeMode = 1;
            return this;
        }


        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setTransformations(Transformation<Bitmap>... transformations) {
            this.transformations = transformations;
            return this;
        }

        /**
         * Sets the builder's animated flag when the url contains gif anywhere, so a path segment
         * such as gifts also matches. A null url throws NullPointerException from contains.
         */
        public Builder setUrl(String url) {
            this.url = url;
            if (url.contains("gif")) {
                animated = true;
            }
            return this;
        }
    }
}
