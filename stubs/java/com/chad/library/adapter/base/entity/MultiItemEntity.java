// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which the registry does not serve.
package com.chad.library.adapter.base.entity;

/** An item that tells BaseMultiItemQuickAdapter which layout type it is shown with. */
public interface MultiItemEntity {
  int getItemType();
}
