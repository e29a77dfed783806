/*
 * View binding for a screen built on a ConstraintLayout. It exposes a close icon, a chart icon, an
 * illustration image and an action button. getRoot returns the layout root so the screen can be
 * attached as one view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class IllustrationScreenBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final ImageView chartIcon;
    public final ImageView closeIcon;
    public final ImageView illustration;
    public final ConstraintLayout rootView;

    /**
     * The argument order differs from the field order: the first ImageView becomes closeIcon, the
     * second becomes chartIcon, then comes the button, and the last ImageView becomes
     * illustration.
     */
    public IllustrationScreenBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, MaterialButton materialButton, ImageView imageView3) {
        this.rootView = rootView;
        this.closeIcon = imageView;
        this.chartIcon = imageView2;
        this.actionButton = materialButton;
        this.illustration = imageView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
