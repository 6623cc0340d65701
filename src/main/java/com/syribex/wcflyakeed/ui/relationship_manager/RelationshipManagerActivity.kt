/*
 * Shows the user's relationship manager and lets the user message or call them. The activity
 * inflates its binding, wires the refresh, card and back listeners, then observes the ViewModel's
 * state LiveData. Each emitted state drives the refresh spinner and, when a manager is present,
 * fills the name, initials, title and spaced phone fields. The message and call cards read the
 * ViewModel's unspaced number when tapped, so they use the latest state, or an empty number before
 * any manager has arrived.
 */
package com.syribex.wcflyakeed.ui.relationship_manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.databinding.ActivityRelationshipManagerBinding
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RelationshipManagerActivity : Hilt_RelationshipManagerActivity() {
    private lateinit var binding: ActivityRelationshipManagerBinding
    private val viewModel: RelationshipManagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before initViews and initObservers, which both read it; calling
        // them first would throw on the uninitialized lateinit.
        binding = ActivityRelationshipManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.cardMessage.setOnClickListener {
            // Builds a WhatsApp chat link from the unspaced number; with no manager loaded the
            // number is empty and the link names no recipient.
            val uri = Uri.parse("https://wa.me/" + viewModel.phoneNumberWithoutSpacing)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        binding.cardCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + viewModel.phoneNumberWithoutSpacing)
            startActivity(intent)
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initObservers() {
        viewModel.state.observe(this) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: RelationshipManagerState) {
        binding.swipeRefreshLayout.isRefreshing = state.isLoading

        // Until a manager arrives only the spinner changes; a flag of 1 shows the details, 0 shows
        // a snackbar that stays until dismissed, and any other value leaves the screen as it is.
        state.relationshipManager?.let {
            if (it.has_relationship_manager == 1) {
                binding.scrollView.visibility =
                    (if (it.has_relationship_manager == 1) View.VISIBLE else View.GONE)

                binding.tvwUserFullName.text = it.details.getFullName()
                binding.tvwInitials.text = it.details.getInitials()
                binding.tvwTitle.text = it.details.title.capitalizeAllWords()
                binding.tvwRelationshipManagerNumber.text = it.details.getPhoneNumberWithSpacing()
            } else if (it.has_relationship_manager == 0) {
                SystemLib.showSnackBarError(
                    binding.root,
                    "You have no Relationship Manager",
                    Snackbar.LENGTH_INDEFINITE
                )
            }
        }
    }
}
