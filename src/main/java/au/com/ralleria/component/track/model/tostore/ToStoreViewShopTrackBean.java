package au.com.ralleria.component.track.model.tostore;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 外卖 -- 到店-- 商家详情入口入口来源
 */
public class ToStoreViewShopTrackBean extends BaseTrackBean {

    /**
     * 入口
         <table>
          <tr>
            <td>详情入口</td>
            <td>描述</td>
          </tr>
          <tr>
            <td>"tab_page"</td>
            <td>商家列表 tab</td>
          </tr>
          <tr>
            <td>"order_list_page"</td>
            <td>点餐列表页</td>
          </tr>
          <tr>
            <td>"order_detail_page"</td>
            <td>点餐详情页</td>
          </tr>
          <tr>
            <td>"comment_detail_page"</td>
            <td>点评详情页</td>
          </tr>
          <tr>
            <td>"web"</td>
            <td>h5 或小程序</td>
          </tr>
          <tr>
             <td>"shop_search"</td>
             <td>商家搜索</td>
           </tr>
        </table>
     */
    @Expose
    public String shop_detail_source;
    /**
     * 商家有无代金券
     */
    @Expose
    public boolean has_voucher;
    /**
     * 商家有无套餐
     */
    @Expose
    public boolean has_combo;

    /**
     * 锁定商家 id，shopId
     */
    @Expose
    public String shop_id;
    /**
     * 锁定商家名字，shopName
     */
    @Expose
    public String shop_name;
    /**
     * 锁定商家类型，string 类型，商家类型
     */
    @Expose
    public String shop_type;

    /**
     * 入口
     */
    @Target({ElementType.TYPE_USE})
    public @interface ShopDetailSource {
        //商家列表 tab
        String TAB_PAGE = "tab_page";
        //商家搜索页面
        String SHOP_SEARCH = "shop_search";
        //点餐列表页
        String ORDER_LIST_PAGE = "order_list_page";
        //点餐详情页
        String ORDER_PAGE = "order_detail_page";
        //点评详情页
        String COMMENT_PAGE = "comment_detail_page";
        //h5 或小程序
        String WEB = "web";
    }

    /**
     * The two booleans come last, after the strings, while the fields are declared in a different
     * order; check argument positions when adding parameters.
     */
    public ToStoreViewShopTrackBean(String shop_detail_source,
                                    String shop_id, String shop_name,
                                    String shop_type,boolean has_voucher,
                                    boolean has_combo){
        // shop_detail_source should be one of the ShopDetailSource values, but any String is
        // accepted and stored.
        this.shop_detail_source = shop_detail_source;
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.shop_type = shop_type;
        this.has_voucher = has_voucher;
        this.has_combo = has_combo;
    }

    @Override
    public SensorTrackEvent getSensorTrackEvent() {
        // Reports the shop view event; has_voucher and has_combo are always sent as true or false,
        // since primitives cannot be unset.
        return SensorTrackEvent.ToStoreViewShop;
    }
}
