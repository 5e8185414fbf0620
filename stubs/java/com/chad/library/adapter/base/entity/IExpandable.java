// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which the registry does not serve.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items BaseQuickAdapter.expand/collapse insert after it or remove. */
public interface IExpandable<T> {
  boolean isExpanded();

  void setExpanded(boolean expanded);

  List<T> getSubItems();

  /** Depth of the item: 0 for top-level parents. */
  int getLevel();
}
