package com.syribex.wcflyakeed.ui.more

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

class MoreFragmentOnCreateViewClickListener(private val fragment: MoreFragment) : View.OnClickListener{

    override fun onClick(view: View) {
        //Show the items in a dialog
        AlertDialog.Builder(fragment.requireContext()).setCancelable(true).setItems(fragment.items,DialogItemClickListener(fragment)).create().show()
    }
    class DialogItemClickListener(private val fragment: MoreFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            di?.dismiss()
            // i is the index of the chosen entry in fragment.items.
            fragment.goToHotelsAkeedSite(i)
        }
    }
}
