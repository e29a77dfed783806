/*
 * Holds the view references of one inflated layout, including a nested binding for part of its
 * content. It exposes the constraint layout as the root that the ViewBinding contract asks for.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final SettingsCompactBinding contentBinding;

	public final Group emptyGroup;

	public final RecyclerView recyclerView;

	public final CardView cardView;

	public final TextView titleText;

	/**
	 * Stores each reference as given, with no null check on any argument.
	 */
	public LayoutViewBinding(ConstraintLayout rootLayout, SettingsCompactBinding contentBinding, Group emptyGroup, RecyclerView recyclerView, CardView cardView, TextView titleText) {
		this.rootLayout = rootLayout;
		this.contentBinding = contentBinding;
		this.emptyGroup = emptyGroup;
		this.recyclerView = recyclerView;
		this.cardView = cardView;
		this.titleText = titleText;
	}

	/**
	 * Returns the same object that was passed as rootLayout, so attaching this view shows the
	 * whole layout.
	 */
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
