// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which the registry does not serve.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A BaseQuickAdapter whose rows take their layout from the item's type (addItemType). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
    extends BaseQuickAdapter<T, K> {
  private static final int DEFAULT_VIEW_TYPE = -0xff;
  private static final int TYPE_NOT_FOUND = -404;

  private SparseIntArray layouts;

  public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
    super(data);
  }

  @Override
  protected int getDefItemViewType(int position) {
    Object item = mData.get(position);
    return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : DEFAULT_VIEW_TYPE;
  }

  protected void addItemType(int type, int layoutResId) {
    if (layouts == null) {
      layouts = new SparseIntArray();
    }
    layouts.put(type, layoutResId);
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, layouts.get(viewType, TYPE_NOT_FOUND));
  }

  /** Also drops the item's shown children, or the item from its parent's sub items. */
  @Override
  public void remove(int position) {
    T item = getItem(position);
    if (item == null) {
      return;
    }
    if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
      collapse(position + getHeaderLayoutCount(), false, true);
    } else {
      int parentPosition = getParentPosition(item);
      if (parentPosition >= 0 && parentPosition != position) {
        List subItems = ((IExpandable) mData.get(parentPosition)).getSubItems();
        if (subItems != null) {
          subItems.remove(item);
        }
      }
    }
    super.remove(position);
  }
}
