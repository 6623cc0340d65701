/*
 * Models a referral-code API reply: an error flag, code and message, plus Data with invite counts,
 * a share URL and the list of Invites. Each invite builds its display name, contact and
 * registration date from private fields.
 */
package com.syribex.wcflyakeed.ApiModels

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.utils.SystemLib
import java.text.ParseException
import java.util.Date

class ReferralCodeResponse
{
    var error = false
    var code: String? = ""
    var error_message: String? = ""
    var data: Data? = null

    inner class Data
    {
        var list: List<Invites> = ArrayList<Invites>()
        var points_earned = 0
        var registered = 0
        var success = 0
        var pending = 0
        var share_url:String? = ""
            get()
            {
                return field ?: ""   //any null value will be replaced by empty string
            }

    }

    inner class Invites
    {
        var ref_id: String? = ""
        var registered_user_id: String? = ""
        var referrer: String? = ""
        var status: String? = ""
        var email: String? = ""
        private val first_name: String = ""
        private val last_name: String = ""
        private val phone_country: String = ""
        private val phone_number: String = ""
        private val date_registered: String? = ""

        // Title-cases each part and joins them with one space, so an empty last name leaves a
        // trailing space.
        val fullName : String
            get() = SystemLib.toTitleCase(first_name)+" "+SystemLib.toTitleCase(last_name)

        val fullContact : String
        get() = "$phone_country $phone_number"

        val dateRegistered: String
        get()
        {
            // Starts at the current time, so a date that fails to parse shows as today.
            var date = Date()
            try
            {
                // A null date becomes an empty string, and trimming removes every character at or
                // below a space.
                date = SystemLib.apiDateTimeFormatter.parse((date_registered ?: "").trim { it <= ' ' })
            }
            catch (e: ParseException) {
                e.printStackTrace()
            }

            // The app language picks the English formatter or the Arabic one.
            return if (FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatter_en.format(date) else SystemLib.dateFormatterAr(date)
        }
    }
}
