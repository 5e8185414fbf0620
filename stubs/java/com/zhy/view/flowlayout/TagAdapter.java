// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which the registry does not serve.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes the tag views of a TagFlowLayout from a data list, and hears their selection. */
public abstract class TagAdapter<T> {
  private final List<T> tagDatas;
  private final HashSet<Integer> checkedPositions = new HashSet<>();
  private OnDataChangedListener onDataChangedListener;

  interface OnDataChangedListener {
    void onChanged();
  }

  public TagAdapter(List<T> datas) {
    tagDatas = datas == null ? new ArrayList<>() : datas;
  }

  public TagAdapter(T[] datas) {
    this(new ArrayList<>(Arrays.asList(datas)));
  }

  void setOnDataChangedListener(OnDataChangedListener listener) {
    onDataChangedListener = listener;
  }

  /** Positions shown selected when the views are next built. */
  public void setSelectedList(int... positions) {
    Set<Integer> set = new HashSet<>();
    for (int position : positions) {
      set.add(position);
    }
    setSelectedList(set);
  }

  public void setSelectedList(Set<Integer> set) {
    checkedPositions.clear();
    if (set != null) {
      checkedPositions.addAll(set);
    }
    notifyDataChanged();
  }

  HashSet<Integer> getPreCheckedList() {
    return checkedPositions;
  }

  public int getCount() {
    return tagDatas.size();
  }

  public void notifyDataChanged() {
    if (onDataChangedListener != null) {
      onDataChangedListener.onChanged();
    }
  }

  public T getItem(int position) {
    return tagDatas.get(position);
  }

  public abstract View getView(FlowLayout parent, int position, T t);

  public void onSelected(int position, View view) {
  }

  public void unSelected(int position, View view) {
  }

  /** Whether the item starts selected, besides the positions given to setSelectedList. */
  public boolean setSelected(int position, T t) {
    return false;
  }
}
