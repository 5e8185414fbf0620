package au.com.ralleria.component.track.model.search;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 *
 * 外卖 -- 搜索 -- 智能框结果页点击
 */
public class SearchSmartboxResultClickTrackBean extends BaseTrackBean {
    //锁定关键词
    /*
     string 类型
     搜索关键词
     */
    @Expose
    public String key_word;
    //锁定搜索关键词分类
    /*
      搜索关键词分类
      <table>
      <tr>
        <td width="150">搜索关键词分类</td>
        <td>描述</td>
      </tr>
      <tr>
        <td>"jump_search"</td>
        <td>跳转至搜索结果页</td>
      </tr>
      <tr>
        <td>"jump_shop"</td>
        <td>跳转至店铺详情页</td>
      </tr>
      </table>
     */
    @Expose
    public String key_word_classify;
    //锁定结果位置（先分商家，再分菜品）
  /*
    int 类型
    曝光位置，从商家开始，从 0开始
   */
    @Expose
    public int position_number;
    //锁定结果商户id
  /*
    string 类型
    商家在点餐的唯一标识
   */
    @Expose
    public String shop_id;
    //锁定推荐结果
  /*
    string 类型
    智能框调用返回的推荐结果
   */
    @Expose
    public String recommend_result;
    //锁定结果商户类型
  /*
    string 类型
    商家类型,
         <table>
             <tr>
               <td width="100">商家类型</td>
               <td>描述</td>
             </tr>
             <tr>
               <td>"record"</td>
               <td>历史搜索记录</td>
             </tr>
             <tr>
               <td>"category"</td>
               <td>行业词</td>
             </tr>
             <tr>
               <td>"food"</td>
               <td>菜品</td>
             </tr>
             <tr>
               <td>"shop"</td>
               <td>商户</td>
             </tr>
         </table>
   */
    @Expose
    public String shop_type;
    //锁定筛选条件
  /*
    string 类型
    主要是指历史搜索记录（含行业词，菜品，商户）排除其余查询带入的query（Tips：直接搜索），如“酒店-自选奖励券”
   */
    @Expose
    public String search_source_query;
    //锁定搜索源头
    /*
    搜索源头,
      <table>
      <tr>
        <td>搜索源头</td>
        <td>描述</td>
      </tr>
      <tr>
        <td>"search_by_auto"</td>
        <td>自动关联词（搜索词部分为录入词，其余为备选词）</td>
      </tr>
      <tr>
        <td>"search_by_hand"</td>
        <td>直接录入（Tips：包含终端点击,点击后直接出结果。删除重新录入（此次无自动关联词或无动作跳到结果页））</td>
      </tr>
      <tr>
        <td>"search_by_history"</td>
        <td>历史搜索（Tips：清空搜索记录）</td>
      </tr>
      <tr>
        <td>"search_by_recommend"</td>
        <td>搜索推荐</td>
      </tr>
      </table>
   */
    @Expose
    public String search_origin_type;

    /**
     * 搜索源头
     */
    @Target({ElementType.TYPE_USE})
    public @interface SearchType {
        // Values for search_origin_type; the bean stores a plain String, so these constants are
        // not enforced.
        String SEARCH_BY_AUTO = "search_by_auto";
        String SEARCH_BY_HAND = "search_by_hand";
        String SEARCH_BY_HISTORY = "search_by_history";
        String SEARCH_BY_RECOMMEND = "search_by_recommend";
    }

    /**
     * 搜索关键词分类,
     */
    @Target({ElementType.TYPE_USE})
    public @interface KeyWordClassify {
        //跳转至搜索结果页
        String SEARCH_CLASSIFY_SEARCH = "jump_search";
         //跳转至店铺详情页
        String SEARCH_CLASSIFY_SHOP = "jump_shop";
    }

    /**
     * Leaves every String field null and position_number at 0, for callers that fill the public
     * fields one by one.
     */
    public SearchSmartboxResultClickTrackBean(){

    }

    /**
     * All fields are copied as given; nothing is checked, so null strings and any int position
     * pass through unchanged.
     */
    public SearchSmartboxResultClickTrackBean(String key_word, String key_word_classify,
                                              int position_number, String shop_id,
                                              String recommend_result, String shop_type,
                                              String search_source_query, String search_origin_type){
        this.key_word = key_word;
        this.key_word_classify = key_word_classify;
        // Position counts from 0, with shops listed before dishes; the no-arg constructor leaves
        // it at 0, the same as the first slot.
        this.position_number = position_number;
        this.shop_id = shop_id;
        this.recommend_result = recommend_result;
        this.shop_type = shop_type;
        this.search_source_query = search_source_query;
        this.search_origin_type = search_origin_type;
    }

    @Override
    public SensorTrackEvent getSensorTrackEvent() {
        // Ties this bean to the click event; the exposure bean carries the same fields but reports
        // a different event.
        return SensorTrackEvent.SearchSmartboxResultClick;
    }
}
