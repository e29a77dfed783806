package unnamed

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

/** Layout parameters for a view added to a toolbar: as wide and as tall as its content. */
class ToolbarLayoutParams : Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
