/*
 * Fills each item_menu row from a ShareMenuItem, setting its name and taking its icon either from
 * a drawable resource or through a ShareImageLoader.
 */
package au.com.ralleria.components.share.ui;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.android.component.share.ui.R$id;
import com.ralleria.android.component.share.ui.R$layout;

public class EasiShareMenuAdapter<T extends ShareMenuItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final ShareImageLoader iLoadImage;

    public EasiShareMenuAdapter(@NonNull ShareImageLoader iLoadImage) {
        super(R$layout.item_menu);
        this.iLoadImage = iLoadImage;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull T item) {
        helper.setText(R$id.menu_name,item.getName());
        // Any value above zero counts as a resource id. For example, getDrawableRes() returning 0
        // sends getDrawableUrl() to the loader instead.
        if (item.getDrawableRes() > 0) {
            helper.setImageDrawable(R$id.menu_icon,mContext.getDrawable(item.getDrawableRes()));
        } else {
            // Without a loader, a URL-only item gets its name but no newly loaded icon.
            if (iLoadImage != null) {
                iLoadImage.loadImage(mContext,item.getDrawableUrl(),helper.getView(R$id.menu_icon));
            }
        }
    }
}
