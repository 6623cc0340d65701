package com.syribex.wcflyakeed.utils

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/** Shows HTML in the text and link colours given; links open on tap when clickable. */
fun TextView.setHtmlText(html: String, textColorRes: Int, linkColorRes: Int, isLinkClickable: Boolean) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    setTextColor(ContextCompat.getColor(context, textColorRes))
    setLinkTextColor(ContextCompat.getColor(context, linkColorRes))
    if (isLinkClickable) movementMethod = LinkMovementMethod.getInstance()
}
