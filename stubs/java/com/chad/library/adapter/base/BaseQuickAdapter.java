// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which the registry does not serve.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a data list and one item layout: subclasses fill a row in
 * convert(helper, item). Adds a header and a footer row, an empty view, load-more at the end,
 * up-fetch at the start, item and child click listeners and expand/collapse of IExpandable items.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public static final int HEADER_VIEW = 0x00000111;
  public static final int LOADING_VIEW = 0x00000222;
  public static final int FOOTER_VIEW = 0x00000333;
  public static final int EMPTY_VIEW = 0x00000555;

  private static final int LOAD_DEFAULT = 1;
  private static final int LOAD_LOADING = 2;
  private static final int LOAD_FAIL = 3;
  private static final int LOAD_END = 4;

  protected Context mContext;
  protected int mLayoutResId;
  protected LayoutInflater mLayoutInflater;
  protected List<T> mData;

  private RecyclerView mRecyclerView;
  private LinearLayout mHeaderLayout;
  private LinearLayout mFooterLayout;
  private FrameLayout mEmptyLayout;
  private int pendingEmptyLayoutId;
  private boolean useEmpty = true;
  private boolean headerAndEmpty;
  private boolean footerAndEmpty;

  private RequestLoadMoreListener loadMoreListener;
  private boolean loadMoreEnable;
  private boolean nextLoadEnable;
  private boolean loadMoreEndGone;
  private boolean loading;
  private int loadMoreStatus = LOAD_DEFAULT;
  private int preLoadNumber = 1;

  private UpFetchListener upFetchListener;
  private boolean upFetchEnable;
  private boolean upFetching;
  private int startUpFetchPosition = 1;

  private OnItemClickListener onItemClickListener;
  private OnItemLongClickListener onItemLongClickListener;
  private OnItemChildClickListener onItemChildClickListener;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  public interface UpFetchListener {
    void onUpFetch();
  }

  public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    if (layoutResId != 0) {
      mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(@Nullable List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  protected abstract void convert(K helper, T item);

  // ---- data ----

  @NonNull
  public List<T> getData() {
    return mData;
  }

  @Nullable
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  public void setNewData(@Nullable List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    if (loadMoreListener != null) {
      nextLoadEnable = true;
      loadMoreEnable = true;
      loading = false;
      loadMoreStatus = LOAD_DEFAULT;
    }
    notifyDataSetChanged();
  }

  public void addData(@NonNull T data) {
    mData.add(data);
    notifyItemInserted(mData.size() + getHeaderLayoutCount());
    dataSizeChanged(1);
  }

  public void addData(int position, @NonNull T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
    dataSizeChanged(1);
  }

  public void addData(@NonNull Collection<? extends T> newData) {
    mData.addAll(newData);
    notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    dataSizeChanged(newData.size());
  }

  public void addData(int position, @NonNull Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    dataSizeChanged(newData.size());
  }

  public void setData(int index, @NonNull T data) {
    mData.set(index, data);
    notifyItemChanged(index + getHeaderLayoutCount());
  }

  public void remove(int position) {
    mData.remove(position);
    int internalPosition = position + getHeaderLayoutCount();
    notifyItemRemoved(internalPosition);
    dataSizeChanged(0);
    notifyItemRangeChanged(internalPosition, mData.size() - position);
  }

  /** The list went from empty to filled or back: rebind all so the empty view comes or goes. */
  private void dataSizeChanged(int size) {
    if (mData.size() == size) {
      notifyDataSetChanged();
    }
  }

  // ---- counts and types ----

  @Override
  public int getItemCount() {
    if (getEmptyViewCount() == 1) {
      int count = 1;
      if (headerAndEmpty && getHeaderLayoutCount() != 0) {
        count++;
      }
      if (footerAndEmpty && getFooterLayoutCount() != 0) {
        count++;
      }
      return count;
    }
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (getEmptyViewCount() == 1) {
      boolean header = headerAndEmpty && getHeaderLayoutCount() != 0;
      if (position == 0) {
        return header ? HEADER_VIEW : EMPTY_VIEW;
      } else if (position == 1) {
        return header ? EMPTY_VIEW : FOOTER_VIEW;
      } else if (position == 2) {
        return FOOTER_VIEW;
      }
      return EMPTY_VIEW;
    }
    int headerCount = getHeaderLayoutCount();
    if (position < headerCount) {
      return HEADER_VIEW;
    }
    int adjPosition = position - headerCount;
    if (adjPosition < mData.size()) {
      return getDefItemViewType(adjPosition);
    }
    return adjPosition - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
  }

  protected int getDefItemViewType(int position) {
    return super.getItemViewType(position);
  }

  private boolean isFixedViewType(int type) {
    return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
  }

  // ---- holders ----

  @NonNull
  @Override
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    K holder;
    switch (viewType) {
      case LOADING_VIEW:
        holder = createBaseViewHolder(createLoadMoreView(parent));
        break;
      case HEADER_VIEW:
        holder = createBaseViewHolder(detach(mHeaderLayout));
        break;
      case EMPTY_VIEW:
        holder = createBaseViewHolder(detach(mEmptyLayout));
        break;
      case FOOTER_VIEW:
        holder = createBaseViewHolder(detach(mFooterLayout));
        break;
      default:
        holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
    }
    holder.setAdapter(this);
    return holder;
  }

  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, mLayoutResId);
  }

  protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
    return createBaseViewHolder(getItemView(layoutResId, parent));
  }

  protected View getItemView(int layoutResId, ViewGroup parent) {
    return mLayoutInflater.inflate(layoutResId, parent, false);
  }

  /** The holder type K that the subclass names (found once), or BaseViewHolder. */
  private Class<?> holderClass;

  /** Builds the holder type K named by the subclass, or a plain BaseViewHolder. */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    if (holderClass == null) {
      holderClass = findHolderClass();
    }
    if (holderClass != BaseViewHolder.class) {
      try {
        Constructor<?> constructor;
        if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
          constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
          constructor.setAccessible(true);
          return (K) constructor.newInstance(this, view);
        }
        constructor = holderClass.getDeclaredConstructor(View.class);
        constructor.setAccessible(true);
        return (K) constructor.newInstance(view);
      } catch (ReflectiveOperationException | IllegalArgumentException e) {
        // A holder type K that cannot be built throws here, while the library falls back to a
        // plain BaseViewHolder.
        throw new IllegalStateException("cannot create " + holderClass.getName(), e);
      }
    }
    return (K) new BaseViewHolder(view);
  }

  private Class<?> findHolderClass() {
    for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
          Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
          if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
            return (Class<?>) raw;
          }
        }
      }
    }
    return BaseViewHolder.class;
  }

  private static View detach(View view) {
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    return view;
  }

  private void bindViewClickListener(BaseViewHolder holder) {
    View view = holder.itemView;
    if (onItemClickListener != null) {
      view.setOnClickListener(v -> {
        int position = holder.getLayoutPosition();
        if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
          onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        }
      });
    }
    if (onItemLongClickListener != null) {
      view.setOnLongClickListener(v -> {
        int position = holder.getLayoutPosition();
        return position != RecyclerView.NO_POSITION && onItemLongClickListener != null
            && onItemLongClickListener.onItemLongClick(this, v, position - getHeaderLayoutCount());
      });
    }
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    autoUpFetch(position);
    autoLoadMore(position);
    switch (holder.getItemViewType()) {
      case LOADING_VIEW:
        bindLoadMoreView(holder.itemView);
        break;
      case HEADER_VIEW:
      case EMPTY_VIEW:
      case FOOTER_VIEW:
        break;
      default:
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull K holder) {
    super.onViewAttachedToWindow(holder);
    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
    if (isFixedViewType(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
    }
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // The library sets its RecyclerView only in bindToRecyclerView or
    // setOnLoadMoreListener(listener, recyclerView), so there, after a plain setAdapter,
    // setEmptyView(int) throws and getViewByPosition has no view to search; this stub records the
    // RecyclerView on attach, so both work after setAdapter.
    setRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      // Header, footer, empty and load-more rows take the whole width; the other rows keep the
      // span the manager's own lookup gives them.
      GridLayoutManager grid = (GridLayoutManager) manager;
      GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // The library instead gives those rows a span of 1 unless the adapter's own
          // setSpanSizeLookup was set, and it never asks the manager's earlier lookup; here that
          // lookup is asked with adapter positions, which count the header row.
          return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : itemLookup.getSpanSize(position);
        }
      });
    }
  }

  // ---- recycler view ----

  public void bindToRecyclerView(RecyclerView recyclerView) {
    setRecyclerView(recyclerView);
    recyclerView.setAdapter(this);
  }

  private void setRecyclerView(RecyclerView recyclerView) {
    mRecyclerView = recyclerView;
    if (mContext == null) {
      mContext = recyclerView.getContext();
      mLayoutInflater = LayoutInflater.from(mContext);
    }
    if (pendingEmptyLayoutId != 0) {
      int layoutResId = pendingEmptyLayoutId;
      pendingEmptyLayoutId = 0;
      setEmptyView(layoutResId, recyclerView);
    }
  }

  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  /** The view with viewId in the row at the given layout position, when that row is laid out. */
  @Nullable
  public View getViewByPosition(int position, int viewId) {
    if (mRecyclerView == null) {
      return null;
    }
    BaseViewHolder holder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
    return holder == null ? null : holder.getView(viewId);
  }

  // ---- listeners ----

  public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public final OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    onItemLongClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    onItemChildClickListener = listener;
  }

  @Nullable
  public final OnItemChildClickListener getOnItemChildClickListener() {
    return onItemChildClickListener;
  }

  // ---- header, footer, empty view ----

  public int addHeaderView(View header) {
    if (mHeaderLayout == null) {
      mHeaderLayout = newRowLayout(header.getContext());
    }
    mHeaderLayout.addView(header);
    if (mHeaderLayout.getChildCount() == 1) {
      rowChanged(true, 0);
    }
    return mHeaderLayout.getChildCount() - 1;
  }

  public void removeHeaderView(View header) {
    if (getHeaderLayoutCount() == 0) {
      return;
    }
    mHeaderLayout.removeView(header);
    if (mHeaderLayout.getChildCount() == 0) {
      rowChanged(false, 0);
    }
  }

  public void removeAllHeaderView() {
    if (getHeaderLayoutCount() == 0) {
      return;
    }
    mHeaderLayout.removeAllViews();
    rowChanged(false, 0);
  }

  public int getHeaderLayoutCount() {
    return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int addFooterView(View footer) {
    if (mFooterLayout == null) {
      mFooterLayout = newRowLayout(footer.getContext());
    }
    mFooterLayout.addView(footer);
    if (mFooterLayout.getChildCount() == 1) {
      rowChanged(true, getFooterViewPosition());
    }
    return mFooterLayout.getChildCount() - 1;
  }

  public int getFooterLayoutCount() {
    return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int getFooterViewPosition() {
    return getHeaderLayoutCount() + mData.size();
  }

  /** A header or footer row came or went; while the empty view shows, rebind everything. */
  private void rowChanged(boolean inserted, int position) {
    if (getEmptyViewCount() == 1) {
      notifyDataSetChanged();
    } else if (inserted) {
      notifyItemInserted(position);
    } else {
      notifyItemRemoved(position);
    }
  }

  private static LinearLayout newRowLayout(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  public void setEmptyView(int layoutResId) {
    // The library throws in this case, asking for a bound RecyclerView, instead of keeping the id
    // for later.
    if (mRecyclerView == null) {
      // Inflated once the adapter knows its RecyclerView (bindToRecyclerView or setAdapter).
      pendingEmptyLayoutId = layoutResId;
      return;
    }
    setEmptyView(layoutResId, mRecyclerView);
  }

  public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
    setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
  }

  public void setEmptyView(View emptyView) {
    pendingEmptyLayoutId = 0;
    boolean insert = false;
    if (mEmptyLayout == null) {
      mEmptyLayout = new FrameLayout(emptyView.getContext());
      insert = true;
    }
    // A shown empty row keeps its own params: they hold its view holder.
    RecyclerView.LayoutParams params = mEmptyLayout.getLayoutParams() instanceof RecyclerView.LayoutParams
        ? (RecyclerView.LayoutParams) mEmptyLayout.getLayoutParams()
        : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
    params.width = emptyParams != null ? emptyParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = emptyParams != null ? emptyParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
    mEmptyLayout.setLayoutParams(params);
    mEmptyLayout.removeAllViews();
    mEmptyLayout.addView(detach(emptyView));
    useEmpty = true;
    if (insert && getEmptyViewCount() == 1) {
      notifyDataSetChanged();
    }
  }

  public View getEmptyView() {
    return mEmptyLayout;
  }

  public void isUseEmpty(boolean isUseEmpty) {
    useEmpty = isUseEmpty;
  }

  public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    headerAndEmpty = isHeadAndEmpty;
    footerAndEmpty = isFootAndEmpty;
  }

  public int getEmptyViewCount() {
    if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !useEmpty) {
      return 0;
    }
    return mData.size() == 0 ? 1 : 0;
  }

  // ---- load more ----

  public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
    openLoadMore(listener);
  }

  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    openLoadMore(listener);
    if (mRecyclerView == null) {
      setRecyclerView(recyclerView);
    }
  }

  private void openLoadMore(RequestLoadMoreListener listener) {
    loadMoreListener = listener;
    nextLoadEnable = true;
    loadMoreEnable = true;
    loading = false;
  }

  public int getLoadMoreViewCount() {
    if (loadMoreListener == null || !loadMoreEnable) {
      return 0;
    }
    if (!nextLoadEnable && loadMoreEndGone) {
      return 0;
    }
    return mData.size() == 0 ? 0 : 1;
  }

  private int getLoadMoreViewPosition() {
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  public boolean isLoading() {
    return loading;
  }

  public void setEnableLoadMore(boolean enable) {
    int oldCount = getLoadMoreViewCount();
    loadMoreEnable = enable;
    int newCount = getLoadMoreViewCount();
    if (oldCount == 1 && newCount == 0) {
      notifyItemRemoved(getLoadMoreViewPosition());
    } else if (oldCount == 0 && newCount == 1) {
      loadMoreStatus = LOAD_DEFAULT;
      notifyItemInserted(getLoadMoreViewPosition());
    }
  }

  public void setPreLoadNumber(int preLoadNumber) {
    if (preLoadNumber > 1) {
      this.preLoadNumber = preLoadNumber;
    }
  }

  public void loadMoreComplete() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    loading = false;
    nextLoadEnable = true;
    loadMoreStatus = LOAD_DEFAULT;
    notifyItemChanged(getLoadMoreViewPosition());
  }

  public void loadMoreEnd() {
    loadMoreEnd(false);
  }

  /** No more pages: the load-more row shows its end state, or goes away when gone is true. */
  public void loadMoreEnd(boolean gone) {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    loading = false;
    nextLoadEnable = false;
    loadMoreEndGone = gone;
    if (gone) {
      notifyItemRemoved(getLoadMoreViewPosition());
    } else {
      loadMoreStatus = LOAD_END;
      notifyItemChanged(getLoadMoreViewPosition());
    }
  }

  /** The page failed: the load-more row shows a retry button that asks again when tapped. */
  public void loadMoreFail() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    loading = false;
    loadMoreStatus = LOAD_FAIL;
    notifyItemChanged(getLoadMoreViewPosition());
  }

  /** Turns load-more off until the list is scrolled, when the rows do not fill the page. */
  public void disableLoadMoreIfNotFullPage() {
    // The library throws when no RecyclerView is bound; here the call returns without turning
    // load-more off.
    if (mRecyclerView == null) {
      return;
    }
    setEnableLoadMore(false);
    RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
    // For a StaggeredGridLayoutManager load-more stays off here, while the library also checks
    // staggered grids for a full page and turns it back on.
    if (!(manager instanceof LinearLayoutManager)) {
      return;
    }
    LinearLayoutManager linear = (LinearLayoutManager) manager;
    mRecyclerView.postDelayed(() -> {
      boolean fullPage = linear.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
          || linear.findFirstCompletelyVisibleItemPosition() != 0;
      if (fullPage) {
        setEnableLoadMore(true);
      }
    }, 50);
  }

  private void autoLoadMore(int position) {
    if (getLoadMoreViewCount() == 0 || position < getItemCount() - preLoadNumber
        || loadMoreStatus != LOAD_DEFAULT) {
      return;
    }
    loadMoreStatus = LOAD_LOADING;
    if (!loading) {
      loading = true;
      if (mRecyclerView != null) {
        mRecyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
      } else {
        loadMoreListener.onLoadMoreRequested();
      }
    }
  }

  private View createLoadMoreView(ViewGroup parent) {
    Context context = parent.getContext();
    int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
    FrameLayout layout = new FrameLayout(context);
    layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    ProgressBar progress = new ProgressBar(context);
    layout.addView(progress, new FrameLayout.LayoutParams(size * 3 / 4, size * 3 / 4, Gravity.CENTER));
    ImageView retry = new ImageView(context);
    retry.setImageResource(android.R.drawable.ic_popup_sync);
    layout.addView(retry, new FrameLayout.LayoutParams(size * 3 / 4, size * 3 / 4, Gravity.CENTER));
    layout.setOnClickListener(v -> {
      if (loadMoreStatus == LOAD_FAIL) {
        loadMoreStatus = LOAD_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
      }
    });
    return layout;
  }

  private void bindLoadMoreView(View view) {
    ViewGroup layout = (ViewGroup) view;
    // The load-more row is built in code and cannot be swapped for a custom view: it shows only a
    // spinner while loading and a sync icon on failure, with no text, and after loadMoreEnd(false)
    // it stays as an empty row, where the library's default view shows an end message.
    layout.getChildAt(0).setVisibility(loadMoreStatus == LOAD_LOADING ? View.VISIBLE : View.GONE);
    layout.getChildAt(1).setVisibility(loadMoreStatus == LOAD_FAIL ? View.VISIBLE : View.GONE);
  }

  // ---- up fetch ----

  public void setUpFetchEnable(boolean upFetch) {
    upFetchEnable = upFetch;
  }

  public void setUpFetching(boolean upFetching) {
    this.upFetching = upFetching;
  }

  public void setStartUpFetchPosition(int startUpFetchPosition) {
    this.startUpFetchPosition = startUpFetchPosition;
  }

  public void setUpFetchListener(UpFetchListener listener) {
    upFetchListener = listener;
  }

  private void autoUpFetch(int position) {
    if (upFetchEnable && !upFetching && position <= startUpFetchPosition && upFetchListener != null) {
      upFetchListener.onUpFetch();
    }
  }

  // ---- expand / collapse ----

  private IExpandable getExpandableItem(int position) {
    T item = getItem(position);
    return item instanceof IExpandable ? (IExpandable) item : null;
  }

  private static boolean hasSubItems(IExpandable item) {
    List list = item.getSubItems();
    return list != null && list.size() > 0;
  }

  /** Inserts the sub items of the item at adapter position, with those of expanded sub items. */
  @SuppressWarnings("unchecked")
  public int expand(int position, boolean animate, boolean shouldNotify) {
    position -= getHeaderLayoutCount();
    IExpandable expandable = getExpandableItem(position);
    if (expandable == null) {
      return 0;
    }
    int count = 0;
    if (!hasSubItems(expandable)) {
      expandable.setExpanded(true);
    } else if (!expandable.isExpanded()) {
      List subItems = expandable.getSubItems();
      mData.addAll(position + 1, subItems);
      count = subItems.size() + expandSubItems(position + 1, subItems);
      expandable.setExpanded(true);
    }
    if (shouldNotify) {
      int parentPosition = position + getHeaderLayoutCount();
      if (animate) {
        notifyItemChanged(parentPosition);
        notifyItemRangeInserted(parentPosition + 1, count);
      } else {
        notifyDataSetChanged();
      }
    }
    return count;
  }

  public int expand(int position) {
    return expand(position, true, true);
  }

  /** Adds, after the given list placed at data position start, the children of its expanded items. */
  @SuppressWarnings("unchecked")
  private int expandSubItems(int start, List list) {
    int count = 0;
    for (int i = list.size() - 1; i >= 0; i--) {
      Object item = list.get(i);
      if (item instanceof IExpandable && ((IExpandable) item).isExpanded() && hasSubItems((IExpandable) item)) {
        List subItems = ((IExpandable) item).getSubItems();
        mData.addAll(start + i + 1, subItems);
        count += subItems.size() + expandSubItems(start + i + 1, subItems);
      }
    }
    return count;
  }

  /** Expands the item at adapter position and every expandable item below it. */
  public int expandAll(int position, boolean animate, boolean notify) {
    position -= getHeaderLayoutCount();
    T item = getItem(position);
    if (!(item instanceof IExpandable)) {
      return 0;
    }
    int count = expand(position + getHeaderLayoutCount(), false, false);
    for (int i = position + count; i > position; i--) {
      count += expandAll(i + getHeaderLayoutCount(), false, false);
    }
    if (notify) {
      if (animate) {
        notifyItemRangeInserted(position + getHeaderLayoutCount() + 1, count);
      } else {
        notifyDataSetChanged();
      }
    }
    return count;
  }

  public void expandAll() {
    for (int i = mData.size() - 1; i >= 0; i--) {
      expandAll(i + getHeaderLayoutCount(), false, false);
    }
    notifyDataSetChanged();
  }

  /** Removes the shown descendants of the item at adapter position and marks it collapsed. */
  public int collapse(int position, boolean animate, boolean notify) {
    position -= getHeaderLayoutCount();
    IExpandable expandable = getExpandableItem(position);
    if (expandable == null) {
      return 0;
    }
    int count = collapseSubItems(position);
    expandable.setExpanded(false);
    if (notify) {
      int parentPosition = position + getHeaderLayoutCount();
      if (animate) {
        notifyItemChanged(parentPosition);
        notifyItemRangeRemoved(parentPosition + 1, count);
      } else {
        notifyDataSetChanged();
      }
    }
    return count;
  }

  public int collapse(int position) {
    return collapse(position, true, true);
  }

  private int collapseSubItems(int position) {
    IExpandable expandable = getExpandableItem(position);
    if (expandable == null || !expandable.isExpanded() || !hasSubItems(expandable)) {
      return 0;
    }
    List subItems = expandable.getSubItems();
    int count = 0;
    for (int i = subItems.size() - 1; i >= 0; i--) {
      int subPosition = indexAfter(position, subItems.get(i));
      if (subPosition < 0) {
        continue;
      }
      count += collapseSubItems(subPosition);
      mData.remove(subPosition);
      count++;
    }
    return count;
  }

  private int indexAfter(int position, Object item) {
    for (int i = position + 1; i < mData.size(); i++) {
      if (mData.get(i) == item) {
        return i;
      }
    }
    return -1;
  }

  /** Data position of the nearest expandable item above the given one with a lower level. */
  public int getParentPosition(@NonNull T item) {
    int position = mData.indexOf(item);
    if (position == -1) {
      return -1;
    }
    int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
    if (level == 0) {
      return position;
    } else if (level == -1) {
      return -1;
    }
    for (int i = position; i >= 0; i--) {
      T candidate = mData.get(i);
      if (candidate instanceof IExpandable) {
        int candidateLevel = ((IExpandable) candidate).getLevel();
        if (candidateLevel >= 0 && candidateLevel < level) {
          return i;
        }
      }
    }
    return -1;
  }
}
