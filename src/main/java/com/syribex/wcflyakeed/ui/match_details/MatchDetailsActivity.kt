/*
 * Shows one match taken from the launching intent's "match" extra, then lists the seat categories
 * that MatchDetailsViewModel publishes. initViews fills the header from the match and wires
 * pull-to-refresh and back, and initObserver subscribes to the view model's state. Each state
 * update syncs the spinner and a loading snackbar, rebuilds the category rows when the list is
 * non-empty, and shows any error text. Tapping a row's image opens it full screen; tapping the
 * card starts passenger selection with the match and chosen category together.
 */
package com.syribex.wcflyakeed.ui.match_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import coil.load
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityMatchDetailsBinding
import com.syribex.wcflyakeed.mice_models.BookingMatchDetails
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch
import com.syribex.wcflyakeed.ui.booked_ticket_details.MatchCategoryImageActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchDetailsActivity : Hilt_MatchDetailsActivity() {

    private lateinit var binding: ActivityMatchDetailsBinding
    /**
     * Holds the snackbar from showLoadingView so that hideLoadingView dismisses that same
     * instance; it is replaced on every loading state.
     */
    var snackBarLoading: TSnackbar? = null
    /**
     * Read on first access; if the extra is absent this is null, the header stays blank and
     * bookings carry a null match.
     */
    private val match by lazy { intent?.extras?.getParcelable<SearchMatch>("match") }
    private val viewModel: MatchDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and initObserver run, since both use it.
        binding = ActivityMatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initObserver()
    }

    private fun initViews() {
        match?.let {
            binding.imgMatchImage.load(it.stadium_image){
                placeholder(R.drawable.img_placeholder)
                error(R.drawable.img_placeholder)
            }
            binding.tvwMatchTitle.text = it.name?.capitalizeAllWords()
            binding.tvwMatchLocation.text = it.location?.capitalizeAllWords()
            // One API date string is parsed with the same formatter and rendered three ways: day
            // number, month-year and weekday.
            binding.tvwMatchDate.text = it.date?.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateOnly)
            binding.tvwMatchMonthYear.text =
                it.date?.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateFormatter9_en)
            binding.tvwMatchDay.text = it.date?.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dayThreeLetter)
            binding.tvwMatchTime.text = it.time?.formatApiDateString(SystemLib.timeWithSeconds, SystemLib.timeOnly)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initObserver() {
        viewModel.state.observe(this) { state -> handleStateChange(state) }
    }

    private fun handleStateChange(state: MatchDetailsState) {
        // Mirrors isLoading so the pull-to-refresh spinner stops when loading ends.
        binding.swipeRefreshLayout.isRefreshing = state.isLoading
        if (state.isLoading) showLoadingView()
        else hideLoadingView()
        // A null or empty list leaves previously drawn rows in place; otherwise the rows are
        // cleared first so a refresh does not duplicate them.
        state.categories?.takeIf { it.isNotEmpty() }?.let { listOfCategories ->
            binding.tblCategories.removeAllViews()
            for (item in listOfCategories) {
                // Inflated without a parent; it is attached later by addView.
                val itemView = LayoutInflater.from(this)
                    .inflate(R.layout.item_match_category_layout, null) as RelativeLayout
                val cardCategory: RelativeLayout = itemView.findViewById(R.id.cardCategory)
                val imgCategory: ImageView = itemView.findViewById(R.id.imgCategory)
                val tvwCategory: TextView = itemView.findViewById(R.id.tvwCategory)
                val tvwPrice: TextView = itemView.findViewById(R.id.tvwPrice)
                imgCategory.load(item.image) {
                    placeholder(R.drawable.room_image_placeholer)
                    error(R.drawable.room_image_placeholer)
                }
                imgCategory.setOnClickListener{
                    startActivity( Intent(this, MatchCategoryImageActivity::class.java).also{
                        it.putExtra("category_image",item.image)
                    })
                }
                // A null name shows as empty text.
                tvwCategory.text = (item.name ?: "").capitalizeAllWords()
                // A null price leaves the price text empty.
                tvwPrice.text = item.price?.toDouble()?.toPriceFormat()
                cardCategory.setOnClickListener {
                    startActivity(Intent(this, PassengerSelectionActivity::class.java).also {
                        // The booking pairs this screen's match with the category of the tapped
                        // row.
                        it.putExtra("BookingMatchDetails", BookingMatchDetails(match, item))
                    })
                }
                binding.tblCategories.addView(itemView)
            }
            // Brings the freshly built categories card into view.
            focusOnView(binding.cardCategories)
        }


        // The error is shown on every emitted state while it stays non-empty, so a repeated state
        // shows it again.
        if (state.error.isNotEmpty()) {
            SystemLib.showSnackBarError(binding.root, state.error, Snackbar.LENGTH_SHORT)
        }
    }

    private fun showLoadingView() {
        // Throws if the application instance is null, because of the non-null assertion.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            getString(R.string.please_wait),
            binding.root,
            this,
            binding.root
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }

    // Scrolls after layout so the view's bottom position is known
    private fun focusOnView(v: View) {
        binding.scrollView.post(Runnable {
            binding.scrollView.smoothScrollTo(0, v.bottom)
        })
    }
}
