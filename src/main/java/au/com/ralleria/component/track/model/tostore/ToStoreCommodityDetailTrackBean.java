package au.com.ralleria.component.track.model.tostore;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 外卖 -- 到店-- 商品详情入口入口来源
 */
public class ToStoreCommodityDetailTrackBean extends BaseTrackBean {

    /**
     * 入口
         <table>
          <tr>
            <td>详情入口</td>
            <td>描述</td>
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
            <td>"shop_menu_page"</td>
            <td>商家详情页</td>
          </tr>
          <tr>
            <td>"web"</td>
            <td>h5 或小程序</td>
          </tr>
        </table>
     */
    @Expose
    public String commodity_detail_source;
    /**
     * 锁定商品编码 String 类型 商品 ID
     */
    @Expose
    public String commodity_id;
    /**
     * 商品名称，string 类型，商品名称
     */
    @Expose
    public String commodity_name;
    /**
     * 商品类型,
         <table>
          <tr>
            <td width="150">商品类型</td>
            <td>描述</td>
          </tr>
          <tr>
            <td>"combo"</td>
            <td>套餐</td>
          </tr>
          <tr>
            <td>"voucher"</td>
            <td>代金券</td>
          </tr>
        </table>
     */
    @Expose
    public String commodity_type;
    /**
     * 原价，float 类型，商品价格
     */
    @Expose
    public float original_price;
    /**
     * 折扣价，float 类型，折扣价
     */
    @Expose
    public float discount_price;
    /**
     * 折扣金额，float 类型，【原价 - 折扣价】
     */
    @Expose
    public float discount_value;
    /**
     * 货币单位，string
     */
    @Expose
    public String monetary_unit;
    /**
     * 锁定商家 id
     */
    @Expose
    public String shop_id;
    /**
     * 锁定商家名字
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
    public @interface CommodityDetailSource {
        //点餐列表页
        String ORDER_LIST_PAGE = "order_list_page";
        //点餐详情页
        String ORDER_PAGE = "order_detail_page";
        //商家详情页
        String SHOP_MENU_PAGE = "shop_menu_page";
        //h5 或小程序
        String WEB = "web";
    }

    /**
     * 商品类型
     */
    @Target({ElementType.TYPE_USE})
    public @interface CommodityType {
        // Values for commodity_type; the field is a plain String and is not limited to these.
        String COMBO = "combo";
        String VOUCHER = "voucher";
    }

    /**
     * Nothing is derived here: discount_value is taken as given rather than computed. For example,
     * original 20.0 and discount 15.0 should be passed as 5.0, but no check makes sure of it.
     */
    public ToStoreCommodityDetailTrackBean(String commodity_detail_source, String commodity_id, String commodity_name,
                                           String commodity_type,float original_price, float discount_price,
                                           float discount_value, String monetary_unit, String shop_id,
                                           String shop_name, String shop_type ){
        this.commodity_detail_source = commodity_detail_source;
        this.commodity_id = commodity_id;
        this.commodity_name = commodity_name;
        this.commodity_type = commodity_type;
        this.original_price = original_price;
        this.discount_price = discount_price;
        this.discount_value = discount_value;
        // The money fields are floats with a separate unit string; the unit is not checked against
        // the prices.
        this. monetary_unit = monetary_unit;
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.shop_type = shop_type;

    }
    @Override
    public SensorTrackEvent getSensorTrackEvent() {
        // Reports the commodity detail event. Its source values differ from the buy bean's: WEB
        // here, but shop and commodity detail pages there.
        return SensorTrackEvent.ToStoreCommodityDetail;
    }
}
