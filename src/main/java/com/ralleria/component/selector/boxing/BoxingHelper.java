/*
 * Builds a picker launch: of() takes the config, withIntent() puts it under EXTRA_CONFIG on an
 * intent for the given activity class, and start() launches that intent for a result. withIntent
 * must come before start, since the intent is null until then. The picker returns its picks under
 * EXTRA_RESULT, which getResult reads back from the result intent.
 */
package com.ralleria.component.selector.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralleria.component.selector.boxing.model.config.BoxingConfig;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Opens a picker activity with a config; its result intent carries the picked media.
 */
public class BoxingHelper {

    public static final String EXTRA_CONFIG = "com.ralleria.component.selector.boxing.config";
    public static final String EXTRA_RESULT = "com.ralleria.component.selector.boxing.result";

    private final BoxingConfig config;
    /**
     * Null until withIntent; a later withIntent replaces it.
     */
    private Intent intent;

    private BoxingHelper(BoxingConfig config) {
        this.config = config;
    }

    public static BoxingHelper of(BoxingConfig config) {
        return new BoxingHelper(config);
    }

    public BoxingHelper withIntent(Context context, Class<?> activityClass) {
        intent = new Intent(context, activityClass).putExtra(EXTRA_CONFIG, config);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked media, or null when the intent holds none.
     */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT);
    }
}
