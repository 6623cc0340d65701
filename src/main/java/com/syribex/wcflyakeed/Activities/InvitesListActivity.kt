/*
 * Shows the logged-in user's referral invites in a RecyclerView, with a title chosen by the
 * INVITE_MODE extra. onCreate reads the mode before setSupportToolBar runs, because the toolbar
 * title depends on it. It then fills the shared invitesArrayList from the user's referral code
 * data before attaching the adapter. When that data is null, an empty-state panel is shown
 * instead. The entry and finish slide animations mirror each other and flip direction with
 * app.isEnglish.
 */
package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Adapters.InvitesListAdapter
import com.syribex.wcflyakeed.ApiModels.ReferralCodeResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

class InvitesListActivity : MyMainCompatActivity() {

    /**
     * The mode changes only the title. The same referral list is shown in either mode.
     */
    private var nInviteMode = 0 // 0 -> pending invites, 1 -> successful invites
    private val invitesArrayList = ArrayList<ReferralCodeResponse.Invites>()
    private lateinit var adapter: InvitesListAdapter
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.syribex.wcflyakeed.R.layout.activity_invites_list)
        val app = FlyAkeedApp.getInstance()!!
        if (app.isEnglish) {
            // In English the screen enters with right-to-left slides, and other languages use the
            // reverse. finish swaps the pair, so the exit retraces the entry.
            overridePendingTransition(com.syribex.wcflyakeed.R.anim.slide_from_right, com.syribex.wcflyakeed.R.anim.slide_to_left)
        } else {
            overridePendingTransition(com.syribex.wcflyakeed.R.anim.slide_from_left, com.syribex.wcflyakeed.R.anim.slide_to_right)
        }

        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra leaves 0, which gives the pending title.
            nInviteMode = bundle.getInt("INVITE_MODE", 0)
        }

        setSupportToolBar()

        mLayoutManager = WrapContentLinearLayoutManager(this)
        adapter = InvitesListAdapter(invitesArrayList)
        val rvwInvites = findViewById<RecyclerView>(R.id.rvwInvites)
        rvwInvites.layoutManager = mLayoutManager
        rvwInvites.itemAnimator = DefaultItemAnimator()
        // This tells RecyclerView that changes to the items do not resize the view itself.
        rvwInvites.setHasFixedSize(true)
        rvwInvites.addItemDecoration(DividerItemDecoration(this, 1))

        val loggedUser = app.loggedUser
        // The adapter holds invitesArrayList itself, so adding items before setting the adapter is
        // enough to show them. An empty but non-null list shows no rows and no empty-state panel.
        if (loggedUser?.referralCode?.data?.list != null) {
            invitesArrayList.addAll(app.loggedUser?.referralCode?.data?.list!!)
        } else {
            setRecyclerViewError(getString(com.syribex.wcflyakeed.R.string.no_invites_found), getString(com.syribex.wcflyakeed.R.string.you_can_send_invites_by_sharing_fa))
        }
        rvwInvites.adapter = adapter
    }

    private fun setSupportToolBar() {
        setSupportActionBar(findViewById<Toolbar>(com.syribex.wcflyakeed.R.id.toolbarInvites))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val tvwInvitesTitle = findViewById<TextView>(R.id.tvwInvitesTitle)
        // Only 1 selects the successful title, and any other value falls back to pending.
        if (nInviteMode == 1) {
            tvwInvitesTitle.text = getString(com.syribex.wcflyakeed.R.string.successful_invites)
        } else {
            tvwInvitesTitle.text = getString(com.syribex.wcflyakeed.R.string.pending_invites)
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
    }

    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relEmptyInvites).visibility = View.VISIBLE
    }

    override fun finish() {
        super.finish()
        // The animation override comes after super.finish so that it replaces the default exit
        // transition.
        val app = FlyAkeedApp.getInstance()!!
        if (app.isEnglish) {
            overridePendingTransition(com.syribex.wcflyakeed.R.anim.slide_from_left, com.syribex.wcflyakeed.R.anim.slide_to_right)
        } else {
            overridePendingTransition(com.syribex.wcflyakeed.R.anim.slide_from_right, com.syribex.wcflyakeed.R.anim.slide_to_left)
        }
    }

}
