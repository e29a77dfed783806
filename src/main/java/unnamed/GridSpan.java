/*
 * Holds the child views laid out in one span of a StaggeredGridLayoutManager and answers edge and
 * visibility queries over them. Edge values come from the manager's DdxAW9gXcAgDW8dIZ6547YcMwq7a
 * and are cached in cachedStart and cachedEnd, where 0x80000000 (Integer.MIN_VALUE) means not yet
 * computed. clearCache empties the list and resets both caches. The manager's tmBd966AvOr flag
 * picks which end of the list each scan starts from.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class GridSpan {

	public final int spanIndex;
	public int cachedStart;
	public final StaggeredGridLayoutManager layoutManager;
	public final ArrayList views;
	public int cachedEnd;
	public int deletedSize;

	public GridSpan(StaggeredGridLayoutManager staggeredgridlayoutmanager, int index) {
		views = new ArrayList();
		cachedStart = 0x80000000;
		cachedEnd = 0x80000000;
		deletedSize = 0;
		layoutManager = staggeredgridlayoutmanager;
		spanIndex = index;
	}

	/**
	 * The list must be non-empty, or get(-1) throws IndexOutOfBoundsException; getEndLineOrDefault
	 * checks the size before calling this.
	 */
	public void cacheEndLine() {
		View view = (View) views.get(views.size() - 1);
		CustomLayoutParams layoutparams = getSpanLayoutParams(view);
		cachedEnd = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a.i7DR2rPKAdxv2WrUndDMUXXXlo(view);
		layoutparams.getClass();
	}

	/**
	 * Steps from index from toward index to, with to excluded. It returns the
	 * qmWvNt36tPQUMtZN9rGE8bWCf value of the first child that overlaps the range from
	 * S9K2iLGXNmAxvRUCsxDJRYJN5J8L to ee8ZkHwjf3cAqQ but does not lie wholly inside it. With a
	 * range of 0..100, a child at 10..50 is skipped and one at 90..130 is returned. When from
	 * equals to, as for an empty list, the loop never runs and -1 comes back.
	 */
	public int findPartiallyVisibleIndex(int from, int to) {
		int start = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a.S9K2iLGXNmAxvRUCsxDJRYJN5J8L();
		int end = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a.ee8ZkHwjf3cAqQ();
		int step;
		if (to > from) {
			step = 1;
		} else {
			step = -1;
		}
		for (int index = from; index != to; index += step) {
			View view = (View) views.get(index);
			int childStart = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a.Iu5vW6B6JonEa7HWl3aUwr(view);
			int childEnd = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a.i7DR2rPKAdxv2WrUndDMUXXXlo(view);
			boolean startsBeforeEnd = childStart <= end;
			boolean endsAfterStart = childEnd >= start;
			if (startsBeforeEnd && endsAfterStart) {
				// only a child cut off by one of the edges counts
				if (childStart < start || childEnd > end) {
					return androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w
					       .qmWvNt36tPQUMtZN9rGE8bWCf(view);
				}
			}
		}

		return -1;
	}

	public static CustomLayoutParams getSpanLayoutParams(View view) {
		return (CustomLayoutParams) view.getLayoutParams();
	}

	/**
	 * With tmBd966AvOr set the scan runs forward from the first view, otherwise backward from the
	 * last; getEndLine uses the opposite order.
	 */
	public int getStartLine() {
		if (layoutManager.tmBd966AvOr) {
			return findPartiallyVisibleIndex(0, views.size());
		} else {
			return findPartiallyVisibleIndex(views.size() - 1, -1);
		}
	}

	public void clearCache() {
		views.clear();
		cachedStart = 0x80000000;
		cachedEnd = 0x80000000;
		deletedSize = 0;
	}

	/**
	 * A direction of -1 scans from the first view and any other value scans from the last. The
	 * scan keeps the last focusable child that is still beyond position and stops at the first one
	 * that is not. With tmBd966AvOr clear, direction -1, position 6 and values 2, 5, 8, it keeps
	 * 2, then 5, and returns 5 on reaching 8. It returns null if the very first child already
	 * fails.
	 */
	public View findOneVisibleChild(int position, int direction) {
		View view = null;
		if (direction == -1) {
			int size = views.size();
			for (int index = 0; index < size; index++) {
				View child = (View) views.get(index);
				if (layoutManager.tmBd966AvOr
				    && androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w
				       .qmWvNt36tPQUMtZN9rGE8bWCf(child) <= position
				    || !layoutManager.tmBd966AvOr
				       && androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w
				          .qmWvNt36tPQUMtZN9rGE8bWCf(child) >= position
				    || !child.hasFocusable()) {
					return view;
				}
				view = child;
			}
			return view;
		}
		for (int index = views.size() - 1; index >= 0; index--) {
			View child = (View) views.get(index);
			if (layoutManager.tmBd966AvOr
			    && androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w
			       .qmWvNt36tPQUMtZN9rGE8bWCf(child) >= position
			    || !layoutManager.tmBd966AvOr
			       && androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w
			          .qmWvNt36tPQUMtZN9rGE8bWCf(child) <= position
			    || !child.hasFocusable()) {
				break;
			}
			view = child;
		}
		return view;
	}

	public int getEndLine() {
		if (layoutManager.tmBd966AvOr) {
			return findPartiallyVisibleIndex(views.size() - 1, -1);
		} else {
			return findPartiallyVisibleIndex(0, views.size());
		}
	}

	/**
	 * An empty span returns defaultValue without filling the cache, so the end is computed once
	 * views exist.
	 */
	public int getEndLineOrDefault(int defaultValue) {
		int cached = cachedEnd;
		if (cached != 0x80000000) {
			return cached;
		}
		if (views.size() == 0) {
			return defaultValue;
		} else {
			cacheEndLine();
			return cachedEnd;
		}
	}

	public int getStartLineOrDefault(int defaultValue) {
		if (cachedStart != 0x80000000) {
			return cachedStart;
		}
		if (views.size() == 0) {
			return defaultValue;
		} else {
			View view = (View) views.get(0);
			CustomLayoutParams layoutparams = getSpanLayoutParams(view);
			cachedStart = layoutManager.DdxAW9gXcAgDW8dIZ6547YcMwq7a
				.Iu5vW6B6JonEa7HWl3aUwr(view);
			layoutparams.getClass();
			return cachedStart;
		}
	}

}
