package com.ralleria.customer.widget.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChildHelper;

/**
 * Draws the header of the section at the top of the list over the rows. This view is always its
 * own scroll listener, and it forwards each callback to an optional outside listener.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

	private PinnedHeaderAdapter pinnedAdapter;
	private AbsListView.OnScrollListener externalScrollListener;
	private View pinnedHeaderView;
	private float headerOffsetY;
	private int currentSection = 0;
	private final NestedScrollingChildHelper nestedScrollingHelper;

	public abstract static class ItemClickListener implements
			AdapterView.OnItemClickListener {
	}

	public PinnedHeaderListView(Context context) {
		super(context);
		// Must go through super, because the overridden setOnScrollListener only stores the
		// outside listener. Without this line onScroll would never run and no header would be
		// pinned.
		super.setOnScrollListener(this);
		nestedScrollingHelper = new NestedScrollingChildHelper(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
		nestedScrollingHelper = new NestedScrollingChildHelper(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
		nestedScrollingHelper = new NestedScrollingChildHelper(this);
	}

	private boolean pinHeaders = true;
	private int widthMeasureMode;
	private int measuredPosition = 0;

	/**
	 * Measures and layouts the header view if it requests a layout, using the
	 * list's measured width and width mode and the header's fixed height if
	 * it has one.
	 *
	 * @param header
	 *            The header view to measure and layout.
	 */
	private void layoutHeaderView(View header) {
		if (header.isLayoutRequested()) {
			int headerWidth = 0;
			int headerHeight = 0;
			int widthMode = widthMeasureMode;
			int heightMode = MeasureSpec.UNSPECIFIED;

			headerWidth = getMeasuredWidth();

			ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
			// MATCH_PARENT and WRAP_CONTENT are negative, so only a positive fixed height is
			// measured EXACTLY. Any other height is measured UNSPECIFIED.
			if (layoutParams != null && layoutParams.height > 0) {
				headerHeight = layoutParams.height;
				heightMode = MeasureSpec.EXACTLY;
			}

			int widthSpec = MeasureSpec.makeMeasureSpec(headerWidth, widthMode);
			int heightSpec = MeasureSpec
					.makeMeasureSpec(headerHeight, heightMode);
			header.measure(widthSpec, heightSpec);

			header.layout(0, 0, header.getMeasuredWidth(),
					header.getMeasuredHeight());
		}
	}

	/**
	 * Gets the header view of the given section from the adapter, passing
	 * recycleView for reuse. The header is measured again unless it is a
	 * recycled view of the section measured last.
	 *
	 * @param section
	 *            The section whose header is needed.
	 * @param recycleView
	 *            An existing View to be recycled, or null.
	 * @return The header view returned by the adapter.
	 */

	private View obtainHeaderView(int section, View recycleView) {
		// A recycled view of the section measured last keeps its size. A new section, or a freshly
		// created view, must be measured again.
		boolean needToMeasure = section != measuredPosition || recycleView == null;
		View headerView = pinnedAdapter.getHeaderView(section, recycleView,
				this);
		if (needToMeasure) {
			layoutHeaderView(headerView);
			measuredPosition = section;
		}
		return headerView;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (pinnedAdapter == null || !pinHeaders || pinnedHeaderView == null) {
			return;
		}

		final int saveCount = canvas.save();
		// headerOffsetY is set in onScroll. It moves the header up while the next section header
		// pushes it off the top.
		canvas.translate(0, headerOffsetY);
		// Limits drawing to the header's own height, so the header never paints over the rows
		// below it.
		canvas.clipRect(0, 0, getWidth(), pinnedHeaderView.getMeasuredHeight()); // needed

		pinnedHeaderView.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY,
			boolean consumed) {
		return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY,
				consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return nestedScrollingHelper.dispatchNestedPreFling(velocityX,
				velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
			int[] offsetInWindow) {
		return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed,
				offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
			int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return nestedScrollingHelper.dispatchNestedScroll(dxConsumed,
				dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return nestedScrollingHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return nestedScrollingHelper.isNestedScrollingEnabled();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stored so that layoutHeaderView can measure the header with the same width mode as the
		// list.
		widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
		MeasureSpec.getMode(heightMeasureSpec); // not used
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (externalScrollListener != null) {
			externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}

		// Pinning is off or cannot apply. This includes the case where the list's own header views
		// are still at the top. Clear the pinned header and show the children again, since
		// onScroll may have hidden them earlier.
		if (pinnedAdapter == null || pinnedAdapter.getCount() == 0
				|| !pinHeaders || firstVisibleItem < getHeaderViewsCount()) {

			pinnedHeaderView = null;
			headerOffsetY = 0.0F;
			for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
				View header = getChildAt(i);
				if (header != null) {
					header.setVisibility(View.VISIBLE);
				}
			}
			return;
		}

		// Get the current section, skipping the list's own header views
		firstVisibleItem = firstVisibleItem - getHeaderViewsCount();
		int currentSectionPosition = pinnedAdapter.getSectionForPosition(firstVisibleItem);
		int sectionHeaderPosition = pinnedAdapter.getPositionForSection(currentSectionPosition);

		// Recycle header if necessary and show it as the pinned header
		pinnedHeaderView = obtainHeaderView(currentSectionPosition, currentSection == sectionHeaderPosition ? pinnedHeaderView : null);
		layoutHeaderView(pinnedHeaderView);
		currentSection = sectionHeaderPosition;

		// Look for next section coming up
		headerOffsetY = 0.0F;
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			if (pinnedAdapter.isHeaderPosition(i)) {
				// next section header found
				View header = getChildAt(i - firstVisibleItem);
				float headerTop = header.getTop();
				float pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
				// make the header visible again, it may have been hidden below
				// when it was scrolled past the top
				header.setVisibility(View.VISIBLE);

				// Figure out if we are pushing top section off screen
				if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
					headerOffsetY = headerTop - header.getHeight();
				} else if (headerTop <= 0) {
					// This header has reached the top, where the pinned copy is drawn in its
					// place. It is hidden so it is not drawn twice.
					header.setVisibility(View.INVISIBLE);
				}

			}
		}
		// redraw
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// forward the scroll state
		if (externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		nestedScrollingHelper.setNestedScrollingEnabled(enabled);
	}

	public void setOnItemClickListener(
			PinnedHeaderListView.ItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// Only stored. The list keeps this view as its real listener and forwards every callback.
		externalScrollListener = listener;
	}

	public void setPinHeaders(boolean pinHeaders) {
		this.pinHeaders = pinHeaders;
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return nestedScrollingHelper.startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		nestedScrollingHelper.stopNestedScroll();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Cleared so that dispatchDraw never draws a header that belongs to the previous adapter.
		pinnedHeaderView = null;
		// A non-null adapter must implement PinnedHeaderAdapter, or the cast throws
		// ClassCastException.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
		super.setAdapter(adapter);
	}

	/**
	 * Positions passed in here do not count the list's own header views. onScroll subtracts
	 * getHeaderViewsCount() before calling.
	 */
	public static interface PinnedHeaderAdapter {

		public boolean isHeaderPosition(int position);

		public View getHeaderView(int section, View convertView, ViewGroup parent);

		public int getPositionForSection(int section);

		public int getSectionForPosition(int position);

		public int getCount();
	}
}
