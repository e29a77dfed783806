package unnamed;

/**
 * Forwards submenu open and menu close events to the owning panel.
 */
public final class MenuCallback implements MenuBuilderCallback, MenuPresenterCallback {
  public final ActionMenuPanel panel;

  public MenuCallback(final ActionMenuPanel panel) {
    this.panel = panel;
  }

  @Override
  public final boolean onSubMenuSelected(final MenuBuilder menu) {
    /* Only the root menu notifies the window callback */
    if ((menu == menu.getRootMenu()) && panel.menuVisible) {
      final var callback = panel.getWindowCallback();
      if ((callback != null) && (!panel.suppressed)) {
        callback.onMenuOpened(108, menu);
      }
    }
    // Returns true whether or not the window callback was notified.
    return (true);
  }

  @Override
  public final void onCloseMenu(final MenuBuilder menu, final boolean allMenusAreClosing) {
    final var root = menu.getRootMenu();
    final boolean parentMenu = (root != menu);
    // A submenu is looked up by its root menu, a root menu by itself.
    final var adapter = parentMenu ? root : menu;
    /* Look for the entry holding this menu */
    final var entries = panel.entries;
    // A null entries array counts as empty; when nothing matches, closing has no effect.
    final int count = entries != null ? entries.length : 0;
    MenuEntry entry;
    for (int i = 0; i < count; i++) {
      entry = entries[i];
      // Null slots are skipped, and only the first matching entry is updated.
      if ((entry != null) && (entry.adapter == adapter)) {
        /* A closing submenu reactivates its root entry and fully collapses it */
        if (parentMenu) {
          panel.setActiveEntry(entry.id, entry, root);
          panel.setEntryExpanded(entry, true);
        } else {
          panel.setEntryExpanded(entry, allMenusAreClosing);
        }
        break;
      }
    }
  }
}
