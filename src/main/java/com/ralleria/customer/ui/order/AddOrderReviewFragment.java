/*
 * A fragment that inflates the order-review layout and exposes its controls as fields. These
 * include the delivery and merchant avatars, names and times, the rating bars, a tag layout,
 * remark inputs and two lists. The matching generated binding class fills the fields from the
 * inflated view by resource id and nulls them again on unbind. No presenter is supplied, and the
 * two init hooks add no behaviour.
 */
package com.ralleria.customer.ui.order;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOrderReviewFragment extends BaseFragment {

  /**
   * The binding class assigns these fields directly, so they must stay non-private. Each id must
   * exist in the layout with the declared view type, or binding throws.
   */
  @BindView(R.id.delivery_head)
  CircleImageView mDeliveryHead;
  @BindView(R.id.delivery_name)
  TextView mDeliveryName;
  @BindView(R.id.delivery_time)
  TextView mDeliveryTime;
  @BindView(R.id.delivery_group)
  RadioGroup mDeliveryGroup;
  @BindView(R.id.delivery_tag)
  TagFlowLayout mDeliveryTag;
  @BindView(R.id.delivery_remark)
  EditText mDeliveryRemark;
  @BindView(R.id.merchant_head)
  CircleImageView mMerchantHead;
  @BindView(R.id.merchant_name)
  TextView mMerchantName;
  @BindView(R.id.merchant_time)
  TextView mMerchantTime;
  @BindView(R.id.merchant_rating)
  AppCompatRatingBar mMerchantRating;
  @BindView(R.id.merchant_total)
  TextView mMerchantTotal;
  @BindView(R.id.merchant_taste_rating)
  AppCompatRatingBar mMerchantTasteRating;
  @BindView(R.id.merchant_taste_text)
  TextView mMerchantTasteText;
  @BindView(R.id.merchant_package)
  AppCompatRatingBar mMerchantPackage;
  @BindView(R.id.merchant_package_text)
  TextView mMerchantPackageText;
  @BindView(R.id.merchant_remark)
  EditText mMerchantRemark;
  @BindView(R.id.merchant_photo_list)
  RecyclerView mMerchantPhotoList;
  @BindView(R.id.food_list)
  RecyclerView mFoodList;


  /**
   * Returns null, so this fragment hands no presenter to its base class.
   */
  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  /**
   * The layout named here is the one whose views the binding class looks up by id.
   */
  @Override
  protected int getLayoutRes() {
    return R.layout.layout_add_order_review;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }
}
