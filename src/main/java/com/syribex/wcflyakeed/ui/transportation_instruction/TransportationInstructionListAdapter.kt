/*
 * Renders BusInstruction items as rows showing a title and instruction text. ListAdapter diffs
 * each submitted list with ListComparator and rebinds only the rows that changed. A row whose _id
 * matches but whose content differs is rebound in place rather than removed and re-inserted.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.databinding.ItemBusInstructionBinding
import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction

class TransportationInstructionListAdapter :
    ListAdapter<BusInstruction, TransportationInstructionListAdapter.ViewHolder>(ListComparator()) {


    inner class ViewHolder(val binding: ItemBusInstructionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility is set on every bind, so a recycled view moved away from position 0 does not
         * keep the strip.
         */
        fun bind(instruction: BusInstruction) {
            binding.run {
                // Only the first item shows the background strip
                binding.viewBackgroundColor.visibility =
                    if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                tvwTitle.text = instruction.name
                tvwInstruction.text = instruction.instructions
            }
        }

    }


    class ListComparator : DiffUtil.ItemCallback<BusInstruction>() {

        override fun areItemsTheSame(oldItem: BusInstruction, newItem: BusInstruction): Boolean {
            // Identity is the _id alone. Two items with equal _id values are treated as the same
            // row even if every other field differs.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: BusInstruction, newItem: BusInstruction): Boolean {
            // Relies on BusInstruction's equals. If equals is identity-based, every refresh
            // rebinds all rows.
            return oldItem == newItem
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBusInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        getItem(position)?.let { holder.bind(it) }
    }

}
