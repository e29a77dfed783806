package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the robot's instruction list: the step's views, made by its row provider
 * [InstructionViewHolder] (created before the holder).
 */
class InstructionRowHolder(val binding: InstructionViewHolder) :
    RecyclerView.ViewHolder(binding.descriptionHolder!!.root)
