/*
 * Shows the detail of one to-shop item, either a combo or a voucher, in a frame that inflates one
 * layout and switches which of its two header sections is visible. A caller picks bindComboDetail
 * or bindVoucherDetail. Both then rebuild the rule templates, one RecyclerView each, in
 * goodsLayout, and fill the list of shops where the item can be used. buildTemplateItems copies
 * each template's nested bean tree into a two-level expandable list. Tapping a photo opens a
 * full-screen viewer over all photos, and each shop row offers dialing and map navigation.
 */
package com.ralleria.toshop.shops.goods;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.LayoutToShopGoodsDetailBinding;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.MapNavigator;
import com.ralleria.toshop.model.ToShopComboDetailBean;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.ralleria.toshop.model.ToShopVoucherDetailBean;
import com.ralleria.toshop.shops.adapter.ToShopGoodsDetailTemplateAdapter;
import com.ralleria.toshop.shops.adapter.ToShopGoodsPhotoAdapter;
import com.ralleria.toshop.shops.adapter.ToShopSuitableShopAdapter;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.ralleria.customer.utils.HtmlUtils;

/**
 * <p>优惠券Item详情</p>
 * <p>ToShop</p>
 */
public class GoodsDetailView extends FrameLayout {

    /**
     * Created once in initViews and attached to this frame; every bind method writes into it.
     */
    private LayoutToShopGoodsDetailBinding binding;
    private ToShopGoodsPhotoAdapter photoAdapter;
    private ToShopSuitableShopAdapter suitableShopAdapter;
    /**
     * Set by buildTemplateItems only when it folds a goods_rule template. The unfold click in
     * createTemplateView rebuilds from this bean, and because one field serves the whole view, the
     * last folded template wins.
     */
    private ToShopGoodsDetailTemplateBean ruleTemplate;

    public GoodsDetailView(@NonNull Context context) {
        this(context, null);
    }

    public GoodsDetailView(@NonNull Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Both shorter constructors end here, so the binding and adapters exist however the view is
     * created, from code or from XML.
     */
    public GoodsDetailView(@NonNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initViews(context);
    }

    /**
     * Replaces goodsLayout's children with one template view per bean, in list order. A null or
     * empty list leaves the views from an earlier bind in place.
     */
    private void addTemplates(List<ToShopGoodsDetailTemplateBean> templateList) {
        if (templateList != null && !templateList.isEmpty()) {
            binding.goodsLayout.removeAllViews();

            for (ToShopGoodsDetailTemplateBean template : templateList) {
                RecyclerView templateView = createTemplateView(getContext(), template);
                binding.goodsLayout.addView(templateView);
            }
        }
    }

    private void initViews(Context context) {
        // attachToParent is true, so the inflated layout is added as this frame's child during
        // inflation.
        binding = LayoutToShopGoodsDetailBinding.inflate(LayoutInflater.from(context), this, true);
        photoAdapter = new ToShopGoodsPhotoAdapter();
        photoAdapter.bindToRecyclerView(binding.goodsList);
        binding.goodsList.addItemDecoration(new SpaceDecoration(
                6,
                3
        ));

        suitableShopAdapter = new ToShopSuitableShopAdapter();
        suitableShopAdapter.bindToRecyclerView(binding.recommendList);

        // Handles the call and navigate buttons inside each shop row; position indexes the
        // adapter's current data.
        suitableShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.call_shop:
                        // A null or empty phone skips dialing. ACTION_DIAL opens the dialer with
                        // the number filled in, and on a device with no dialer the exception is
                        // only logged.
                        if (!TextUtils.isEmpty(suitableShopAdapter.getData().get(position).getShop_phone())) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                                        suitableShopAdapter.getData().get(position).getShop_phone()));
                                getContext().startActivity(intent);
                            } catch (ActivityNotFoundException exception) {
                                exception.printStackTrace();
                            }
                        }

                        break;
                    case R.id.navigate_to:

                        // shop_location is split on commas and used only when it yields exactly
                        // two parts, passed on as strings in that order. For example "1.5,2.5"
                        // gives "1.5" and "2.5", while "1.5,2.5,3" or an empty value falls back to
                        // "0","0" with the shop address.
                        String[] shopLocation = null;

                        if (!TextUtils.isEmpty(suitableShopAdapter.getData().get(position).getShop_location())) {
                            shopLocation = suitableShopAdapter.getData().get(position).getShop_location().split(",");
                        }

                        if (shopLocation != null && shopLocation.length == 2) {
                            MapNavigator.navigateWithMaps(view.getContext(),
                                    shopLocation[0],
                                    shopLocation[1],
                                    suitableShopAdapter.getData().get(position).getShop_addr());
                        } else {
                            MapNavigator.navigateWithMaps(view.getContext(),
                                    "0",
                                    "0",
                                    suitableShopAdapter.getData().get(position).getShop_addr());
                        }

                        break;
                }
            }
        });

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Gathers every photo URL in adapter order, so the viewer can page through all of
                // them starting at the tapped position.
                ArrayList<String> list = new ArrayList<>();
                for (ToShopComboDetailBean.ImageList item : photoAdapter.getData()) {
                    list.add(item.getImage());
                }

                // The viewer is started on the host, so this view's context must be an
                // AppCompatActivity or the cast throws.
                PhotoViewer
                        .INSTANCE
                        .setData(list)
                        .setCurrentPage(position)
                        .setImgContainer(binding.goodsList)
                        .setTitle(getResources().getString(R.string.item_goods_photos))
                        .setIndicatorType("INDICATOR_TYPE_TEXT")
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView imageView, @NotNull String imageUrl) {
                                // Each URL gets a tl query parameter holding the app's current
                                // language before it is resized to 300. For example, a.jpg becomes
                                // a.jpg?tl= followed by the provider's language.
                                ImageLoader.loadCircleImage(
                                        imageView.getContext(),
                                        ImageLoader.getResizedImageUrl(imageUrl + "?tl=" + App.getInstance().getLocalProvider().getLanguage(), 300),
                                        0,
                                        imageView,
                                        true
                                );
                            }
                        }).start((AppCompatActivity) getContext());
            }
        });
    }

    /**
     * A non-empty list shows priceLayout and replaces the adapter data. A null or empty list hides
     * the section but leaves the earlier shops in the adapter.
     */
    private void setSuitableShops(List<ToShopVoucherDetailBean.ShopInfo> shops) {
        if (shops != null && !shops.isEmpty()) {
            binding.priceLayout.setVisibility(VISIBLE);

            suitableShopAdapter.setNewData(shops);
        } else {
            binding.priceLayout.setVisibility(GONE);
        }
    }

    /**
     * Combo mode shows categoryLayout and hides infoLayout, the reverse of bindVoucherDetail, so
     * one view can be rebound between the two. A null bean changes nothing.
     */
    public void bindComboDetail(ToShopComboDetailBean comboDetailBean) {
        if (comboDetailBean == null) {
            return;
        }

        binding.categoryLayout.setVisibility(VISIBLE);
        binding.infoLayout.setVisibility(GONE);

        binding.salesText.setText(comboDetailBean.getShop_name());
        binding.titleText.setText(comboDetailBean.getName());
        // item_describe is parsed as HTML, so markup in it renders as styled text rather than as
        // tags.
        binding.priceText.setText(HtmlUtils.fromHtml(comboDetailBean.getItem_describe()));
        photoAdapter.setNewData(comboDetailBean.getImage_list());

        addTemplates(comboDetailBean.getTemplate_list());

        setSuitableShops(comboDetailBean.getAvailable_shop_list());
    }

    /**
     * Voucher mode. Unlike bindComboDetail there is no null check, so detailBean must be non-null.
     */
    public void bindVoucherDetail(ToShopVoucherDetailBean detailBean) {
        binding.infoLayout.setVisibility(VISIBLE);
        binding.categoryLayout.setVisibility(GONE);

        binding.descText.setText(detailBean.getShop_name());
        binding.stockText.setText(detailBean.getName());
        binding.ratingText.setText(detailBean.getUse_time());

        // Builds one TextView per entry of getField in code: 13sp text in black_xdp, the security
        // icon on its left, 4dp between icon and text, and 16dp of right padding to space the tags
        // apart.
        binding.tagFlowLayout.setAdapter(new TagAdapter<String>(detailBean.getField()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(parent.getContext());
                textView.setText(s);
                textView.setTextSize(13f);
                textView.setTextColor(getResources().getColor(R.color.black_xdp));
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_to_shop_security), null, null, null);
                textView.setCompoundDrawablePadding(DimenUtils.dpToPx(getContext(), 4));
                textView.setPadding(0, 0, DimenUtils.dpToPx(getContext(), 16), 0);
                return textView;
            }
        });

        addTemplates(detailBean.getTemplate_list());

        setSuitableShops(detailBean.getAvailable_shop_list());
    }

    /**
     * Turns a template bean into a one-element list. The root copies the bean's display fields but
     * not its template_type or data, and it has one child per entry of getData. Under each child
     * sit copies of that entry's own data as sub-items, and every node is a new bean. getData on
     * the template and on each entry it copies must be non-null.
     */
    public ArrayList<ToShopGoodsDetailTemplateBean> buildTemplateItems(ToShopGoodsDetailTemplateBean templateBean, boolean showAll) {
        ArrayList<ToShopGoodsDetailTemplateBean> list = new ArrayList<>();
        ToShopGoodsDetailTemplateBean parentTemplate = new ToShopGoodsDetailTemplateBean();
        parentTemplate.setLeft(templateBean.getLeft());
        parentTemplate.setRight(templateBean.getRight());
        parentTemplate.setTitle(templateBean.getTitle());
        parentTemplate.setType(templateBean.getType());
        parentTemplate.setText_style(templateBean.getText_style());
        parentTemplate.setRight_ext(templateBean.getRight_ext());

        for (int i = 0; i < templateBean.getData().size(); i++) {
            ToShopGoodsDetailTemplateBean toShopGoodsDetailTemplateBean = templateBean.getData().get(i);
            ToShopGoodsDetailTemplateBean parentItem = new ToShopGoodsDetailTemplateBean();
            parentItem.setLeft(toShopGoodsDetailTemplateBean.getLeft());
            parentItem.setRight(toShopGoodsDetailTemplateBean.getRight());
            parentItem.setTitle(toShopGoodsDetailTemplateBean.getTitle());
            parentItem.setType(toShopGoodsDetailTemplateBean.getType());
            parentItem.setText_style(toShopGoodsDetailTemplateBean.getText_style());
            parentItem.setRight_ext(toShopGoodsDetailTemplateBean.getRight_ext());

            // Only with showAll on a goods_rule template is the last child folded: its real
            // sub-items are replaced by a single item of type unfold, and the template is kept in
            // ruleTemplate. For data of size 3, children 0 and 1 keep their sub-items and child 2
            // gets the single unfold item.
            if (showAll && TextUtils.equals(templateBean.getTemplate_type(), "goods_rule") && i == templateBean.getData().size() - 1) {
                this.ruleTemplate = templateBean;

                ToShopGoodsDetailTemplateBean subItem = new ToShopGoodsDetailTemplateBean();
                subItem.setType("unfold");
                parentItem.addSubItem(subItem);
            } else {
                for (ToShopGoodsDetailTemplateBean item : toShopGoodsDetailTemplateBean.getData()) {
                    ToShopGoodsDetailTemplateBean subItem = new ToShopGoodsDetailTemplateBean();
                    subItem.setLeft(item.getLeft());
                    subItem.setRight(item.getRight());
                    subItem.setTitle(item.getTitle());
                    subItem.setType(item.getType());
                    subItem.setText_style(item.getText_style());
                    subItem.setRight_ext(item.getRight_ext());
                    parentItem.addSubItem(subItem);
                }
            }

            parentTemplate.addSubItem(parentItem);
        }

        list.add(parentTemplate);

        return list;
    }

    /**
     * Builds one full-width list with a white background and 16dp padding for a template, always
     * with showAll false, so every child keeps its full sub-items.
     */
    public RecyclerView createTemplateView(Context context, ToShopGoodsDetailTemplateBean templateBean) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Nested scrolling is off and the height is wrap_content, so the list lays out all its
        // rows inside goodsLayout instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ToShopGoodsDetailTemplateAdapter goodsDetailTemplateAdapter = new ToShopGoodsDetailTemplateAdapter(buildTemplateItems(templateBean, false));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));
        int rootPadding = DimenUtils.dpToPx(context, 16);
        recyclerView.setPadding(rootPadding, rootPadding, rootPadding, rootPadding);

        goodsDetailTemplateAdapter.bindToRecyclerView(recyclerView);

        goodsDetailTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapterInner, View view, int position) {
                // A click on any child view rebuilds the list from ruleTemplate with showAll
                // false, restoring every sub-item of the last child. The new data arrives
                // collapsed, so expandAll runs again.
                goodsDetailTemplateAdapter.setNewData(buildTemplateItems(ruleTemplate, false));
                goodsDetailTemplateAdapter.expandAll();
            }
        });

        // Expands the root and its children at once, so all rows show without a tap.
        goodsDetailTemplateAdapter.expandAll();

        return recyclerView;
    }

}
