/*
 * Turns each ImageRequest into one fresh Glide request and keeps no state between calls. load
 * picks the model, and options() builds placeholders, error image, size, caching and
 * transformations. The request then goes either to a bitmap target that feeds the request's
 * listener, or to a drawable target with an optional transition and callback. That target is the
 * request's own Target, an ImageView, or the background of any other View.
 */
package au.com.ralleria.component.image.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageCallback;
import app.image.ImageRequest;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ImageLoader over Glide. The model is the request's file, else its url, else the resource id
 * given to setRotation. The id given to setAnimDuration is a view animation when it names an anim
 * resource and the placeholder otherwise; the one given to setPriority is the error image when no
 * error resource is set.
 */
public class GlideLoader extends ImageLoader {

  @Override
  public void init(Context context, MemoryCategory memoryCategory) {
    // Sets the memory category on the Glide singleton, so it applies to every load in the app, not
    // just this loader's.
    Glide.get(context).setMemoryCategory(memoryCategory);
  }

  @Override
  public void load(ImageRequest request) {
    Context context = request.getContext();
    // File wins over url, and url wins over the resource id; for example, a request with both a
    // file and a url loads the file. With none of them set, the model is null.
    Object model = request.getFile() != null ? request.getFile()
        : request.getUrl() != null ? request.getUrl()
        : request.getFallbackResId() != 0 ? Integer.valueOf(request.getFallbackResId()) : null;
    RequestOptions options = options(context, request);

    if (request.isListenerSet()) {
      ImageRequest.ImageListener listener = request.getListener();
      // A non-positive side becomes SIZE_ORIGINAL; for example, width 200 with height 0 asks for
      // 200 by original height. options() overrides the size only when both sides are positive.
      int width = request.getWidth() > 0 ? request.getWidth() : Target.SIZE_ORIGINAL;
      int height = request.getHeight() > 0 ? request.getHeight() : Target.SIZE_ORIGINAL;
      Glide.with(context).asBitmap().load(model).apply(options).into(new CustomTarget<Bitmap>(width, height) {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          listener.onLoaded(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
          // The app's listeners take onStart as the failed load: they close the loading and say so.
          listener.onStart();
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
      });
      // Listener requests stop here, so their view, target, transition and callback are never
      // used.
      return;
    }

    RequestBuilder<Drawable> builder = Glide.with(context).load(model).apply(options);
    int anim = request.getAnimDuration();
    // An id whose resource type is "anim" becomes a view-animation transition and takes precedence
    // over the request's transition options. Any other non-zero id was already used as the
    // placeholder in options().
    if (anim != 0 && "anim".equals(context.getResources().getResourceTypeName(anim))) {
      builder = builder.transition(GenericTransitionOptions.with(anim));
    } else if (request.getTransitionOptions() != null) {
      builder = builder.transition(request.getTransitionOptions());
    }
    ImageCallback callback = request.getCallback();
    if (callback != null) {
      builder = builder.listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
            boolean isFirstResource) {
          // Returning true tells Glide the failure is handled, so the target's own onLoadFailed is
          // not called and no error drawable is shown.
          return callback.matchesUrl(request.getUrl());
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
            DataSource dataSource, boolean isFirstResource) {
          // Returning true means the target's onResourceReady is not called and the drawable is
          // not shown through it.
          return callback.matchesDrawable(resource);
        }
      });
    }

    View view = request.getView();
    // An explicit target wins over the view. The cast is unchecked, so the target must accept a
    // Drawable. With neither a target nor a view, the request is built but never started.
    if (request.getTarget() != null) {
      builder.into((Target<Drawable>) request.getTarget());
    } else if (view instanceof ImageView) {
      builder.into((ImageView) view);
    } else if (view != null) {
      // A view that is not an ImageView shows the loaded drawable as its background. It shows the
      // error drawable on failure and the placeholder when the request is cleared.
      builder.into(new CustomViewTarget<View, Drawable>(view) {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
          view.setBackground(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
          view.setBackground(errorDrawable);
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
          view.setBackground(placeholder);
        }
      });
    }
  }

  private RequestOptions options(Context context, ImageRequest request) {
    RequestOptions options = new RequestOptions();
    int placeholder = request.getPlaceholderResId();
    int anim = request.getAnimDuration();
    // Example: with no placeholder set and a drawable id in getAnimDuration, that drawable becomes
    // the placeholder.
    if (placeholder == 0 && anim != 0 && !"anim".equals(context.getResources().getResourceTypeName(anim))) {
      placeholder = anim;
    }
    if (placeholder != 0) {
      options = options.placeholder(placeholder);
    }
    int error = request.getErrorResId() != 0 ? request.getErrorResId() : request.getPriority();
    if (error != 0) {
      options = options.error(error);
    }
    if (request.getWidth() > 0 && request.getHeight() > 0) {
      options = options.override(request.getWidth(), request.getHeight());
    }
    if (request.getDiskStrategy() != null) {
      options = options.diskCacheStrategy(request.getDiskStrategy());
    }
    if (request.getCacheKey() != null) {
      // The cache key becomes part of Glide's cache key, so changing it forces a fresh load even
      // for the same url.
      options = options.signature(new ObjectKey(request.getCacheKey()));
    }
    List<Transformation<Bitmap>> transformations = new ArrayList<>();
    if (request.getTransformations() != null) {
      transformations.addAll(Arrays.asList(request.getTransformations()));
    }
    // setRadius keeps its px value in getMaxHeight()
    if (request.getMaxHeight() > 0) {
      // Rounded corners are added after the request's own transformations, so they apply last; for
      // example, CenterCrop with radius 16 crops first and then rounds.
      transformations.add(new RoundedCorners(request.getMaxHeight()));
    }
    // A single transformation is used as it is; with none, transform is never called.
    if (transformations.size() == 1) {
      options = options.transform(transformations.get(0));
    } else if (transformations.size() > 1) {
      options = options.transform(new MultiTransformation<>(transformations));
    }
    return options;
  }
}
