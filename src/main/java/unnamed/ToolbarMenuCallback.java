/*
 * Connects a Toolbar's menu events to its registered handlers. An item click goes to the toolbar's
 * menu builder callback, and the result is false when no callback is set. On a menu mode change,
 * every registered menu provider first lets its host prepare the options menu, unless the overflow
 * menu is showing. The change is then forwarded to the same callback.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuEventListener, MenuCallback {
    public final Toolbar toolbar;

    @Override
    public final boolean onMenuItemClick(final MenuModel menu, final MenuItem item) {
        MenuCallback callback = this.toolbar.mMenuBuilderCallback;
        return callback != null ? callback.onMenuItemClick(menu, item) : false;
    }

    @Override
    public final void onMenuModeChange(final MenuModel menu) {
        Toolbar toolbar = this.toolbar;
        androidx.appcompat.widget.ActionMenuPresenter presenter = toolbar.mMenuView.mPresenter;
        // Preparation is skipped while the overflow menu is open; a null presenter counts as not
        // showing.
        if (!(presenter != null ? presenter.isOverflowMenuShowing() : false)) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during prepare don't disturb the loop.
            Iterator<MenuItemProvider> providers = ((CopyOnWriteArrayList<MenuItemProvider>) toolbar.mMenuHostHelper.mMenuProviders).iterator();

            while(providers.hasNext()) {
                MenuItemProvider provider = (MenuItemProvider)providers.next();
                // Every provider is cast to HostMenuProvider, and any other type throws
                // ClassCastException.
                HostMenuProvider hostProvider = (HostMenuProvider)provider;
                hostProvider.host.prepareOptionsMenu(menu);
            }
        }

        toolbar = this.toolbar;
        MenuCallback callback = toolbar.mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }

    }

    public ToolbarMenuCallback(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
