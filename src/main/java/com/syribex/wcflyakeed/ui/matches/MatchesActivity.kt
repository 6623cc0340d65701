/*
 * Shows a pull-to-refresh list of matches fed by MatchesViewModel and opens MatchDetailsActivity
 * for a tapped row. Each MatchesState the view model emits sets the refresh spinner, the list rows
 * and an error snackbar. Row taps come back through the adapter's Interaction callback.
 */
package com.syribex.wcflyakeed.ui.matches

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.databinding.ActivityMatchesBinding
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsActivity
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchesActivity : Hilt_MatchesActivity(), MatchesListAdapter.Interaction {
    private lateinit var binding: ActivityMatchesBinding
    private val viewModel: MatchesViewModel by viewModels()
    /**
     * The adapter is built on first access, which is in initViews, and the activity is passed as
     * its click callback.
     */
    private val adapter
            by lazy { MatchesListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.rvMatches.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // This only asks for a reload; the spinner stops when a later state arrives with
            // isLoading false.
            viewModel.refresh()
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun initObservers() {
        viewModel.state.observe(this) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: MatchesState) {

        binding.swipeRefreshLayout.isRefreshing = state.isLoading

        // A null or empty list is not submitted, so the rows from the previous state stay on
        // screen.
        if (!state.matches.isNullOrEmpty()) {
            adapter.submitList(state.matches)
        }

        // This check runs on every observed state, so a later state that keeps the same error
        // shows the message again.
        if (state.error.isNotEmpty()) {
            SystemLib.showSnackBarError(binding.root, state.error, 0)
        }

    }

    override fun onItemClick(match: SearchMatch) {
        Intent(this, MatchDetailsActivity::class.java).apply {
            // putExtra accepts this only through its Parcelable or Serializable overload, so
            // SearchMatch must implement one of them.
            putExtra("match", match)
            startActivity(this)
        }
    }
}
