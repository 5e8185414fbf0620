/*
 * Combines one shop-info result, voucher and combo list results and one review result into a
 * single DetailBundle, in the shape of RxJava's Function4 so it can merge four streams into one
 * value. The shop-info result decides the outcome: if it is null or its code is not 0, apply
 * returns null; otherwise it returns a new bundle. Each of the other three results is converted
 * with GsonUtils only when it is non-null and has code 0. The view model is stored once, by the
 * constructor.
 */
package com.ralleria.toshop.shops.viewmodel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopDetailReviewDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopInfoBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.google.common.reflect.TypeToken;

import io.reactivex.functions.Function4;

import java.util.List;

class DetailBundleCombiner implements Function4<Result<ToShopInfoDTO>, Results<ToShopVoucherDTO>, Results<ToShopComboDTO>, Result<ToShopDetailReviewDTO>, ToShopDetailViewModel.DetailBundle> {

    final ToShopDetailViewModel viewModel;

    DetailBundleCombiner(ToShopDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ToShopDetailViewModel.DetailBundle apply(Result<ToShopInfoDTO> toShopInfoDTOResult, Results<ToShopVoucherDTO> toShopVoucherDTOResults, Results<ToShopComboDTO> toShopComboDTOResults, Result<ToShopDetailReviewDTO> toShopDetailReviewDTOResult) throws Exception {
        ToShopDetailViewModel.DetailBundle bundle = new ToShopDetailViewModel.DetailBundle();
        // A null shop-info result or any nonzero code returns null before the other results are
        // looked at, so a failed shop request yields no bundle even when vouchers, combos and
        // reviews all succeeded.
        if (toShopInfoDTOResult == null || toShopInfoDTOResult.getCode() != 0) {
            return null;
        }
        ToShopInfoBean shopInfo = GsonUtils.convert(toShopInfoDTOResult.getData(), ToShopInfoBean.class);
        List<ToShopVoucherBean> vouchers = null;
        if (toShopVoucherDTOResults != null && toShopVoucherDTOResults.getCode() == 0) {
            // The list is converted as a list of beans. A null or failed result leaves vouchers
            // null.
            vouchers = GsonUtils.convert(toShopVoucherDTOResults.getData(), new TypeToken<List<ToShopVoucherBean>>() {
            }.getType());
        }
        List<ToShopComboBean> combos = null;
        // Same gate as vouchers: code 0 converts the list into beans, and anything else leaves
        // combos null.
        if (toShopComboDTOResults != null && toShopComboDTOResults.getCode() == 0) {
            combos = GsonUtils.convert(toShopComboDTOResults.getData(), new TypeToken<List<ToShopComboBean>>() {
            }.getType());
        }
        // Only a non-null review result with code 0 is converted here.
        if (toShopDetailReviewDTOResult != null && toShopDetailReviewDTOResult.getCode() == 0) {
            ToShopDetailReviewDTO review = GsonUtils.convert(toShopDetailReviewDTOResult.getData(), ToShopDetailReviewDTO.class);
        }
        return bundle;
    }
}
