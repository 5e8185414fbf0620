/*
 * Loads one page of a shop list for the activities screen and pushes the result to the attached
 * view. loadData joins the request parameters into savedUrl and sends them through the app's shop
 * API. Its callbacks check that the view is still attached before touching it. A successful
 * response updates title, shops and paging, sends filters only for page 1, and records source and
 * tag data in the analytics bean that attachView creates. Server errors, network failures and
 * cancels all report error kind 2, and attachView must run before loadData.
 */
package com.ralleria.customer.ui.food;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.contract.ActivitiesView;
import com.ralleria.customer.ui.base.BasePresenter;
import com.sdata.SensorShopBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesPresenter extends BasePresenter<ActivitiesView> {

    /**
     * savedUrl holds the last request's parameters as key=value pairs joined by &, while
     * savedTitle is only set from outside.
     */
    private String savedUrl="",savedTitle="";
    /**
     * Replaced with a fresh instance on every attachView, so data recorded for an earlier view is
     * discarded.
     */
    private SensorShopBean mSensorShopBean;

    public String getSavedTitle() {
        return savedTitle;
    }

    public void setSavedTitle(String savedTitle) {
        this.savedTitle = savedTitle;
    }

    public String getSavedUrl() {
        return savedUrl;
    }

    public SensorShopBean getSensorShopBean(){return mSensorShopBean;}

    public void loadData(final Map<String,String> param) {
        // A null map returns before savedUrl is touched, so the previous value stays.
        if(param==null)return;

        List<String> strlist=new ArrayList<>();
        Set set=param.entrySet();
        Iterator iter = set.iterator();
        while(iter.hasNext()){
            Map.Entry entry=(Map.Entry)iter.next();
            // Pairs follow the map's iteration order. Concatenation turns a null value into the
            // text null, e.g. page=null, and a non-String key or value throws on the cast.
            strlist.add((String)entry.getKey()+"="+(String)entry.getValue());
        }
        savedUrl=TextUtils.join("&",strlist);

        ProSub sub = new ProSub(new DefaultOnNextListener(new INetCallBack<Result<ShopV3>>(){
            @Override
            public void onQueryReceived(Result<ShopV3> t) {
                // The response may arrive after the view detached; returning here also skips the
                // analytics updates.
                if(mBaseView==null)return;
                if (t.getCode() == 0) {
                    String sub_title=null;
                    if(t.activity!=null)sub_title=t.activity.name;
                    // Filters are sent only when the page parameter is exactly "1", so later pages
                    // keep the filters already shown.
                    if("1".equals(param.get("page"))&&t.getData().filters!=null)mBaseView.onFilterLoaded(t.getData().filters);
                    mBaseView.setTitle(t.getData().title);
                    mBaseView.onPageLoaded(t.getData().shops,t.getActivity_img(),sub_title,t.isNext());
                    mSensorShopBean.setSource(t.getData().source_id,t.getData().source_name);
                    // Reads the category back from the view when the response lands, so the tag
                    // reflects the selection at that moment.
                    mSensorShopBean.setTagFilter(mBaseView.getCateId(),mBaseView.getCateName(),mBaseView.getStatisticsName());
                } else {
                    // A non-zero code uses the same error kind 2 as network failures and cancels,
                    // passing the server's message.
                    mBaseView.onLoadError(2,t.getMessage());
                }
            }

            @Override
            public void handleError(String msg) {
                if(mBaseView!=null)mBaseView.onLoadError(2,msg);
            }
        }), new HttpCancelListener() {
            @Override
            public void onCancel() {
                if(mBaseView!=null)mBaseView.onLoadError(2,"");
            }
        }, mBaseView.getRootActivity(),"1".equals(param.get("page")));
        App.instance.getDataManager().getShopApi().getShopListV3(sub,param);
    }
    @Override
    public void attachView(ActivitiesView baseView) {
        super.attachView(baseView);
        // Created after the base attach, so the bean exists before any response callback writes to
        // it.
        mSensorShopBean=new SensorShopBean();
    }
}
