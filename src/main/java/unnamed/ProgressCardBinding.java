/*
 * Data-binding holder for a progress card. A concrete subclass passes in the root view and six
 * child views: title, image, progress bar, icon, subtitle and badge. These stay fixed in final
 * fields. The AgentUploadViewModel reference is assigned through setViewModel, which each subclass
 * implements.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProgressCardBinding extends androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatImageView iconView;

    public final ShapeableImageView imageView;

    public final ProgressBar progressBar;

    public final AppCompatTextView titleView;

    public final AppCompatTextView badgeView;

    public final TextView subtitleView;

    /**
     * Left null by the constructor; only a setViewModel implementation can fill it.
     */
    public AgentUploadViewModel viewModel;

    public ProgressCardBinding(View root,
            AppCompatTextView titleView, ShapeableImageView imageView,
            ProgressBar progressBar, AppCompatImageView iconView,
            TextView subtitleView, AppCompatTextView badgeView) {
        super(4, root, null);
        this.titleView = titleView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    /**
     * Abstract here, so how the model reaches the child views depends entirely on the subclass.
     */
    public abstract void setViewModel(AgentUploadViewModel viewModel);

}
