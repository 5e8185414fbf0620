/*
 * Describes one row of a goods detail layout and, through AbstractExpandableItem and
 * MultiItemEntity, gives an expandable multi-type list adapter the row's view type and depth. The
 * view type is decided from text_style first and type second, and the depth from text_style alone.
 * data holds child rows of this same class, and right_ext carries a type, display text and url for
 * the right-hand side.
 */
package com.ralleria.toshop.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ToShopGoodsDetailTemplateBean extends AbstractExpandableItem<ToShopGoodsDetailTemplateBean> implements BaseEntry, MultiItemEntity {
  /**
   * View-type ids returned by getItemType; the numbers also order the levels returned by getLevel.
   */
  public final static int MODULE_TITLE = 0;
  public final static int CONTENT_TITLE = 1;
  public final static int GOODS_CONTENT = 2;
  public final static int UNFOLD_ITEM = 3;
  private String left;
  private String right;
  private String text_style;
  private String title;
  private String template_type;
  private String type;
  private List<ToShopGoodsDetailTemplateBean> data;
  private RightExt right_ext;

  public List<ToShopGoodsDetailTemplateBean> getData() {
    return data;
  }

  /**
   * TextUtils.equals accepts null, so rows with missing fields never throw here. text_style
   * "title" gives MODULE_TITLE even when type is "unfold", because text_style is checked first. A
   * row with any other text_style and type "unfold" gives UNFOLD_ITEM. Everything else, including
   * a row whose fields are all null, gives GOODS_CONTENT.
   */
  @Override
  public int getItemType() {
    if (TextUtils.equals("title", getText_style())) {
      return MODULE_TITLE;
    } else if (TextUtils.equals("content_title", getText_style())) {
      return CONTENT_TITLE;
    } else if (TextUtils.equals("unfold", getType())) {
      return UNFOLD_ITEM;
    } else return GOODS_CONTENT;
  }

  public String getLeft() {
    return left;
  }

  /**
   * Follows the first two branches of getItemType: "title" is level 0 and "content_title" is level
   * 1. Unfold rows and content rows both fall to level 2.
   */
  @Override
  public int getLevel() {
    if (TextUtils.equals("title", getText_style())) {
      return 0;
    } else if (TextUtils.equals("content_title", getText_style())) {
      return 1;
    }
    return 2;
  }

  public String getRight() {
    return right;
  }

  public RightExt getRight_ext() {
    return right_ext;
  }

  public String getTemplate_type() {
    return template_type;
  }

  public String getText_style() {
    return text_style;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public void setData(List<ToShopGoodsDetailTemplateBean> data) {
    this.data = data;
  }

  public void setLeft(String left) {
    this.left = left;
  }

  public void setRight(String right) {
    this.right = right;
  }

  public void setRight_ext(RightExt right_ext) {
    this.right_ext = right_ext;
  }

  public void setTemplate_type(String template_type) {
    this.template_type = template_type;
  }

  public void setText_style(String text_style) {
    this.text_style = text_style;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }

  public static class RightExt implements Serializable {
    private String type;
    private String show_text;
    private String url;

    public String getShow_text() {
      return show_text;
    }

    public String getType() {
      return type;
    }

    public String getUrl() {
      return url;
    }

    public void setShow_text(String show_text) {
      this.show_text = show_text;
    }

    public void setType(String type) {
      this.type = type;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
