// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which the registry does not serve.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags made by a TagAdapter. Tapping a tag toggles its selection, up to
 * max_select tags (a layout attribute; -1: no limit; with 1, tapping another tag moves the
 * selection). Selected tags are in the checked state, which their views see through
 * duplicateParentState.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
  private TagAdapter tagAdapter;
  private int selectedMax;
  /**
   * The selection is not saved with the view state here, unlike TagFlowLayout, which restores the
   * selected positions when the view is recreated.
   */
  private final Set<Integer> selectedViews = new HashSet<>();
  private OnSelectListener onSelectListener;
  private OnTagClickListener onTagClickListener;

  public interface OnSelectListener {
    void onSelected(Set<Integer> selectPosSet);
  }

  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }

  public TagFlowLayout(Context context) {
    this(context, null);
  }

  public TagFlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    selectedMax = intAttr(context, attrs, "max_select", -1);
  }

  public void setOnSelectListener(OnSelectListener listener) {
    onSelectListener = listener;
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    onTagClickListener = listener;
  }

  public void setAdapter(TagAdapter adapter) {
    tagAdapter = adapter;
    tagAdapter.setOnDataChangedListener(this);
    selectedViews.clear();
    changeAdapter();
  }

  public TagAdapter getAdapter() {
    return tagAdapter;
  }

  @SuppressWarnings("unchecked")
  private void changeAdapter() {
    removeAllViews();
    TagAdapter adapter = tagAdapter;
    HashSet<Integer> preChecked = adapter.getPreCheckedList();
    for (int i = 0; i < adapter.getCount(); i++) {
      View tagView = adapter.getView(this, i, adapter.getItem(i));
      TagView wrapper = new TagView(getContext());
      tagView.setDuplicateParentStateEnabled(true);
      if (tagView.getLayoutParams() != null) {
        wrapper.setLayoutParams(tagView.getLayoutParams());
      } else {
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = Math.round(5 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        wrapper.setLayoutParams(lp);
      }
      tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      wrapper.addView(tagView);
      addView(wrapper);
      if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
        setChildChecked(i, wrapper);
        selectedViews.add(i);
      }
      tagView.setClickable(false);
      int position = i;
      wrapper.setOnClickListener(v -> {
        doSelect(wrapper, position);
        if (onTagClickListener != null) {
          onTagClickListener.onTagClick(wrapper, position, this);
        }
      });
    }
  }

  public void setMaxSelectCount(int count) {
    if (count >= 0 && selectedViews.size() > count) {
      for (int position : selectedViews) {
        setChildUnChecked(position, (TagView) getChildAt(position));
      }
      selectedViews.clear();
    }
    selectedMax = count;
  }

  public Set<Integer> getSelectedList() {
    return new HashSet<>(selectedViews);
  }

  private void setChildChecked(int position, TagView view) {
    view.setChecked(true);
    tagAdapter.onSelected(position, view.getTagView());
  }

  private void setChildUnChecked(int position, TagView view) {
    view.setChecked(false);
    tagAdapter.unSelected(position, view.getTagView());
  }

  private void doSelect(TagView child, int position) {
    if (!child.isChecked()) {
      if (selectedMax == 1 && selectedViews.size() == 1) {
        int previous = selectedViews.iterator().next();
        setChildUnChecked(previous, (TagView) getChildAt(previous));
        selectedViews.clear();
      } else if (selectedMax > 0 && selectedViews.size() >= selectedMax) {
        return;
      }
      setChildChecked(position, child);
      selectedViews.add(position);
    } else {
      setChildUnChecked(position, child);
      selectedViews.remove(position);
    }
    if (onSelectListener != null) {
      onSelectListener.onSelected(new HashSet<>(selectedViews));
    }
  }

  @Override
  public void onChanged() {
    selectedViews.clear();
    changeAdapter();
  }

  /** The checkable frame around each tag view. */
  static class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECK_STATE = {android.R.attr.state_checked};
    private boolean checked;

    TagView(Context context) {
      super(context);
    }

    View getTagView() {
      return getChildAt(0);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
      int[] states = super.onCreateDrawableState(extraSpace + 1);
      if (checked) {
        mergeDrawableStates(states, CHECK_STATE);
      }
      return states;
    }

    @Override
    public void setChecked(boolean checked) {
      if (this.checked != checked) {
        this.checked = checked;
        refreshDrawableState();
      }
    }

    @Override
    public boolean isChecked() {
      return checked;
    }

    @Override
    public void toggle() {
      setChecked(!checked);
    }
  }
}
