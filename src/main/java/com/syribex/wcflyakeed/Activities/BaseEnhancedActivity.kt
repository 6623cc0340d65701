package com.syribex.wcflyakeed.Activities

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A single-choice list dialog of the payment screens, made by its Builder: a title, the items, the item
 * checked first (range) and whether it may be cancelled. A pick calls the item-clicked listener.
 */
class BaseEnhancedActivity private constructor(private val builder: Builder) {

    companion object {
        const val ITEM_VIEW_PAY_METHOD = 1
    }

    private var onItemClicked: ((Int, String) -> Unit)? = null

    fun setOnItemClickedListener(listener: (which: Int, text: String) -> Unit) {
        onItemClicked = listener
    }

    fun show() {
        val items = builder.items
        AlertDialog.Builder(builder.activity!!)
            .setTitle(builder.title)
            .setCancelable(builder.cancelable)
            .setSingleChoiceItems(items.toTypedArray(), builder.range) { dialog, which ->
                dialog.dismiss()
                onItemClicked?.invoke(which, items[which])
            }
            .show()
    }

    class Builder {
        internal var activity: Activity? = null
        internal var title: String? = null
        internal var cancelable = true
        internal var range = -1
        internal var itemViewMode = ITEM_VIEW_PAY_METHOD
        internal var items: List<String> = emptyList()

        fun activity(activity: Activity) = apply { this.activity = activity }
        fun title(title: String) = apply { this.title = title }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun range(checkedIndex: Int) = apply { range = checkedIndex }
        fun itemViewMode(mode: Int) = apply { itemViewMode = mode }
        fun items(items: List<String>) = apply { this.items = items }
        fun build() = BaseEnhancedActivity(this)
    }
}
