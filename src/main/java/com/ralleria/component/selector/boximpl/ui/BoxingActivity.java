/*
 * Shows a photo picker as a single fragment in the activity's content view. The fragment builds
 * its grid in code, plus a done bar in multiple mode. Once read permission is granted it loads
 * image paths on a background executor and posts them back into the paths list the adapter reads.
 * Taps go through onPick, and camera shots and crops come back through onActivityResult. Every
 * accepted pick ends in finishWith, which sets RESULT_OK and closes the activity; the adapter
 * shifts positions by one when a camera tile is shown.
 */
package com.ralleria.component.selector.boximpl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.utils.util.ThreadUtils;

import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.BoxingLoaderConfig;
import com.ralleria.component.selector.boxing.BoxingManager;
import com.ralleria.component.selector.boxing.loader.CropProcessor;
import com.ralleria.component.selector.boxing.loader.ImageLoader;
import com.ralleria.component.selector.boxing.model.config.BoxingConfig;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.component.selector.boxing.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker: a grid of the device's images (newest first), with a camera entry when the
 * config asks for one. A single pick finishes at once, or goes through the crop processor when the
 * config has a crop option; a multiple pick finishes with the done button. The result intent holds
 * the picked media (see BoxingHelper.getResult).
 */
public class BoxingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // without saved state keeps a single picker; its arguments are the launching intent's
        // extras, which must hold EXTRA_CONFIG.
        if (savedInstanceState == null) {
            PickerFragment fragment = new PickerFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static class PickerFragment extends Fragment {

        /**
         * Request codes tell the permission and activity results apart; REQUEST_CROP is also
         * handed to the crop processor and passed back to it.
         */
        private static final int REQUEST_PERMISSION = 1;
        private static final int REQUEST_CAMERA = 2;
        private static final int REQUEST_CROP = 3;
        /**
         * Grid span count, and the divisor for each tile's side in onCreateViewHolder.
         */
        private static final int COLUMNS = 3;

        private BoxingConfig config;
        /**
         * Image paths newest first; replaced only on the main thread and read by the adapter with
         * the camera offset applied.
         */
        private final List<String> paths = new ArrayList<>();
        /**
         * Picks in tap order, which becomes the order of the result list; filled only in multiple
         * mode.
         */
        private final List<String> selected = new ArrayList<>();
        private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        /**
         * Created only in MULTI_IMG mode, so updateDone must run only there.
         */
        private TextView doneView;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            // Without the config extra this is null and the getMode() call below throws, so the
            // picker cannot open unless BoxingHelper.withIntent put the config.
            config = (BoxingConfig) requireArguments().getSerializable(BoxingHelper.EXTRA_CONFIG);
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            RecyclerView grid = new RecyclerView(requireContext());
            grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
            adapter = new GridAdapter();
            grid.setAdapter(adapter);
            // Height 0 with weight 1 lets the grid take all the height the done bar leaves.
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                doneView = new TextView(getContext());
                doneView.setGravity(Gravity.CENTER);
                // 48 dp in pixels: at density 2.0 the bar is at least 96 px tall.
                doneView.setMinHeight((int) (48 * grid.getResources().getDisplayMetrics().density));
                doneView.setOnClickListener(v -> finishWith(selected));
                root.addView(doneView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                updateDone();
            }
            // Without this permission nothing loads until onRequestPermissionsResult grants it; a
            // refusal leaves only the camera tile, if any.
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            } else {
                requestPermissions(new String[] {permission}, REQUEST_PERMISSION);
            }
            return root;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            // Only one permission is ever requested, so the first result decides.
            if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            }
        }

        /**
         * Reads the images' file paths off the main thread; the callers open the picks as files.
         */
        private void loadMedia() {
            // The handler, application context and gif flag are taken on the main thread before
            // the task runs, so the background code reads no fragment state.
            Handler main = new Handler(Looper.getMainLooper());
            android.content.Context context = requireContext().getApplicationContext();
            boolean needGif = config.isNeedGif();
            ThreadUtils.getExecutor().execute(() -> {
                List<String> found = new ArrayList<>();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Without gifs the query drops rows whose MIME type is image/gif; with them there
                // is no filter.
                String selection = needGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
                String[] args = needGif ? null : new String[] {"image/gif"};
                try (Cursor cursor = context.getContentResolver().query(uri,
                        new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                        selection, args, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                    // Column 1 is DATA, the file path, by the projection above; a null cursor
                    // gives an empty list.
                    while (cursor != null && cursor.moveToNext()) {
                        found.add(cursor.getString(1));
                    }
                }
                // The list is swapped and the adapter notified on the main thread, so the adapter
                // never reads the list mid-fill.
                main.post(() -> {
                    paths.clear();
                    paths.addAll(found);
                    adapter.notifyDataSetChanged();
                });
            });
        }

        private void updateDone() {
            // The localized OK label plus count and limit, e.g. 2 picks of 9 adds " (2/9)";
            // disabled while nothing is picked, so the done bar never returns an empty list.
            doneView.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + config.getMaxCount() + ")");
            doneView.setEnabled(!selected.isEmpty());
        }

        private void onPick(String path) {
            if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                // Tapping a picked path removes it; a new path is added only below the limit, so
                // with a limit of 3 and 3 picked a fourth tap changes nothing.
                if (!selected.remove(path) && selected.size() < config.getMaxCount()) {
                    selected.add(path);
                }
                updateDone();
                // Full refresh so every tile's dimming matches the new selection.
                adapter.notifyDataSetChanged();
                return;
            }
            CropProcessor processor = BoxingManager.getInstance().getProcessor();
            // A single pick is cropped only when both a crop option and a registered processor
            // exist; otherwise it finishes at once with one path.
            if (config.getCropOption() != null && processor != null) {
                processor.startCrop(getContext(), this, config.getCropOption(), path, REQUEST_CROP);
            } else {
                List<String> single = new ArrayList<>();
                single.add(path);
                finishWith(single);
            }
        }

        private void finishWith(List<String> picked) {
            ArrayList<BaseMedia> medias = new ArrayList<>();
            for (String path : picked) {
                medias.add(new BaseMedia(path));
            }
            Activity activity = requireActivity();
            // BoxingHelper.getResult reads this list back from the same extra key.
            activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(BoxingHelper.EXTRA_RESULT, medias));
            activity.finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled camera or crop leaves the picker open with its selection intact.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The camera intent carries no output uri, so the photo arrives as a bitmap under the
            // "data" extra and is saved to a file first.
            if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
                String path = saveCameraPhoto((Bitmap) data.getExtras().get("data"));
                if (path != null) {
                    // In multiple mode the shot joins a copy of the current picks and the picker
                    // finishes at once; if the limit is already reached, the shot is dropped but
                    // the picks are still returned.
                    if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                        List<String> taken = new ArrayList<>(selected);
                        if (taken.size() < config.getMaxCount()) {
                            taken.add(path);
                        }
                        finishWith(taken);
                    } else {
                        // In single mode the shot is treated as a tap, so it is cropped when
                        // cropping is configured.
                        onPick(path);
                    }
                }
            } else if (requestCode == REQUEST_CROP) {
                Uri output = BoxingManager.getInstance().getProcessor().getCropResult(requestCode, data);
                if (output != null) {
                    List<String> cropped = new ArrayList<>();
                    // A file uri is reduced to its path so results stay plain paths; any other
                    // scheme is returned as the whole uri string.
                    cropped.add("file".equals(output.getScheme()) ? output.getPath() : output.toString());
                    finishWith(cropped);
                }
            }
        }

        /**
         * The camera's photo, written as a PNG into the picker's cache directory.
         */
        private String saveCameraPhoto(Bitmap bitmap) {
            String dir = PathUtils.getCacheDir(requireContext());
            // Returning null makes the caller ignore the shot; the same happens when the write
            // below fails.
            if (bitmap == null || dir.isEmpty()) {
                return null;
            }
            // The millisecond timestamp keeps successive shots in separate files.
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }

        private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private int offset() {
                // 1 when the camera tile takes position 0; image positions shift by this, e.g.
                // with the camera on, position 3 shows paths.get(2).
                return config.isNeedCamera() ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return paths.size() + offset();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Square tiles a third of the screen width, e.g. 1080 px gives 360 px.
                int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
                imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                // Views are recycled between the camera tile and image tiles, so each branch sets
                // scale type, alpha and click listener itself.
                if (position < offset()) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setImageResource(config.getCameraRes());
                    imageView.setAlpha(1f);
                    imageView.setOnClickListener(v -> startActivityForResult(
                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
                    return;
                }
                String path = paths.get(position - offset());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder covers a recycled tile's old image until the loader draws; a
                // value of 0 means none.
                if (config.getMediaPlaceHolderRes() != 0) {
                    imageView.setImageResource(config.getMediaPlaceHolderRes());
                }
                ImageLoader loader = BoxingLoaderConfig.getInstance().getLoader();
                if (loader != null) {
                    // Thumbnails are requested at the tile's side length.
                    int size = imageView.getLayoutParams().width;
                    loader.loadThumbnail(imageView, path, size, size);
                }
                imageView.setContentDescription(new File(path).getName());
                // Picked images show at half opacity; onPick's full refresh keeps this current.
                imageView.setAlpha(selected.contains(path) ? 0.5f : 1f);
                imageView.setOnClickListener(v -> onPick(path));
            }
        }
    }
}
