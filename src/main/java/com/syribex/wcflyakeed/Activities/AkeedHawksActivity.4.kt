package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.Locale

class AkeedHawksActivity : MyMainCompatActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var loggedUser: LoginOtpResponse.User
    private var gson: Gson = Gson()
    private var creditCardSelected: CreditCards? = null
    private var joinMemberVipResponse: JoinMemberVipResponse? = null

    private fun setHawksBenefits() {
        findViewById<TableLayout>(R.id.tblHawksBenefits).removeAllViews()
        val membershipList = loggedUser.userProfile.data.membership_benefits
        membershipList?.let {
            if (it.size > 0) {
                for (i in membershipList) {
                    val hawksDetailsRow = LayoutInflater.from(this)
                            .inflate(R.layout.hawks_benefits_layout_row, null) as RelativeLayout
                    val hawksTitle = hawksDetailsRow.findViewById<TextView>(R.id.tvwBenefitTitle)
                    val hawksSubtitle = hawksDetailsRow.findViewById<TextView>(R.id.tvwBenefitSubTitle)
                    val imgRight = hawksDetailsRow.findViewById<ImageView>(R.id.imgCheck1)

                    if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        // The subtitle holds "|"-separated lines; a line may end with an https link
                        var subTitleArray: Array<String>? = null
                        try{
                            subTitleArray = i.subtitle.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        }catch (e:Exception){e.printStackTrace()}
                        var description = StringBuilder(i.subtitle)
                        subTitleArray?.let { lines ->
                            description = StringBuilder()
                            for ((index, it) in lines.withIndex()) {
                                var desc = it
                                var hasLink = false
                                var link = ""
                                if (it.contains("https")) {
                                    val str = it.split("https".toRegex())
                                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    link = "https" + str[str.size - 1]
                                    hasLink = true
                                    desc = desc.replace(link, "")
                                }
                                if (index == lines.size - 1) {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                    } else {
                                        description.append(desc)
                                    }
                                } else {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                                .append("<br>")
                                    } else {
                                        description.append(desc).append("<br>")
                                    }
                                }
                            }
                        }
                        hawksTitle.text = i.title
                        hawksSubtitle.visibility = View.GONE
                        if (i.subtitle != null && i.subtitle != "") {
                            hawksSubtitle.movementMethod = LinkMovementMethod.getInstance()
                            hawksSubtitle.text = Html.fromHtml(description.toString())
                            hawksSubtitle.visibility = View.VISIBLE
                        }
                    } else {
                        var subTitleArray: Array<String>? = null
                        try{
                            subTitleArray = i.subtitle_ar.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        }catch (e:Exception){e.printStackTrace()}
                        var description = StringBuilder(i.subtitle_ar)
                        subTitleArray?.let { lines ->
                            description = StringBuilder()
                            for ((index, it) in lines.withIndex()) {
                                var desc = it
                                var hasLink = false
                                var link = ""
                                if (it.contains("https")) {
                                    val str = it.split("https".toRegex())
                                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    link = "https" + str[str.size - 1]
                                    hasLink = true
                                    desc = desc.replace(link, "")
                                }
                                if (index == lines.size - 1) {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                    } else {
                                        description.append(desc)
                                    }
                                } else {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                                .append("<br>")
                                    } else {
                                        description.append(desc).append("<br>")
                                    }
                                }
                            }
                        }
                        hawksTitle.text = i.title_ar
                        hawksSubtitle.visibility = View.GONE
                        if (i.subtitle != null && i.subtitle != "") {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                hawksSubtitle.text = Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                hawksSubtitle.text = Html.fromHtml(description.toString())
                            }
                            hawksSubtitle.visibility = View.VISIBLE
                        }
                    }
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        imgRight.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                        hawksTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                    }
                    findViewById<TableLayout>(R.id.tblHawksBenefits).addView(hawksDetailsRow)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val userData: UserProfile.Data = loggedUser.userProfile.data

        if (userData.isAkeedHawksMember())
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_hawks.name, null)
        else
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.add_hawks.name, null)
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish()) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 3-D Secure payment verification
                888 -> {
                    if (data?.extras?.getBoolean("IS_SECURED") == true) {

                        joinMemberVipResponse?.data?.status = "success"

                        if (joinMemberVipResponse?.data?.status?.lowercase(Locale.ENGLISH) == "success")
                            SystemLib.displayPaymentSuccessDialog(this, getString(R.string.payment_successful), getString(R.string.success_akeedhawks_avail))

                        getUserProfile()
                    } else {
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.payment_failed), Snackbar.LENGTH_SHORT)
                    }
                }
                // Credit card selection
                999 -> {
                    val result = data?.extras
                    if (result != null) {
                        creditCardSelected = gson.fromJson(result.getString("CREDIT_CARD"), CreditCards::class.java)
                        displayCreditCardDetails()
                    }
                    validateJoinMembership()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValid = false
        var errorText = getString(R.string.invalid_cvc)

        findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCvc).error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) errorText = getString(R.string.cvv_must_be_3)
            else isValid = true
        }

        if (!isValid) {
            findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCvc).error = errorText
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), errorText, Snackbar.LENGTH_SHORT)
        }

        return isValid
    }
}
