/*
 * Shows a bottom sheet with a title, a row of share targets and a row of feature entries, and
 * hides each row when its list is empty. The Builder collects the title, both lists and an
 * optional ShareImageLoader. Its create() passes them to the full constructor, which copies the
 * lists, inflates dialog_share_menu, finds the views and binds one EasiShareMenuAdapter per row.
 * Tapping an entry calls that item's onClick with this dialog, so each item decides whether to
 * dismiss it.
 */
package au.com.ralleria.components.share.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.android.component.share.ui.R$id;
import com.ralleria.android.component.share.ui.R$layout;
import com.ralleria.android.component.share.ui.R$style;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class EasiShareDialog<T extends ShareMenuItem> extends BaseBottomSheetDialog {
    private CharSequence                      title;
    /**
     * Filled once by the constructor; later changes to the caller's or the Builder's lists do not
     * reach this dialog's own lists.
     */
    private final List<T>                     shareMenu   = new ArrayList<>(8);
    private final List<T>                     featureMenu = new ArrayList<>(8);
    private ShareImageLoader loadImage;
    //ui
    private TextView                          titleView;
    private View                              cancelView;
    private RecyclerView                      menuRecycler;
    private RecyclerView                      featureRecycler;
    private Group group1;
    private Group group2;
    private View                              gap;

    /**
     * Unlike the five-argument constructor, this one never calls initView, so no content view is
     * set and every view field stays null.
     */
    protected EasiShareDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Also skips initView; it is reached from the full constructor, which does the setup itself.
     */
    public EasiShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public EasiShareDialog(@NonNull Context context, CharSequence title, List<T> shareMenu, List<T> featureMenu,ShareImageLoader loadImage) {
        // The fields are assigned before initView because bindData, reached through it, reads
        // title, both lists and loadImage.
        this(context, R$style.BottomSheetDialog);
        this.title = title;
        this.shareMenu.addAll(shareMenu);
        this.featureMenu.addAll(featureMenu);
        this.loadImage = loadImage;
        initView();
    }

    private void bindData() {
        titleView.setText(title);
        // For example, two share items and no feature items show group1 and hide group2 and gap;
        // gap shows only when both rows have entries.
        group1.setVisibility(shareMenu.size()>0 ? View.VISIBLE : View.GONE);
        group2.setVisibility(featureMenu.size()>0 ? View.VISIBLE : View.GONE);
        gap.setVisibility(shareMenu.size()>0&&featureMenu.size()>0 ? View.VISIBLE : View.GONE);
        // loadImage is null when the Builder never got one; items then show only resource icons.
        EasiShareMenuAdapter<T> shareAdapter = new EasiShareMenuAdapter<>(loadImage);
        shareAdapter.bindToRecyclerView(menuRecycler);
        shareAdapter.setNewData(this.shareMenu);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list handed to
                // setNewData just above.
                shareAdapter.getData().get(position).onClick(EasiShareDialog.this);
            }
        });

        EasiShareMenuAdapter<T> adapter1 = new EasiShareMenuAdapter<>(loadImage);
        adapter1.bindToRecyclerView(featureRecycler);
        adapter1.setNewData(this.featureMenu);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter1.getData().get(position).onClick(EasiShareDialog.this);
            }
        });



    }

    private void findView() {

        // These lookups work only after setContentView in initView; before it, findViewById
        // returns null.
        titleView = findViewById(R$id.dialog_web_menu_title);
        cancelView = findViewById(R$id.dialog_web_menu_cancel);
        menuRecycler = findViewById(R$id.dialog_web_menu_group1);
        featureRecycler = findViewById(R$id.dialog_web_menu_group2);
        group1 = findViewById(R$id.dialog_menu_group1);
        group2 = findViewById(R$id.dialog_menu_group2);
        gap = findViewById(R$id.gap1);

        // cancel() runs the dialog's cancel listener, if one was set, and dismisses it; the click
        // is then reported to SensorsDataAutoTrackHelper.
        cancelView.setOnClickListener(v -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This is the SpaceDecoration imported from com.ralleria.toshop.widget.decoration, not the
        // class of the same name in this package.
        menuRecycler.addItemDecoration(new SpaceDecoration(8,3));
        featureRecycler.addItemDecoration(new SpaceDecoration(8,3));
        // Binding runs last so that every view it touches has already been found.
        bindData();
    }

    private void initView() {
        setContentView(R$layout.dialog_share_menu);
        findView();
    }


    /**
     * The dialog copies the Builder's lists again, so one Builder can create several dialogs that
     * do not share item lists.
     */
    public static class Builder<T extends ShareMenuItem> {

        private final Context context;
        private CharSequence title;
        private final List<T> shareMenu = new ArrayList<>(8);
        private final List<T> featureMenu = new ArrayList<>(8);

        private ShareImageLoader loadImage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> bindImageLoader(ShareImageLoader loader){
            this.loadImage = loader;
            return this;
        }

        /**
         * dialog.create() runs the dialog's creation and thus builds its views without showing it;
         * the caller still has to call show().
         */
        public EasiShareDialog<T> create() {
            EasiShareDialog<T> dialog = new EasiShareDialog<>(this.context, title, shareMenu, this.featureMenu,loadImage);
            dialog.create();
            return dialog;
        }


        /**
         * Replaces rather than appends: the list is cleared before copying, so a second call
         * discards the items from the first.
         */
        public Builder<T> setFeatureMenu(@NonNull List<T> featureMenu) {
            this.featureMenu.clear();
            this.featureMenu.addAll(featureMenu);
            return this;
        }

        /**
         * Same replace semantics as setFeatureMenu; a null list would fail in addAll.
         */
        public Builder<T> setShareMenu(@NonNull List<T> shareMenu) {
            this.shareMenu.clear();
            this.shareMenu.addAll(shareMenu);
            return this;
        }

        public Builder<T> setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }

}
