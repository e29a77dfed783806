/*
 * Exposes a ViewPager2 to accessibility services as a paged collection with page actions. After
 * attach creates the adapter observer, registerAdapterObserver and unregisterAdapterObserver hook
 * that observer onto an adapter. updateActions rebuilds the page left, right, up and down actions
 * from the current item and item count. populateNodeInfo reports the pager as a one-row or
 * one-column grid with scroll actions, and performAction turns those scroll actions into moving
 * one page. The actions and scroll flags are offered only when an adapter with items exists and
 * the pager's BnuaokfLz3EAfu flag is true.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.WeakHashMap;

public final class PageAccessibilityDelegate extends ListOperation {
    /**
     * Bound by updateActions to the forward action: page right, page left in right-to-left
     * layouts, or page down.
     */
    public final StateHolder2 nextPageAction;
    public final ViewPager2 viewPager;
    /**
     * Bound by updateActions to the backward action, the mirror of nextPageAction.
     */
    public final ReviewManagerBuilder previousPageAction;
    /**
     * Null until attach runs, so attach must come before registerAdapterObserver or there is no
     * observer to register.
     */
    public PageDataObserver adapterObserver;

    public PageAccessibilityDelegate(ViewPager2 viewPager) {
        super(viewPager);
        this.nextPageAction = new StateHolder2(this, 11);
        this.previousPageAction = new ReviewManagerBuilder(this, 10);
        this.viewPager = viewPager;
    }

    /**
     * Actions are refreshed before the new adapter is observed, so the offered pages already match
     * the new adapter's item count.
     */
    public final void registerAdapterObserver(RecyclerView.Adapter adapter) {
        this.updateActions();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
        }
    }

    public final void populateEvent(AccessibilityEvent event) {
        // Reporting the legacy ViewPager class name lets accessibility services treat the event as
        // coming from a pager.
        event.setSource(this.viewPager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    /**
     * Each page becomes one grid cell spanning one row and one column, and the index along the
     * cross axis stays 0; for example, a horizontal pager's page at position 3 gets row 0, column
     * 3.
     */
    public final void fillRangeInfo(View host, NodeInfoCompat nodeInfo) {
        int col = 0;
        int row = 0;
        ViewPager2 viewPager = this.viewPager;
        // the host's position in the layout is its row or its column
        if (viewPager.getOrientation() == 1) {
            row = androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.qmWvNt36tPQUMtZN9rGE8bWCf(host);
        }
        if (viewPager.getOrientation() == 0) {
            col = androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.qmWvNt36tPQUMtZN9rGE8bWCf(host);
        }
        nodeInfo.setCollectionItemInfo(CollectionInfoFactory.obtainItemInfo(row, 1, col, 1, false));
    }

    /**
     * All four page actions are removed first, so stale actions from an earlier state never remain
     * when the early returns below fire.
     */
    public final void updateActions() {
        ViewPager2 viewPager = this.viewPager;
        int previousAction = android.R.id.accessibilityActionPageLeft;
        ViewStateStore.removeActionWithId(viewPager, android.R.id.accessibilityActionPageLeft);
        ViewStateStore.notifyStateChanged(viewPager, 0);
        ViewStateStore.removeActionWithId(viewPager, android.R.id.accessibilityActionPageRight);
        ViewStateStore.notifyStateChanged(viewPager, 0);
        ViewStateStore.removeActionWithId(viewPager, android.R.id.accessibilityActionPageUp);
        ViewStateStore.notifyStateChanged(viewPager, 0);
        ViewStateStore.removeActionWithId(viewPager, android.R.id.accessibilityActionPageDown);
        ViewStateStore.notifyStateChanged(viewPager, 0);
        if ((viewPager.getAdapter()) == null) {
            return;
        }
        int itemCount = viewPager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!viewPager.BnuaokfLz3EAfu) {
            return;
        }
        // With 5 items and current item 0, only the next action is added; at item 4 only the
        // previous action is added; at item 2 both are added.
        if (viewPager.getOrientation() == 0) {
            // in a right-to-left layout the next page lies to the left
            boolean rightToLeft = viewPager.Y00CwNqe3buqnf0ZQGC9OFbH0.UkoVip8GVPQmY2ixpf() == 1;
            int nextAction = rightToLeft ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (rightToLeft) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            if (viewPager.pJpzcw1fimz1h63ACitxOBDfnp1d < itemCount - 1) {
                ViewStateStore.replaceAction(viewPager, new AccessibilityActionCompat(nextAction), this.nextPageAction);
            }
            if (viewPager.pJpzcw1fimz1h63ACitxOBDfnp1d > 0) {
                ViewStateStore.replaceAction(viewPager, new AccessibilityActionCompat(previousAction), this.previousPageAction);
            }
        } else {
            // Vertical pagers use page down for the next page and page up for the previous one,
            // with no right-to-left swap.
            if (viewPager.pJpzcw1fimz1h63ACitxOBDfnp1d < itemCount - 1) {
                ViewStateStore.replaceAction(viewPager,
                        new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown), this.nextPageAction);
            }
            if (viewPager.pJpzcw1fimz1h63ACitxOBDfnp1d > 0) {
                ViewStateStore.replaceAction(viewPager,
                        new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp), this.previousPageAction);
            }
        }
    }

    public final void populateNodeInfo(AccessibilityNodeInfo info) {
        int columnCount;
        int rowCount;
        ViewPager2 viewPager = this.viewPager;
        // A vertical pager with 3 items is reported as 3 rows by 1 column, a horizontal one as 1
        // row by 3 columns, and no adapter as 0 by 0.
        if (viewPager.getAdapter() != null) {
            if (viewPager.getOrientation() == 1) {
                rowCount = viewPager.getAdapter().getItemCount();
                columnCount = 1;
            } else {
                columnCount = viewPager.getAdapter().getItemCount();
                rowCount = 1;
            }
        } else {
            rowCount = 0;
            columnCount = 0;
        }
        info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) CollectionInfoFactory.obtainCollectionInfo(rowCount,
                columnCount, 0).platformInfo);
        ViewPager2 viewPager1 = this.viewPager;
        RecyclerView.Adapter adapter;
        // The same gating as updateActions applies, so scroll actions appear only for a non-empty
        // adapter with BnuaokfLz3EAfu set.
        if ((adapter = viewPager1.getAdapter()) == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!viewPager1.BnuaokfLz3EAfu) {
            return;
        }
        // 8192: scroll backward, 4096: scroll forward
        if (viewPager1.pJpzcw1fimz1h63ACitxOBDfnp1d > 0) {
            info.addAction(8192);
        }
        if (viewPager1.pJpzcw1fimz1h63ACitxOBDfnp1d < itemCount - 1) {
            info.addAction(4096);
        }
        info.setScrollable(true);
    }

    public final void attach(RecyclerView recyclerView) {
        // reading the map makes sure ViewStateStore is initialized
        WeakHashMap states = ViewStateStore.states;
        // Marking the inner RecyclerView as not important hides it from accessibility, so services
        // see the pager instead of the list.
        ViewCompat.setImportantForAccessibility(recyclerView, 2);
        this.adapterObserver = new PageDataObserver(this, 1);
        ViewPager2 viewPager = this.viewPager;
        int importance = ViewCompat.getImportantForAccessibility(viewPager);
        // Only the automatic setting is raised to "yes"; a value the app set on purpose is left as
        // it is.
        if (importance == 0) {
            ViewCompat.setImportantForAccessibility(viewPager, 1);
        }
    }

    public final void performAction(int action, Bundle bundle) {
        // only scroll backward (8192) and scroll forward (4096) are handled
        if (action != 8192 && action != 4096) {
            throw new IllegalStateException();
        }
        ViewPager2 viewPager = this.viewPager;
        // The target is one step from the current item, for example current item 2 with scroll
        // forward gives 3. The move is smooth and happens only while BnuaokfLz3EAfu is true.
        int target = action == 8192 ? viewPager.getCurrentItem() - 1 : viewPager.getCurrentItem() + 1;
        if (viewPager.BnuaokfLz3EAfu) {
            viewPager.qWAqGE7sU471bnrXFCCar4jD3G2k(target, true);
        }
    }

    public final void unregisterAdapterObserver(RecyclerView.Adapter adapter) {
        // A null adapter is ignored, matching registerAdapterObserver.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
    }
}
