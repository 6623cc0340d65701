/*
 * Shows the logged-in user's referral link and invite counts, and offers several ways to share or
 * copy the link. onCreate takes the link from the URL_REFERRAL extra into strUrlRefer, shows it
 * and copies it to the clipboard. Each onStart first shows the counts cached on loggedUser, then
 * fetches fresh referral data through the no-argument getReferralCode, stores it on the user and
 * redraws. Tapping the successful or pending counts checks connectivity, fetches again and opens
 * InvitesListActivity only when that count is nonzero. The share actions all build their text from
 * strUrlRefer, and typed invite emails live only as rows tracked in hmRoomAdded.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.ReferralCodeResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.twitter.sdk.android.tweetcomposer.TweetComposer

import kotlinx.android.synthetic.main.activity_refer_afriend.*

import java.io.IOException
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferAFriendActivity : MyMainCompatActivity(), View.OnClickListener {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var loggedUser: LoginOtpResponse.User? = null
    private var snackBarLoading: TSnackbar? = null
    /**
     * The getter turns a stored null into "", so assigning a nullable share_url later never makes
     * reads null, and the share text gets "" appended instead of the word null.
     */
    private var strUrlRefer: String? = ""
        get() = field ?: ""
    /**
     * Maps a row key to its email row view; insertion order is kept, so keys.last() is the most
     * recently added key still present.
     */
    private var hmRoomAdded = LinkedHashMap<Int, RelativeLayout>()
    /**
     * Filled from localClassName in onCreate and passed as the tag for logging and error message
     * building.
     */
    private var TAG: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_afriend)
        setSupportActionBar(toolbarReferAFriend)
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The enter animation runs toward the reading direction, right to left for English; finish
        // plays the mirror pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        val bundle = intent.extras
        if (bundle != null)
            // Defaults to "" when the extra is absent, so without any extras the link stays empty
            // until the server reply fills the field.
            strUrlRefer = bundle.getString("URL_REFERRAL","")
        TAG = localClassName
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
        btnBack.setOnClickListener {
            this.onBackPressed()
        }
        btnCopy.setOnClickListener(this)
        btnSendEmails.setOnClickListener(this)
        btnReferWhatsapp.setOnClickListener(this)
        btnReferTwitter.setOnClickListener(this)
        btnReferFb.setOnClickListener(this)
        btnReferNative.setOnClickListener(this)
        relAddNewEmail.setOnClickListener(this)
        relSuccessfulInvites.setOnClickListener(this)
        relPendingInvites.setOnClickListener(this)
        // Starts the email list empty so only rows added through the dialog appear.
        tblEmailsInvite.removeAllViews()
        txtReferralLink.setText(strUrlRefer)

        // Copies the link as soon as the screen opens, with no confirmation snackbar, unlike
        // copyReferralLink.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The trim lambda drops every leading and trailing character whose code is at or below a
        // space, which includes control characters as well as blanks.
        val clip = ClipData.newPlainText("label", txtReferralLink.text.toString().trim { it <= ' ' })
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Dispatches every button registered in onCreate except back, which has its own lambda; an id
     * without a branch does nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.btnCopy->copyReferralLink()
            R.id.btnReferFb->shareFbLink()
            R.id.btnReferNative->setShareNative()
            R.id.btnReferTwitter->twitterReferLink()
            R.id.btnReferWhatsapp->sendLinkViaWhatsapp()
            R.id.relAddNewEmail->addNewInviteEmail()
            // Mode 1 means successful invites and mode 2 pending; no request is made while
            // offline, and the mode is forwarded as INVITE_MODE.
            R.id.relSuccessfulInvites->{
                if (checkInternet())
                    getReferralCode(1)
            }
            R.id.relPendingInvites->{
                if (checkInternet())
                    getReferralCode(2)
            }
        }
    }

    /**
     * Unlike the no-argument overload, this one always shows the loader, reports server errors,
     * and ends by opening the invite list or a snackbar.
     */
    private fun getReferralCode(inviteMode: Int) {
        val strLoadingMessage = getString(R.string.please_wait)
        showLoadingView(strLoadingMessage)
        // Needs a logged-in user with a token, because loggedUser is force-unwrapped here.
        val callGetReferralCode = FlyAkeedApp.getInstance()!!.api.getReferralCode(loggedUser!!.token)
        callGetReferralCode.enqueue(object : Callback<ReferralCodeResponse>{
            override fun onResponse(
                call: Call<ReferralCodeResponse>,
                response: Response<ReferralCodeResponse>
            ) {
                val joResponse = response.body()
                // A successful status with a null body is handled by the error branch below.
                if (response.isSuccessful && joResponse != null){
                    // If the user logged out while the request was running, nothing is saved or
                    // shown, but the loader is still hidden below.
                    if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                        // Edits the user held by the app instance rather than reassigning the
                        // loggedUser field, which setMilesPointsAndInvitesCount reads.
                        val userLoggedEdited = FlyAkeedApp.getInstance()!!.loggedUser!!
                        userLoggedEdited.referralCode = joResponse
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(userLoggedEdited)
                        strUrlRefer = joResponse.data?.share_url
                        txtReferralLink.setText(joResponse.data?.share_url)
                        setMilesPointsAndInvitesCount()
                        val intent = Intent(this@ReferAFriendActivity, InvitesListActivity::class.java)
                        intent.putExtra("INVITE_MODE",inviteMode)
                        // For example, mode 1 with success 0 shows no_successful_invites, while
                        // success 3 opens the list; a null data makes the comparison false, so the
                        // list opens; any other mode opens nothing.
                        when(inviteMode){
                            1->{
                                if (joResponse.data?.success == 0)
                                    SystemLib.showSnackBar(activity_refer_afriend, getString(R.string.no_successful_invites),-1)
                                else
                                    startActivity(intent)
                            }
                            2->{
                                if (joResponse.data?.pending == 0)
                                    SystemLib.showSnackBar(activity_refer_afriend, getString(R.string.no_pending_invites),-1)
                                else
                                    startActivity(intent)
                            }
                        }
                    }
                } else {
                    // Reading the error body can throw IOException, in which case the generic
                    // unstable-connection message is shown instead.
                    try {
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),getString(R.string.unable_to_get_referral_code),getString(R.string.unable_to_process_request),TAG)
                        SystemLib.showSnackBarError(activity_refer_afriend,errorMessage,0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_refer_afriend,getString(R.string.unstable_conn),0)
                    }
                }
                // Runs after both branches so the loader never stays up after a response.
                hideLoadingView()
            }

            // Reached when no HTTP response arrives, such as on a network error, so only a
            // connection-style message can be built.
            override fun onFailure(call: Call<ReferralCodeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,getString(R.string.unstable_conn),getString(R.string.unable_to_process_request),TAG)
                SystemLib.showSnackBarError(activity_refer_afriend, strErrorMessage,0)
            }
        })
    }

    /**
     * Returns true when the active network is available or connecting; otherwise it shows a
     * snackbar and returns false. The message is no_internet_connection when there is no active
     * network and internet_fail_over when the network reports failover.
     */
    private fun checkInternet(): Boolean {
        var strErrorMessage = ""
        var isConnected = false

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null){ // there is an active network
            isConnected = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
            if (activeNetwork.isFailover)
                strErrorMessage = getString(R.string.internet_fail_over)
        } else { // no active network
            strErrorMessage = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(activity_refer_afriend, strErrorMessage,-1)
            return false
        }
        return true
    }

    /**
     * Lets the system chooser list every app that accepts plain text, with a fixed subject and the
     * referral text plus link as the body.
     */
    private fun setShareNative() {
        val strShareText = getString(R.string.twitter_refer_a_friend_text)  + "\n"+ strUrlRefer
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, "FlyAkeed")
        share.putExtra(Intent.EXTRA_TEXT, strShareText)
        startActivity(Intent.createChooser(share, "Share via"))
    }

    /**
     * Sends straight to the com.whatsapp package when it is installed; if that launch throws or
     * the package is missing, it opens the store page, first by a market URI and then by the web
     * URL when no app handles market links.
     */
    private fun sendLinkViaWhatsapp() {
        val strShareText = getString(R.string.twitter_refer_a_friend_text)  + "\n"+ strUrlRefer
        if (appInstalledOrNot("com.whatsapp")) {
            try {
                // The action set in the constructor is replaced right away by ACTION_SEND, so only
                // the send action takes effect.
                val sendIntent = Intent(Intent.ACTION_MAIN)
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, strShareText)
                sendIntent.setPackage("com.whatsapp")
                startActivity(sendIntent)
            }catch (e: Exception){
                Log.e(TAG, "sendLinkViaWhatsapp: ",e )
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                    )
                }
            }
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                )
            }

        }

    }

    /**
     * Takes a package name despite the parameter name, and answers by whether the package manager
     * can resolve it, with NameNotFoundException meaning not installed.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = packageManager
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return false
    }

    /**
     * The builder only carries the text; show hands it to the composer from the tweetcomposer
     * library.
     */
    private fun twitterReferLink() {
        val strShareText = getString(R.string.twitter_refer_a_friend_text) + "\n"+ strUrlRefer
        val intentBuilder = TweetComposer.Builder(this)
            .text(strShareText)
        intentBuilder.show()
    }

    /**
     * Shares only the link URL; an empty strUrlRefer parses to an empty Uri.
     */
    private fun shareFbLink() {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(strUrlRefer))
            .build()
        ShareDialog(this).show(content)
    }

    /**
     * The dialog is dismissed before validation, so an invalid address closes it and shows an
     * error snackbar instead of keeping the typed text.
     */
    private fun addNewInviteEmail() {
        val inflater = LayoutInflater.from(this)
        val subView = inflater.inflate(R.layout.dialog_change_email_layout, null)
        val newEmailDialog = AlertDialog.Builder(this).create()
        newEmailDialog.setView(subView)
        val txtNewEmail : EditText = subView.findViewById(R.id.txtNewEmail)
        newEmailDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.add_)
        ) { dialog, _ ->
            dialog.dismiss()
            val strNewEmail= txtNewEmail.text.toString().trim { it <= ' ' }
            if (!SystemLib.isEmailValid(strNewEmail))
                SystemLib.showSnackBarError(activity_refer_afriend, getString(R.string.invalid_email),-1)
            else
                saveNewEmailInvite(strNewEmail)
        }

        newEmailDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        newEmailDialog.show()
    }

    /**
     * Each row is keyed one above the most recently added key still in the map, so the first row
     * gets key 1 and a new row never takes a key that another row still holds.
     */
    private fun saveNewEmailInvite(newEmail: String) {
        // Example: rows with keys 1, 2 and 3 exist; closing row 3 makes the next key 3 again,
        // while closing only row 2 makes the next key 4.
        var rowCount = 1
        if (hmRoomAdded.size != 0)
            rowCount += hmRoomAdded.keys.last()
        val inflater = LayoutInflater.from(this)
        val subView =
            inflater.inflate(R.layout.refer_afriend_email_layout_row, null)
        val rowView = subView as RelativeLayout
        val tvwEmailInvite : TextView = rowView.findViewById(R.id.tvwEmailInvite)
        val btnCloseEmailInvite: ImageButton = rowView.findViewById(R.id.btnCloseEmailInvite)
        tvwEmailInvite.text = newEmail
        // Fixes the key in a val for the close listener, so the row removes exactly the map entry
        // it was stored under.
        val finalRowCount = rowCount
        // Removes both the view and its map entry, keeping hmRoomAdded in step with what is on
        // screen.
        btnCloseEmailInvite.setOnClickListener{
            tblEmailsInvite.removeView(rowView)
            hmRoomAdded.remove(finalRowCount)
        }
        hmRoomAdded[rowCount] = rowView
        tblEmailsInvite.addView(rowView)
    }

    /**
     * Copies whatever the link field currently holds, which may be text the user typed or a link
     * refreshed from the server, and confirms with a success snackbar.
     */
    private fun copyReferralLink() {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("label", txtReferralLink.text.toString().trim { it <= ' ' })
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBarSuccess(activity_refer_afriend,getString(R.string.copied_link_to_clipboard),-1)
    }

    /**
     * Runs on every start, including a return from InvitesListActivity, so cached counts appear at
     * once and then get refreshed.
     */
    override fun onStart() {
        super.onStart()
        setMilesPointsAndInvitesCount()
        getReferralCode()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics under the share_flyakeed name each time it comes to the
        // foreground.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.share_flyakeed.name, null)
    }

    /**
     * Plays the exit animation opposite to the one chosen in onCreate.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Does nothing until referral data has been cached on the user; a null count inside it is
     * displayed as the text null by toString.
     */
    private fun setMilesPointsAndInvitesCount() {
        if (loggedUser?.referralCode != null) {
            tvwSuccessfulInvites.text = loggedUser?.referralCode?.data?.success.toString()
            tvwPendingInvites.text = loggedUser?.referralCode?.data?.pending.toString()
            tvwPointsEarned.text = loggedUser?.referralCode?.data?.points_earned.toString()
            // Updates only the visible field; strUrlRefer, which the share actions use, is not
            // changed here.
            txtReferralLink.setText(loggedUser?.referralCode?.data?.share_url)
        }
    }

    /**
     * Shows the loader only when no link is known yet, so a refresh with a link already shown runs
     * without any visible loader. Unsuccessful responses are ignored silently, and only transport
     * failures show an error.
     */
    private fun getReferralCode() {
        if (TextUtils.isEmpty(strUrlRefer)) {
            val strLoadingMessage = getString(R.string.please_wait)
            showLoadingView(strLoadingMessage)
        }
        val callGetReferralCode = FlyAkeedApp.getInstance()!!.api.getReferralCode(loggedUser!!.token)
        callGetReferralCode.enqueue(object : Callback<ReferralCodeResponse>{
            override fun onResponse(
                call: Call<ReferralCodeResponse>,
                response: Response<ReferralCodeResponse>
            ) {
                val joResponse = response.body()
                // A successful status with a null body stores null as the referral code, after
                // which setMilesPointsAndInvitesCount leaves the views as they were.
                if (response.isSuccessful){
                    if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                        val userLoggedEdited = loggedUser!!
                        userLoggedEdited.referralCode = joResponse
                        // Reassigns the field so that setMilesPointsAndInvitesCount reads the new
                        // data.
                        loggedUser = userLoggedEdited
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(userLoggedEdited)
                        setMilesPointsAndInvitesCount()
                    }
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<ReferralCodeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,getString(R.string.unstable_conn),getString(R.string.unable_to_process_request),"MoreFragment")
                SystemLib.showSnackBarError(activity_refer_afriend, strErrorMessage,0)
            }
        })
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss that same instance; a second call
     * replaces the reference.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_refer_afriend, this, activity_refer_afriend)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_refer_afriend)
    }

    /**
     * Recolors the bars, cards and labels only when a theme other than the default is active; the
     * default theme keeps the layout's own colors.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            activity_refer_afriend.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            cardInvites.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPendingInvites.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPendingInvitesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwSuccessfulInvites.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSuccessfulInvitesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardPointsEarned.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPointsEarnedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwPointsEarned.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardReferralLink.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwReferralLinkLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            txtReferralLink.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            btnCopy.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

}
