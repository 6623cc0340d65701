/*
 * Draws the paging footer or header row: a progress bar while loading, otherwise an error text and
 * a retry button. The retry callback comes from whoever builds the adapter and runs when the
 * button is pressed.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.databinding.LoadStateFooterBinding

class MiceBookingHistoryLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<MiceBookingHistoryLoadStateAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState, retry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding: LoadStateFooterBinding =
            LoadStateFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LoadStateFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState, retry: () -> Unit) {

            // Any state other than Loading shows the error text and retry button.
            binding.buttonRetry.visibility =
                if (loadState is LoadState.Loading) View.GONE else View.VISIBLE
            binding.textViewError.visibility =
                if (loadState is LoadState.Loading) View.GONE else View.VISIBLE
            binding.progressBar.visibility =
                if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

            // The listener is set again on each bind, replacing the one from the previous bind.
            binding.buttonRetry.setOnClickListener {
                retry()
            }


        }
    }
}
