/*
 * Supplies a view's outline from the chip's own drawable, so the outline follows the chip's shape.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipShapeDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipShapeDrawable != null) {
            chipShapeDrawable.getOutline(outline);
        } else {
            // With no chip drawable the outline gets zero alpha, so it casts no shadow.
            outline.setAlpha(0.0F);
        }
    }
}
