package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.zzYSuYm5m0XVERBsS1rxS7EeT

// List row whose retry view runs [retry] when clicked.
class ErrorViewHolder(val binding: MultiLayoutBinding, retry: () -> Unit): zzYSuYm5m0XVERBsS1rxS7EeT(binding.getRoot()) {
    /**
     * The 5 selects how ActionClickListener treats retry when the row is clicked.
     */
    init {
        (binding.retryView as TextView).setOnClickListener(ActionClickListener(retry, 5))
    }

    companion object {
        /**
         * The adapter uses 0 to pick this row type.
         */
        const val VIEW_TYPE: Int = 0
    }
}
