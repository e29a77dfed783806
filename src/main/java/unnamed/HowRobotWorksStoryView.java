package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

/**
 * A story page's views (StoryItemsFragment's viewBinding; CurrentStoryViewBinder is one): made by
 * createView, dropped by clearBinding, and read in between. The progress list holds one bar per
 * slide (TutorialSuspendLambda's case 6 fills them).
 */
public interface HowRobotWorksStoryView {
    @NonNull
    View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    void clearBinding();

    @NonNull
    LinearLayout getProgressList();

    /** The progress list where the page has one apart from its slide bars; else null. */
    @Nullable
    LinearLayout getProgressListOrNull();

    @NonNull
    TextView getDescription();

    @NonNull
    ImageView getCloseView();

    @NonNull
    ImageView getImage();

    @NonNull
    TextView getTitle();

    @NonNull
    View getRoot();

    /** The page's action button; null where the page has none. */
    @Nullable
    MaterialButton getActionButton();
}
