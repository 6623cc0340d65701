/*
 * Asks the user to confirm logout before logging out from the More screen. When isActivityAdded
 * holds, the dialog text comes from string resources and confirming also resets the currency;
 * otherwise the text is chosen in code by language and confirming only logs out. Cancel uses a
 * listener that does nothing.
 */
package com.syribex.wcflyakeed.ui.more

import android.view.View
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

class MoreFragmentLogoutClickListener(private val fragment: MoreFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        if(fragment.isActivityAdded){
            SystemLib.displayQuestionMessage(
                fragment.activity, fragment.getString(R.string.log_out), fragment.getString(
                    R.string.sure_logout
                ), fragment.getString(R.string.log_out), fragment.getString(R.string.cancel), LogoutClickListener(fragment), FirstNoOpClickListener)
        }else{
            // Text is built without fragment.getString here; the language comes from
            // FlyAkeedApp.isEnglish, and instance is asserted non-null.
            val title = if (FlyAkeedApp.instance!!.isEnglish())
                "Log out" else "تسجيل خروج"
            val positiveBtn =  title
            val message = if (FlyAkeedApp.instance!!.isEnglish())
                "Are you sure you want to logout?" else "هل تريد تسجيل الخروج؟"
            val negativeBtn = if (FlyAkeedApp.instance!!.isEnglish())
                "Cancel" else "إلغاء"
            SystemLib.displayQuestionMessage(
                fragment.activity, title, message, positiveBtn, negativeBtn, LogoutOnlyClickListener(fragment), SecondNoOpClickListener)
        }

    }
    /**
     * Logs out first, then resets the default currency.
     */
    class LogoutClickListener(private val fragment: MoreFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            fragment.logoutUser()
            fragment.resetDefaultCurrencyToSar()
        }
    }
    object FirstNoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
    /**
     * Used only in the branch without fragment resources, so the currency is left as is.
     */
    class LogoutOnlyClickListener(private val fragment: MoreFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            fragment.logoutUser()
        }
    }
    object SecondNoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
}
