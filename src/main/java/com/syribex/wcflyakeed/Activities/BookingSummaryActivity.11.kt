package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint

class BookingSummaryActivity : MyMainCompatActivity() {
    private var isNotOperational = false
    private var isNotBookable = false
    private var isUnavailableBooking = false

//To Set The Book button with its condition if there is no credit card
    private fun setAddCcinButtonBook() {

        val buttonBook: Button = findViewById(R.id.btnBook)
        // Any one of the three flags being true switches the label to please_add_cc2;
        // please_add_cc shows only when all three are false.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable)
            buttonBook.text = getString(R.string.please_add_cc)
        else
            buttonBook.text = getString(R.string.please_add_cc2)
        buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        // Under the FLYAKEED theme the gray drawable is shown untinted; other themes also tint it
        // with secondary_text. The !! throws if no app instance exists.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            val buttonBook: Button = findViewById(R.id.btnBook)
            buttonBook.setBackgroundTint(R.color.secondary_text)
        }
        // Tapping Book here only forwards to the edit-credit-card button's handler, so no booking
        // starts until a card is added.
        buttonBook.setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }

//To Set the Book button when the user need to accept the TC
    private fun setTermsAndConditionButtonBook() {
        // Change requests gate btnSubmitChangeRequest instead of btnBook, with the same label,
        // styling and click behaviour.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest) {
            val buttonBook: Button = findViewById(R.id.btnSubmitChangeRequest)
            buttonBook.text = getString(R.string.please_read_tc)
            buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                val buttonBook: Button = findViewById(R.id.btnSubmitChangeRequest)
                buttonBook.setBackgroundTint(R.color.secondary_text)
            }
            // Tapping moves focus to the terms card rather than submitting.
            buttonBook.setOnClickListener {
                val cardViewTermsAndConditions: CardView = findViewById(R.id.cardTermsAndCond)
                cardViewTermsAndConditions.requestFocus() }
        }
        else {
            val buttonBook: Button = findViewById(R.id.btnBook)
            buttonBook.text = getString(R.string.please_read_tc)
            buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                val buttonBook: Button = findViewById(R.id.btnBook)
                buttonBook.setBackgroundTint(R.color.secondary_text)
            }
            buttonBook.setOnClickListener {
                val cardViewTermsAndConditions: CardView = findViewById(R.id.cardTermsAndCond)
                cardViewTermsAndConditions.requestFocus() }
        }
    }
}
