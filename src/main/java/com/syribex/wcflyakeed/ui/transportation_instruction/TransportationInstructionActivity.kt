/*
 * Shows the bus instruction list and lets the user pull to reload it. onCreate inflates the
 * binding before initViews and initObservers because both use it. A pull-to-refresh gesture calls
 * viewModel.refresh. Each state the view model emits then sets the refresh spinner, replaces the
 * list and, when error text is present, shows an error snackbar.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.databinding.ActivityTransportationInstructionsBinding
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransportationInstructionActivity : Hilt_TransportationInstructionActivity() {

    private val viewModel: TransportationInstructionViewModel by viewModels()

    /**
     * Created on first use in initViews. One instance lives for the activity, so later states diff
     * against the rows already shown.
     */
    private val adapter: TransportationInstructionListAdapter by lazy {
        TransportationInstructionListAdapter()
    }

    private lateinit var binding: ActivityTransportationInstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransportationInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.run {

            recyclerView.adapter = adapter

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }

            btnBack.setOnClickListener { onBackPressed() }
        }

    }

    private fun initObservers() {
        viewModel.state.observe(this) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: TransportationInstructionState) {
        binding.run {
            swipeRefreshLayout.isRefreshing = state.isLoading
            // A null instruction list is treated as empty by ListAdapter, so the rows are cleared.
            adapter.submitList(state.instructions)
            // This runs on every emission with non-empty error. With LENGTH_INDEFINITE, the
            // snackbar stays until it is dismissed or replaced.
            if (state.error.isNotEmpty()) {
                SystemLib.showSnackBarError(root, state.error, Snackbar.LENGTH_INDEFINITE)
            }
        }

    }
}
