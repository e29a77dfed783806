/*
 * Abstract data binding that exposes an end-icon image view and a root constraint layout. It also
 * holds two public fields whose types match the arguments of bindFirst and bindSecond, which
 * subclasses implement.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AgentMediaItemBinding extends androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageView endIconView;
    public final ConstraintLayout rootLayout;
    public AgentItemViewHolder pendingItem;
    public AgentMediaViewModel2 secondaryItem;

    /**
     * The two views are stored exactly as given, with no null checks.
     */
    public AgentMediaItemBinding(View root, AppCompatImageView view, ConstraintLayout view2) {
        super(3, root, null);
        this.endIconView = view;
        this.rootLayout = view2;
    }

    public abstract void bindFirst(AgentItemViewHolder mediaItemModel);

    public abstract void bindSecond(AgentMediaViewModel2 viewModel);
}
