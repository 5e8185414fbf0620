/*
 * Shows one shop rating loaded by its id and lets the user edit it: three star bars, review text,
 * photos, tag phrases and an anonymity box. Control runs in a fixed order: initView reads mode and
 * rateId and wires listeners, initData asks the presenter for the rating, and the presenter hands
 * the result to showShopRate, which creates shopRate and fills the form. The listeners then write
 * into that shared shopRate, and the done button sends it by add, update or callback, depending on
 * mode. Photos go from the permission check to PhotoManagerActivity, then to a presenter upload
 * per file, and come back through onFileUploaded.
 */
package com.ralleria.customer.uiwest.rate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.uiwest.photo.PhotoManagerActivity;
import com.ralleria.customer.uiwest.rate.ImagePickAdapter.PickImageItem;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

public class RateShopFragment extends BaseFragment implements RateShopView, Releasable {
    @BindView(R.id.layout_state) StateLayout stateLayout;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.desc) TextView desc;
    @BindView(R.id.edit) EditText editText;
    @BindView(R.id.hide_name) CheckBox hideName;
    @BindView(R.id.done) TextView done;
    @BindView(R.id.modify_tip) View modifyTip;

    @BindView(R.id.rating_shop) StateFullRatingBar ratingShop;
    @BindView(R.id.rating_bag) StateFullRatingBar ratingBag;
    @BindView(R.id.rating_food) StateFullRatingBar ratingFood;
    @BindView(R.id.rating_shop_tip) TextView ratingShopTip;
    @BindView(R.id.rating_bag_tip) TextView ratingBagTip;
    @BindView(R.id.rating_food_tip) TextView ratingFoodTip;
    @BindView(R.id.adjust_layout) View adjustView;
    @BindView(R.id.adjust_icon) ImageView adjustIcon;
    @BindView(R.id.adjust_info) TextView adjustInfo;
    @BindView(R.id.reply_layout) View replyView;
    @BindView(R.id.shop_reply) TextView shopReply;
    @BindView(R.id.rv_upload_img) RecyclerView uploadImg;

    @BindView(R.id.layout_rate_shop) View layoutRateShop;
    @BindView(R.id.layout_rate_food) View layoutRateFood;
    @BindView(R.id.layout_rate_bag) View layoutRateBag;

    @BindView(R.id.layout_food) View foodsView;
    @BindView(R.id.rv_foods) RecyclerView foodsRecycler;

    /**
     * Three-column grid for the photo tiles, set up in initView.
     */
    private GridLayoutManager gridLayoutManager;
    private RateFoodsAdapter foodsAdapter;
    private ImagePickAdapter imageAdapter;
    /**
     * Photos currently attached, in display order; created in initData, so it is null before that
     * runs.
     */
    private List<ImagePickAdapter.PickImageItem> imageItems;

    private RateShopPresenter presenter;
    /**
     * Rating returned by the presenter; null until showShopRate succeeds, and the rating listeners
     * return early while it is null.
     */
    private RateShop shop;
    /**
     * Form state that is sent on submit; replaced with a new object on every showShopRate call.
     */
    private ShopRate shopRate;
    private long rateId;
    /**
     * Tag phrases for the current shop rating, kept so the tag click handler can index into them.
     */
    private List<String> shopTags;

    /**
     * -1 until initView reads it from the arguments (0 when there are none). Above 10 the page
     * adds a rating, 1 to 10 it updates one, and 0 or below hands the form to callback.
     */
    private int mode = -1;
    private RateActionCallback callback;

    /**
     * Image names joined with commas into shopRate.image; the linked set keeps insertion order and
     * ignores duplicates.
     */
    private Set<String> imageUrls = new LinkedHashSet<>();
    /**
     * Maps the path shown in a tile to its entry in imageUrls, so removing a tile can drop the
     * right name.
     */
    private Map<String, String> imageNameMap = new HashMap<>();

    @BindView(R.id.tags) TagFlowLayout tags;
    @BindView(R.id.dash_gap) View dashGap;

    public RateShopFragment() {
    }

    /**
     * rateId set here wins over the "id" argument, which initView reads only when rateId is not
     * positive.
     */
    public RateShopFragment(long rateId, RateActionCallback callback) {
        this.callback = callback;
        this.rateId = rateId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_rate_shop;
    }

    /**
     * Copies the view state into shopRate and returns false to block submission. It must run after
     * showShopRate, which creates shopRate.
     */
    private boolean fillRateForm() {
        // check rating
        if (ratingShop.getRating() < 1 && mode <= 0) {
            return false;
        }
        // The length check counts untrimmed text: "good food!" (10 chars) passes, while "  tasty
        // " (9) shows the limit toast.
        if (mode > 10 && (TextUtils.isEmpty(editText.getText().toString()) || editText.getText().length() < 10)) {
            ToastHelper.showToastRes(getContext(), R.string.rate_food_content_limit_length);
            return false;
        }
        // Liked and disliked items are joined only below mode 10, so mode 10 itself sends neither.
        if (mode < 10) {
            shopRate.items_good = TextUtils.join(",", foodsAdapter.getUp());
            shopRate.items_bad = TextUtils.join(",", foodsAdapter.getLow());
        }

        shopRate.user_review = editText.getText().toString();
        shopRate.image = TextUtils.join(",", imageUrls);

        // A negative server value is a locked anonymity state (see bindAnonymousState) and is sent
        // back as is; otherwise the checkbox gives 1 or 0.
        if (shop.is_anoymous < 0)  {
            shopRate.is_anoymous = shop.is_anoymous;
        }else  {
            shopRate.is_anoymous = hideName.isChecked() ? 1 : 0;
        }

        return true;
    }

    /**
     * Stops a rating being lowered below the value already stored. With a stored "4" and a new
     * rating of 2, it shows the toast, restores 4 and returns true. The restore fires the listener
     * again with 4, which is not greater, so that call goes through. An empty or unparsable stored
     * value returns false.
     */
    private boolean clampRatingInput(RatingBar ratingBar, String value,float rating) {
        if (shop !=null && !TextUtils.isEmpty(value)) {
            try {
               float currentRating = Float.parseFloat(value);
               if (currentRating > rating) {
                   ToastHelper.showToastRes(getContext(),R.string.rate_shop_limit_decrease);
                   ratingBar.setRating(currentRating);
                   return true;
               }
            }catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Asks for confirmation; only the positive button asks the presenter to delete this rateId.
     */
    private void showDeleteDialog() {
        CommonDialog.Builder  builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
        builder.setContent(getString(R.string.rate_shop_delete_tip));
        builder.setPositiveText(getString(R.string.ok));
        builder.setNegativeText(getString(R.string.cancel));
        builder.setPositiveListener(new CommonDialogCallback() {
                    @Override
                    public void onDialogEvent(CommonDialog dialog) {
                        dialog.dismiss();
                        presenter.delRate("" + rateId);
                    }
                });
        builder.setNegativeListener(new CommonDialogCallback() {
                    @Override
                    public void onDialogEvent(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    // return list to show
    private List<ImagePickAdapter.PickImageItem> buildImageList() {
        ArrayList<ImagePickAdapter.PickImageItem> data = new ArrayList<>();
        data.addAll(imageItems);
        if (data.size() == 0) {
            return data;
        }
        if (data.size() > 5) {
            return data.subList(0, 6);
        }else {
            data.add(new ImagePickAdapter.PickImageItem(1));
        }
        return data;
    }

    /**
     * Presenter mode code: mode 11 gives 1, and mode 5, 0 or -1 gives 0.
     */
    private int getRateMode() {
        return mode > 10 ? 1 : 0;
    }

    /**
     * Keeps a bar at one star or more. The reset is posted, so it runs after the current change
     * callback has finished.
     */
    private void ensureMinRating(final RatingBar ratingBar,float rating) {
        if (rating < 1) {
            ratingBar.post(new Runnable() {
                @Override
                public void run() {
                    ratingBar.setRating(1);
                }
            });
        }
    }

    /**
     * Only pages in mode 1 or above touch the deleted tip, and only if the host activity has that
     * view.
     */
    private void setDeletedTipVisible(boolean visible) {
        if (mode > 0) {
            View deleteTip = getLifecycleActivity().findViewById(R.id.deleted_tip);
            if (deleteTip != null) {
                deleteTip.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void openPhotoPicker(){
        // REQUEST_CODE is what onActivityResult matches to pick up the chosen media.
        startActivityForResult(new Intent(getContext(), PhotoManagerActivity.class), REQUEST_CODE);
    }

    /**
     * Static, so other screens can reuse it. The root is made visible first, and statuses 1 to 3
     * fill it: 1 and 3 share the failure colour and icon but differ in text. Any other status
     * hides the root.
     */
    public static void bindStatusView(int status,View root,ImageView icon, TextView info){
        root.setVisibility(View.VISIBLE);
        switch (status) {
            case 1: {
                root.setBackgroundColor(root.getContext().getColor(R.color.fail_adjustments_bg));
                icon.setImageResource(R.drawable.ic_fail_adjustment);
                info.setText(R.string.order_status_fail_adjust);
            }break;
            case 2: {
                root.setBackgroundColor(root.getContext().getColor(R.color.food_unavailable_bg));
                icon.setImageResource(R.drawable.ic_order_ref);
                info.setText(R.string.post_refuse);
            }break;
            case 3: {
                root.setBackgroundColor(root.getContext().getColor(R.color.fail_adjustments_bg));
                icon.setImageResource(R.drawable.ic_fail_adjustment);
                info.setText(R.string.deduct_reason_mark3);
            }break;
            default: {
                root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The rating is cut to an int, so 3.5 shows the text for 3 in orange. 1 to 2 are red, 3 to 4
     * orange and 5 the primary colour. Anything else makes the tip INVISIBLE, which keeps its
     * space in the layout.
     */
    private void bindRatingText(TextView tip, float rating){
        tip.setVisibility(View.VISIBLE);
        switch ((int) rating){
            case 1 :{
                tip.setText(R.string.rateshop_one_1);
                tip.setTextColor(getResources().getColor(R.color.red));
            }break;
            case 2 : {
                tip.setText(R.string.rateshop_one_2);
                tip.setTextColor(getResources().getColor(R.color.red));
            }break;
            case 3 : {
                tip.setText(R.string.rateshop_one_3);
                tip.setTextColor(getResources().getColor(R.color.orange));
            }break;
            case 4 : {
                tip.setText(R.string.rateshop_one_4);
                tip.setTextColor(getResources().getColor(R.color.orange));
            }break;
            case 5: {
                tip.setText(R.string.rateshop_one_5);
                tip.setTextColor(getResources().getColor(R.color.colorPrimary));
            }break;
            default:{
                tip.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is attached to this view before being returned to the base class.
        presenter = new RateShopPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        // Retry shows the init state and runs RateShopInitRunnable with this fragment after 1.5
        // seconds.
        stateLayout.setErrorAction(view -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new RateShopInitRunnable(this),1500);
        });

        if (getArguments() == null) {
            mode = 0;
        }else {
            mode = getArguments().getInt("mode",0);
            if (rateId <=0) {
                rateId = getArguments().getLong("id", 0L);
            }
        }
        // A page the system rebuilt with the no-arg constructor takes its callback and id from
        // the rate page hosting it.
        if (callback == null && getLifecycleActivity() instanceof RateActionCallback) {
            callback = (RateActionCallback) getLifecycleActivity();
            rateId = getLifecycleActivity().getIntent().getIntExtra("id", 0);
        }

        // The shop rating block is shown only below mode 10.
        if (mode < 10) {
            layoutRateShop.setVisibility(View.VISIBLE);
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        uploadImg.setLayoutManager(gridLayoutManager);

        // The image adapter gets mode too; its list is filled later, in initData.
        imageAdapter = new ImagePickAdapter(null,mode);
        imageAdapter.bindToRecyclerView(uploadImg);
        imageAdapter.setEmptyView(R.layout.item_shop_rate_image_empty);
        // Tapping the empty placeholder opens the picker just as the add tile does.
        imageAdapter.getEmptyView().findViewById(R.id.image).setOnClickListener(v -> onAddPhotoClick());
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemViewType(position) == 1) {
                    onAddPhotoClick();
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile leaves the adapter first. imageItems is checked by size because the
                // position may be the add tile, which imageItems does not hold.
                adapter.remove(position);
                if (imageItems.size() > position) {
                    PickImageItem imageItem = imageItems.remove(position);
                    // Pictures that came from the server are keyed by full path to their last path
                    // segment, and uploads by local path to URL; the matching entry in imageUrls is
                    // dropped so it is not submitted.
                    String urlName = imageNameMap.get(imageItem.imagePath);
                    if (!TextUtils.isEmpty(urlName)) {
                        imageUrls.remove(urlName);
                    }
                }
                // Rebuilt so the add tile reappears once there are fewer than six photos.
                imageAdapter.setNewData(buildImageList());
            }
        });

        ratingShop.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (shop == null) {
                    return;
                }
                if (clampRatingInput(ratingShop,shop.service_attitude,v)) {
                    return;
                }
                // Selected marks a full five stars and checked marks more than two, driving the
                // bar's state.
                ratingShop.setSelected(v > 4);
                ratingShop.setChecked(v > 2);
                bindRatingText(ratingShopTip,v);
                ensureMinRating(ratingBar,v);

                // Setting the other two bars fires their listeners, so each copies this value into
                // shopRate after its own decrease check.
                ratingBag.setRating(v);
                ratingFood.setRating(v);
                shopRate.service_attitude = "" + (int)v;
                done.setEnabled(true);
                layoutRateBag.setVisibility(View.VISIBLE);
                layoutRateFood.setVisibility(View.VISIBLE);
                // The tags follow the shop rating as a string, for example "4".
                bindShopTags(shopRate.service_attitude);
            }
        });

        ratingBag.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (shop == null) {
                    return;
                }

                if (clampRatingInput(ratingBag,shop.packages,v)) {
                    return;
                }

                ratingBag.setSelected(v > 4);
                ratingBag.setChecked(v > 2);
                bindRatingText(ratingBagTip,v);
                ensureMinRating(ratingBar,v);
                // Only the shop listener enables done and reveals the bag and food sections; this
                // one just records packages.
                shopRate.packages = "" + (int)v;
            }
        });
        ratingFood.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (shop == null) {
                    return;
                }
                if (clampRatingInput(ratingFood,shop.taste,v)) {
                    return;
                }
                ratingFood.setSelected(v > 4);
                ratingFood.setChecked(v > 2);
                bindRatingText(ratingFoodTip,v);
                ensureMinRating(ratingBar,v);
                shopRate.taste = "" + (int)v;
            }
        });

        foodsAdapter = new RateFoodsAdapter(R.layout.item_rate_food);
        foodsAdapter.bindToRecyclerView(foodsRecycler);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action id 0 comes from the Enter key or an editor without an IME action; it only
                // hides the keyboard and is consumed.
                if (i == 0) {
                    KeyboardUtils.hideKeyboard(textView);
                    return true;
                }
                return false;
            }
        });
        // Only the add mode checks the live text. Done turns on once the trimmed text reaches 10
        // characters, and this watcher never turns it off.
        if (mode > 10) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editable) && editable.toString().trim().length() >= 10) {
                        done.setEnabled(true);
                    }
                }
            });
        }

        tags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (shopTags != null) {
                    // Each tapped tag is appended after a space; the text is never replaced.
                    editText.append(" " + shopTags.get(position));
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Must follow initView because buildImageList feeds imageAdapter, which initView creates.
        imageItems = new ArrayList<>();
        imageAdapter.setNewData(buildImageList());
        if (mode > 10) {
            // The done label depends on mode, and the modify tip is shown only for updates.
            done.setText(R.string.select_comment_tag);
        }else if (mode > 0) {
            done.setText(R.string.push);
            modifyTip.setVisibility(View.VISIBLE);
        }
        // The reply arrives asynchronously through showShopRate or showError.
        presenter.getRate("" + rateId, getRateMode());
    }

    /**
     * -3 hides the box; -2 and -1 lock it checked or unchecked; 0 and 1 leave it editable,
     * unchecked or checked. Other values leave the box as the layout set it.
     */
    private void bindAnonymousState(int state){
        switch (state) {
            case -3 : {
                hideName.setVisibility(View.GONE);
            }break;
            case -2: {
                hideName.setVisibility(View.VISIBLE);
                hideName.setEnabled(false);
                hideName.setChecked(true);
            }break;
            case -1 : {
                hideName.setVisibility(View.VISIBLE);
                hideName.setEnabled(false);
                hideName.setChecked(false);
            }break;
            case 0: {
                hideName.setVisibility(View.VISIBLE);
                hideName.setEnabled(true);
                hideName.setChecked(false);
            }break;
            case 1:{
                hideName.setVisibility(View.VISIBLE);
                hideName.setEnabled(true);
                hideName.setChecked(true);
            }break;
        }
    }


    /**
     * Looks up the tag list keyed by the rating string. A missing map or missing key hides the
     * tags and the dashed gap together.
     */
    private void bindShopTags(String rating) {
        if (shop == null || shop.shop_tag == null) {
            tags.setVisibility(View.GONE);
            dashGap.setVisibility(View.GONE);
            return;
        }
        shopTags = shop.shop_tag.get(rating);
        if (shopTags != null) {
            tags.setVisibility(View.VISIBLE);
            dashGap.setVisibility(View.VISIBLE);
            tags.setAdapter(new TagAdapter<String>(shopTags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a fresh inflated TextView, with no parent passed.
                    TextView t = (TextView) View.inflate(getContext(),R.layout.item_tag_normal,null);
                    t.setText(s);
                    return t;
                }
            });
        }else {
            tags.setVisibility(View.GONE);
            dashGap.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopRate(RateShop shop) {
        // A null rating shows the error view and leaves the form unbound.
        if (shop == null) {
            stateLayout.showError();
            return;
        }else {
            stateLayout.showContent();
        }
        this.shop = shop;
        // Created before the star bars are set below, because their listeners write into it.
        shopRate = new ShopRate();
        shopRate.order_id = "" + rateId;

        ImageLoader.loadImageTo(getContext(), shop.shop_info.logo, avatar);
        name.setText(shop.shop_info.name);
        desc.setText(shop.shop_info.departure_time);
        if (TextUtils.isEmpty(shop.shop_review)) {
            replyView.setVisibility(View.GONE);
        }else {
            replyView.setVisibility(View.VISIBLE);
            shopReply.setText(shop.shop_review);
        }

        bindStatusView(shop.status,adjustView,adjustIcon,adjustInfo);

        // fill rate form
        editText.setText(shop.user_review);
        if (shop.images != null) {
            // Server images are tracked by their last path segment: a path ending in /a/b.jpg puts
            // b.jpg into imageUrls and maps the full path to it.
            for (String filePath : shop.images) {
                imageItems.add(new PickImageItem(filePath,false));

                Uri uri = Uri.parse(filePath);
                imageNameMap.put(filePath,uri.getLastPathSegment());
                imageUrls.add(uri.getLastPathSegment());
            }
            imageAdapter.setNewData(buildImageList());
        }

        bindAnonymousState(shop.is_anoymous);

        // The add mode skips items and stars and pre-fills shopRate from the text, images and
        // anonymity just bound.
        if (mode > 10) {
            foodsView.setVisibility(View.GONE);
            fillRateForm();
            return;
        }

        if (shop.item_info == null || shop.item_info.size() == 0) {
            foodsView.setVisibility(View.GONE);
        } else {
            // Liked and disliked items are editable only when the form goes to the callback (mode
            // 0 or less).
            if (mode <= 0) {
                foodsAdapter.setUpLow(shop.items_good, shop.items_bad);
                foodsAdapter.setNewData(shop.item_info);
                foodsView.setVisibility(View.VISIBLE);
            } else {
                foodsView.setVisibility(View.GONE);
            }
        }

        // The shop bar goes first because its listener copies its value to the other two; the next
        // two calls then restore their own stored values. A parse failure skips the bars still to
        // be set.
        try {
            ratingShop.setRating(Float.parseFloat(shop.service_attitude));

            ratingBag.setRating(Float.parseFloat(shop.packages));

            ratingFood.setRating(Float.parseFloat(shop.taste));
        }catch (Exception ignored) {}

        // Tags are bound from the stored rating even when setRating did not fire the listener.
        bindShopTags(shop.service_attitude);

        setDeletedTipVisible(shop.is_delete);
    }

    /**
     * Submits only when fillRateForm accepts the form.
     */
    @OnClick(R.id.done)
    public void onActionClick(View view){
        // Where the form goes depends on mode: above 10 it is added, 1 to 10 it is updated, and
        // otherwise it is handed to the callback.
        if (view.getId() == R.id.done) {
            if (fillRateForm()) {
                if (mode > 10) {
                    presenter.addRate(shopRate);
                }else if (mode > 0)  {
                    presenter.updateRate(shopRate);
                }else {
                    callback.submitShopRate(shopRate);
                }
            }
        }
    }

    /**
     * CAMERA and both storage permissions must all be held; if any is missing, all three are
     * requested, and the picker opens later from onRequestPermissionsResult.
     */
    private void requestCodeQRCodePermissions() {
        if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
            requestPermissions(storagePermissions, REQUEST_STORAGE_EXTERNAL_PERMISSION);
        }else {
            openPhotoPicker();
        }
    }

    private void onAddPhotoClick() {
        requestCodeQRCodePermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE){
            // Result 10 is accepted alongside RESULT_OK. Each chosen file is uploaded separately,
            // and each upload returns through onFileUploaded.
            if (resultCode == Activity.RESULT_OK || resultCode == 10) {
                List<BaseMedia> medias = BoxingHelper.getResult(data);
                for (BaseMedia media : medias) {
                    presenter.upLoadImg(media.getPath());
                }

            }
        }
    }

    @Override
    public void showUploadProgress(int message) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showDefaultLoading();
        }
    }

    @Override
    public void hideUploadProgress() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoadingDialog();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Shown only when the message is not empty.
        ToastHelper.showToastIfNotEmpty(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRateSubmitted(int result) {
        // Results 2, 3 and 4 close the host with RESULT_OK; any other result leaves the page open.
        if (result == 2 || result == 3 || result == 4){
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }
    }

    @Override
    public void onFileUploaded(String fileName,String url,String localPath) {
        // The local path is the tile key and the returned url is the submitted name. A repeated
        // url adds another tile but only one entry in imageUrls.
        imageNameMap.put(localPath,url);
        imageUrls.add(url);

        imageItems.add(new PickImageItem(localPath));
        imageAdapter.setNewData(buildImageList());
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoadingDialog();
        }
    }

    @Override
    public void showError(String error) {
        stateLayout.showError(error);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    /**
     * The same three permissions are checked before picking and again after the system reply.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int REQUEST_STORAGE_EXTERNAL_PERMISSION =1022;
    private static final int REQUEST_CODE = 312;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked: whenever all three permissions are granted after a
        // reply, the picker opens.
        if (EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
            openPhotoPicker();
        }
    }

    @Override
    public void release() {
        showDeleteDialog();
    }
}
