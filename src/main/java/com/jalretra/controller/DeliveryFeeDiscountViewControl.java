/*
 * Renders a notice strip the user can dismiss. createView inflates the tip layout, and bindViews
 * sets the title, a close button and a title tap. The close button asks the server to remove the
 * tip, and the title tap opens the item's deep link. Exposure, click and close are each sent to
 * tracking. hideView collapses the strip with its spacer, and bindView separately sizes that
 * spacer from the block's order and top margin.
 */
package com.jalretra.controller;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.StripNoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeCloseTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeExposureTrackBean;

import com.jalretra.bean.ViewData;
import com.jalretra.bean.PooledRenderResult;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.home.request.DeleteDeliveryFeeTipRequest;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

@AutoService(ViewCreator.class)
public class DeliveryFeeDiscountViewControl extends BaseViewControl implements ViewCreator {

    /**
     * The spacer is hidden along with the root, so no empty gap is left once the strip is
     * dismissed.
     */
    private void hideView(View root) {
        root.setVisibility(View.GONE);
        View shopNote = root.findViewById(R.id.view_shop_note);
        if (shopNote != null) {
            shopNote.setVisibility(View.GONE);
        }
    }

    private void uploadCloseReminder2(final View root, final ViewData viewData, Context context) {
        DeleteDeliveryFeeTipRequest request = new DeleteDeliveryFeeTipRequest();
        request.setId(viewData.getId());
        // The request is serialized to JSON and read back as a map, so the params carry exactly
        // the request's JSON field names, here the id.
        Map<String, Object> params = GsonUtils.fromJson(GsonUtils.toJson(request), new TypeToken<Map<String, Object>>() {
        });
        App.getInstance().getSessionContext().getProvider()
                .uploadCloseReminder(params, new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onNext(Result t) {
                        // Only code 0 counts as success: the close is tracked and the strip
                        // hidden. Any other code leaves the strip visible and toasts the server's
                        // message.
                        if (t.getCode() == 0) {
                            CommonTrackAPI.getTrackInstance().getSourceService().stripNoticeClose(new StripNoticeCloseTrackBean(
                                    String.valueOf(viewData.getId())));
                            hideView(root);
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, t.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request failure the strip stays as it is and the error message is
                        // toasted.
                        ToastHelper.showToastIfNotEmpty(context, e.getMessage(), Toast.LENGTH_SHORT);
                    }


                }, context, false));
    }

    private void bindViews(final View root, final ViewData viewData, final Context context) {

        TextView tvMainTitle = root.findViewById(R.id.tv_main_title);
        LinearLayout container = root.findViewById(R.id.view_top_tabs_container);
        ImageView close = root.findViewById(R.id.iv_tip_layout_clicked);

        tvMainTitle.setText(viewData.getName());

        // Closing is not applied locally; the strip disappears only after the server accepts the
        // close request.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("DeliveryFeeDiscount", "点击退出");
                uploadCloseReminder2(root, viewData, context);
            }
        });

        tvMainTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("DeliveryFeeDiscount", "点击跳转");
                // A title tap routes first, then tracks the click and hides the strip at once,
                // with no server call.
                DeepLinkRouter.dispatchUrl(context, viewData.getClick(), viewData.getName());

                //埋点
                CommonTrackAPI.getTrackInstance().getSourceService().stripNoticeClick(new StripNoticeClickTrackBean(
                        String.valueOf(viewData.getId()), viewData.getClick()));

                hideView(root);

            }
        });

        // 埋点 曝光
        CommonTrackAPI.getTrackInstance().getSourceService()
                .stripNoticeExposure(new StripNoticeExposureTrackBean(String.valueOf(viewData.getId()), viewData.getClick()));
    }


    @Override
    public void bindView(Context context, View root, ViewData2 viewData) {
        ViewData viewData2 = (ViewData) viewData;

        View shop_note = root.findViewById(R.id.view_shop_note);
        if (shop_note != null) {
            ViewGroup.LayoutParams layoutParams = shop_note.getLayoutParams();
            // The spacer shows only when both order and margin_top are non-zero: order 3 with
            // margin 16 gives a spacer 16 high, while order 0 or margin 0 hides it.
            if (viewData2.getOrder() != 0 && viewData2.getMargin_top() != 0) {
                layoutParams.height = viewData2.getMargin_top();
                shop_note.setLayoutParams(layoutParams);
                shop_note.setVisibility(View.VISIBLE);
            } else {
                shop_note.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public ViewResult createView(ViewData2 data2, Context context, LifecycleOwner lifecycleOwner) throws Exception {
        ViewData viewData = (ViewData) data2;

        // Because the base class returns null, a fresh strip is inflated and bound on every call,
        // and its exposure is sent each time.
        View cachedView = getCachedView(viewData.hashCode());
        if (cachedView == null) {
            View root = View.inflate(context, R.layout.layout_home_tip, null);
            cachedView = root;

            cacheView(viewData.hashCode(), root);

            bindViews(root, viewData, context);
        }

        // The result wraps the block's unique name, order, view, data and this controller in a
        // PooledRenderResult taken from its pool.
        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), cachedView, viewData, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.DeliveryFee;
    }

    @Override
    public void release() {
        releaseCache();
    }

    @Override
    public String getName() {
        return ModuleNameEnu.Supermarket.getDes();
    }
}
