package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.FragmentTutorialFlightsAvailableLayoutBinding
import com.syribex.wcflyakeed.databinding.FragmentTutorialFlightsCheapestLayoutBinding
import com.syribex.wcflyakeed.databinding.FragmentTutorialFullyBookedLayoutBinding

/** The tutorial of the new interface (from Help): one page for each kind of flight date, Next until Done. */
class TheNewInterfaceActivity : MyMainCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_the_new_interface)
        val pages = listOf(
            FragmentTutorialFlightsAvailableLayoutBinding.inflate(layoutInflater).run {
                tvwTitleMain.setText(R.string.tutorial_available_title)
                tvwSubtitleMain.setText(R.string.tutorial_available_subtitle)
                root
            },
            FragmentTutorialFlightsCheapestLayoutBinding.inflate(layoutInflater).run {
                tvwTitleMain.setText(R.string.tutorial_cheapest_title)
                tvwSubtitleMain.setText(R.string.tutorial_cheapest_subtitle)
                root
            },
            FragmentTutorialFullyBookedLayoutBinding.inflate(layoutInflater).run {
                tvwTitleMain.setText(R.string.tutorial_fully_booked_title)
                tvwSubtitleMain.setText(R.string.tutorial_fully_booked_subtitle)
                root
            })
        val pager = findViewById<ViewPager>(R.id.vpNewInterface)
        val btnNext = findViewById<Button>(R.id.btnNextTutorial)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = btnNext.setText(if (position == pages.size - 1) R.string.done else R.string.next)
        })
        btnNext.setOnClickListener { if (pager.currentItem < pages.size - 1) pager.currentItem++ else finish() }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, FirebaseScreenNames.new_interface.name, null)
    }
}
