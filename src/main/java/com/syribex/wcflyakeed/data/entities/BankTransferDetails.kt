/*
 * Holds one bank transfer record whose bank and holder names come in two languages, and derives
 * display text from the app-wide language flag and the status string. The getters below read the
 * mutable fields on every access, so changes to those fields show up at once.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import com.syribex.wcflyakeed.ApiModels.ReceiptDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toTitleCase
import java.util.Locale

data class BankTransferDetails (
    val _id: Long,

    var bank_transfer_id: String?,
    var bank_id: String?,
    var name: String?,
    var name_ar: String?,
    var logo: String?,
    var holder_name: String?,
    var holder_name_ar: String?,
    var account_number: String?,
    var iban: String?,
    var status: String?,

    var date_created: String?,
    var date_updated: String?,
    var booking_id: String?

) {
    var bank_reciepts: List<ReceiptDetails> = ArrayList()
    var bank_transfer_receipts: List<ReceiptDetails> = ArrayList()

    /**
     * In English mode this is name or empty; otherwise it is name_ar, then name, then empty, so
     * the result is never null.
     */
    val bankName: String
        get() = if (FlyAkeedApp.instance?.isEnglish() == true) name ?: "" else name_ar ?: name
        ?: ""

    /**
     * Uses the same fallback order as bankName, applied to the holder fields.
     */
    val holderName
        get() = if (FlyAkeedApp.instance?.isEnglish() == true) holder_name ?: "" else holder_name_ar ?: holder_name
        ?: ""

    /**
     * The status is lowercased, then title-cased. A raw "1" maps to the pending string when a
     * context is given, and to "1" when it is not; any other value is returned as the title-cased
     * text.
     */
    fun getStatusLabel(mContext: Context?): String {
        val accountStatus = bankInfoStatus.let { it.toTitleCase() }
        when (accountStatus) {
            "1" -> return mContext?.getString(R.string.payment_pending)
                ?: accountStatus
            else -> return accountStatus
        }

    }

    /**
     * Locale.ENGLISH keeps the comparisons independent of the device locale. A null status becomes
     * empty, so isPending and isProcessing are both false.
     */
    private val bankInfoStatus: String
        get() = status?.toLowerCase(Locale.ENGLISH) ?: ""

    val isPending
        get() = bankInfoStatus == "waiting"

    val isProcessing
        get() = bankInfoStatus == "processing"

}
