/*
 * Shows the user's assigned car driver and car. The user can pull to refresh, message the driver
 * through a wa.me link, or open the dialer with the driver's number. Every state emission runs
 * handleStateChange, which drives the refresh spinner and fills or hides the details depending on
 * has_car_driver.
 */
package com.syribex.wcflyakeed.ui.my_car_driver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import coil.load
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityMyCarDriverBinding
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCarDriverActivity : Hilt_MyCarDriverActivity() {

    private lateinit var binding: ActivityMyCarDriverBinding
    private val viewModel: CarDriverViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCarDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be assigned before these calls, since both use the lateinit binding.
        initViews()
        initObservers()
    }

    private fun initViews() {

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.cardMessage.setOnClickListener {
            // The spacing-free number is used so it forms a single path segment of the link; with
            // no driver loaded the path has no number.
            val uri: Uri = Uri.parse("https://wa.me/${viewModel.getPhoneNumberWithoutSpacing()}")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.cardCall.setOnClickListener {
            val dial = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only prefills the dialer and does not place the call.
                data = Uri.parse("tel:${viewModel.getPhoneNumberWithoutSpacing()}")
            }
            startActivity(dial)
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun initObservers() {
        viewModel.state.observe(this) { state -> handleStateChange(state) }

    }

    private fun handleStateChange(state: CarDriverState) {
        // The spinner mirrors isLoading, so it also stops after an error.
        binding.swipeRefreshLayout.isRefreshing = state.isLoading
        // A null driver, before the first result or after an error with none loaded, leaves every
        // detail view as it was.
        if (state.carDriver != null) {
            // Any value other than 1 hides the details, including unexpected ones.
            binding.scrollView.visibility =
                    if (state.carDriver.has_car_driver == 1) View.VISIBLE else View.GONE
            if (state.carDriver.has_car_driver == 1) {
                val carDriverDetails = state.carDriver.details
                binding.tvwUserFullName.text = carDriverDetails.driver.capitalizeAllWords()
                binding.tvwInitials.text = carDriverDetails.getInitials()
                binding.tvwDriverNumber.text = carDriverDetails.getPhoneNumberWithSpacing()
                val imgUrl = carDriverDetails.image
                // Coil shows the placeholder while loading and also when the load fails.
                binding.imgCar.load(imgUrl) {
                    placeholder(R.drawable.car_placehdoler)
                    error(R.drawable.car_placehdoler)
                }
                binding.tvwCarTitle.text = carDriverDetails.type.capitalizeAllWords()
                binding.tvwCarModel.text =
                        "${carDriverDetails.brand} ${carDriverDetails.name}".capitalizeAllWords()
                // For example, description "Red" and plate "ABC 123" display as "Red - ABC 123".
                binding.tvwCarColor.text =
                        "${carDriverDetails.description} - ${carDriverDetails.plate_number}"
            } else if (state.carDriver.has_car_driver == 0) {
                // Only 0 shows the snackbar. It appears again on every emission carrying 0, so
                // each refresh shows it anew.
                SystemLib.showSnackBarError(
                        binding.root,
                        "You have no car driver",
                        Snackbar.LENGTH_INDEFINITE
                )
            }
        }
    }
}
