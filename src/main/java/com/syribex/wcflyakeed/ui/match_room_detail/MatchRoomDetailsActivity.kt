/*
 * Shows the match room details layout and wires its two buttons. Next opens the booking summary
 * screen, and Back performs the normal back action.
 */
package com.syribex.wcflyakeed.ui.match_room_detail

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.databinding.ActivityMatchRoomDetailsBinding
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryActivity

class MatchRoomDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMatchRoomDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchRoomDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }


    private fun initViews(){
        // The Intent carries no extras, so the summary screen gets no data from this screen.
        binding.btnNext.setOnClickListener{
            val intent = Intent(this, MatchBookingSummaryActivity::class.java)
            startActivity(intent)
        }
        binding.btnBack.setOnClickListener{
            onBackPressed()
        }
    }
}
