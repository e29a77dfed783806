/*
 * Popup for an action bar's menus, built in one of two modes that are fixed by which constructor
 * runs. Both constructors store the presenter's popup callback in popupInfo and pass it on to the
 * helper. dismiss clears the presenter's reference for that mode before the base dismissal runs,
 * so the presenter no longer points at a closed popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;

public final class OverflowMenuPopup extends MenuPopupBase {
    // 0: built from a submenu with an anchor view, 1: built from the presenter's menu
    public final int mode;
    public final ActionMenuPresenter presenter;
    @Override
    public final void dismiss() {
        final int n = this.mode;
        final ActionMenuPresenter presenter2 = this.presenter;
        switch (n) {
            // Mode 1 first closes the presenter's whole menu with dismiss(true), skipping that
            // step when mMenu is null, and then drops mOverflowPopup.
            default: {
                final MenuBuilder menu = presenter2.mMenu;
                if (menu != null) {
                    menu.dismiss(true);
                }
                presenter2.mOverflowPopup = null;
                super.dismiss();
                return;
            }
            // Mode 0 clears mActionButtonPopup and resets mOpenSubMenuId to 0, so no submenu is
            // recorded as open.
            case 0:
                presenter2.mActionButtonPopup = null;
                presenter2.mOpenSubMenuId = 0;
                super.dismiss();
        }
    }
    
    public OverflowMenuPopup(final ActionMenuPresenter presenter, final Context context, final MenuPopupAnchor menuPopupAnchor, final View view) {
        super(context, menuPopupAnchor, view, false, AttrIds.actionOverflowMenuStyle);
        this.mode = 0;
        this.presenter = presenter;
        // Unless menuPopupAnchor.view reports empty, the popup anchors to the overflow button, or
        // to the presenter's menu view when that button is null.
        if (!menuPopupAnchor.view.isEmpty()) {
            final View anchorView = presenter.mOverflowButton;
            View view2;
            if (anchorView == null) {
                view2 = (View)presenter.mMenuView;
            }
            else {
                view2 = anchorView;
            }
            this.anchorView = view2;
        }
        // The callback goes into popupInfo, and it is also pushed to the helper when one already
        // exists.
        final CollectionInfoFactory collectionInfo = (CollectionInfoFactory) (this.popupInfo = presenter.mPopupPresenterCallback);
        final PopupHelper helper = this.helper;
        if (helper != null) {
            helper.setCollectionInfo(collectionInfo);
        }
    }
    
    public OverflowMenuPopup(final ActionMenuPresenter presenter, final Context context, final MenuBuilder menuBuilder, final PopupCallback popupCallback) {
        super(context, menuBuilder, popupCallback, true, AttrIds.actionOverflowMenuStyle);
        this.mode = 1;
        this.presenter = presenter;
        // 8388613 is Gravity.END, which aligns the overflow popup to the end edge.
        this.gravity = 8388613;
        final CollectionInfoFactory collectionInfo = (CollectionInfoFactory) (this.popupInfo = presenter.mPopupPresenterCallback);
        final PopupHelper helper = this.helper;
        if (helper != null) {
            helper.setCollectionInfo(collectionInfo);
        }
    }
}
