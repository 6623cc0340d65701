/*
 * Lists a fixed week of day entries in a RecyclerView and opens EventDetailActivity when one is
 * tapped. The activity itself is the adapter's click callback, and the adapter is created on first
 * use in initViews.
 */
package com.syribex.wcflyakeed.ui.events

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.databinding.ActivityEventsBinding
import com.syribex.wcflyakeed.world_cup_models.Event

class EventsActivity : AppCompatActivity(), EventsListAdapter.Interaction {
    private lateinit var binding: ActivityEventsBinding
    private val adapter: EventsListAdapter by lazy {
        EventsListAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.rvEvents.adapter =  adapter
        // Seven hard-coded entries, one per weekday. submitList diffs them against the adapter's
        // current list, which starts empty.
        val list = listOf(
            Event("November 1", "Monday"),
            Event("November 2", "Tuesday"),
            Event("November 3", "Wednesday"),
            Event("November 4", "Thursday"),
            Event("November 5", "Friday"),
            Event("November 6", "Saturday"),
            Event("November 7", "Sunday"),
        )
        adapter.submitList(list)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onItemClick(position: Int, event: Event) {
        // The intent carries no extras, so EventDetailActivity finds no "event" extra and wires
        // only its back button.
        startActivity(Intent(this, EventDetailActivity::class.java))
    }
}
