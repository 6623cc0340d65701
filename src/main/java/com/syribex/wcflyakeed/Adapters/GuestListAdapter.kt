/*
 * Drives a RecyclerView of guest rows, each showing a name, initials and a type label, with a
 * checkbox for selection and a pale overlay when the guest is disabled. onBindViewHolder fills a
 * recycled holder from the guest at that position, applies alternate theme colors when the app
 * theme is not FLYAKEED, and then calls bind to attach click handlers. Those handlers pass the
 * guest and its adapter position to the two listener interfaces. filter rebuilds the displayed
 * list in place from allGuests or guestsListForSearch, so callers must fill those lists first.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cl.jesualex.stooltip.Tooltip

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse.Guest
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Locale

class GuestListAdapter(
    val mContext: Context,
    private var guests: ArrayList<Guest>,
   private val itemListener: OnItemClickListener,
   private val updateListener: OnUpdateClickListener
) : RecyclerView.Adapter<GuestListAdapter.GuestListAdapterViewHolder>() {

    var mToolTip:Tooltip? = null
    /**
     * Scanned by filter for non-empty queries; it starts empty, so a search matches nothing until
     * a caller fills it.
     */
    var guestsListForSearch = ArrayList<Guest>()
    /**
     * Copied back into the displayed list when the query is empty.
     */
    var allGuests = ArrayList<Guest>()

    inner class GuestListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var relGuestRow: RelativeLayout = itemView.findViewById(R.id.relGuestRow)
        var imgCheckBox: ImageView = itemView.findViewById(R.id.imgCheckBox)
        var tvwInitials: TextView = itemView.findViewById(R.id.tvwInitials)
        var btnUpdateGuest: ImageButton = itemView.findViewById(R.id.btnUpdateGuest)
        var tvwName: TextView = itemView.findViewById(R.id.tvwName)
        var tvwType: TextView = itemView.findViewById(R.id.tvwType)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)
        var vwLineGuest: View = itemView.findViewById(R.id.vwLineGuest)
        var frmGuestLayoutRow: FrameLayout = itemView.findViewById(R.id.frmGuestLayoutRow)
        var mainLayout: RelativeLayout = itemView.findViewById(R.id.guest_selection_layout_row)
        var relRoundIcon: RelativeLayout = itemView.findViewById(R.id.relRoundIcon)

        internal fun bind(item: Guest, itemListener: OnItemClickListener, itemUpdateListener: OnUpdateClickListener) {
            btnUpdateGuest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?){
                    // adapterPosition is read when the click happens, not when the row is bound,
                    // so it reflects the row's current place in the list.
                    itemUpdateListener.onClick(item, adapterPosition)
                }
            })

            relGuestRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Enabled rows report the click to itemListener. For disabled rows, only
                    // children get the tooltip; other disabled rows ignore the click.
                    if (!item.isDisabled)
                        itemListener.onClickItem(item, adapterPosition)
                    else {
                        // disabled child rows explain the age mismatch instead of selecting
                        if (item.isChild())
                            FlyAkeedApp.getInstance()!!.showToolTip(
                                btnUpdateGuest,
                                mContext.getString(R.string.age_mismatch_from_search),
                                mContext
                            )
                    }
                }
            })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestListAdapterViewHolder {
        val view =  LayoutInflater.from(parent.context)
            .inflate(R.layout.guest_selection_layout_row, parent, false)
        return GuestListAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return guests.count()
    }

    override fun onBindViewHolder(holder: GuestListAdapterViewHolder, position: Int) {

        var item = guests.get(position)
        holder.tvwName.setText(item.completeName)

        // Only non-default themes recolor the row, icon background, texts and edit button; the
        // default theme keeps the colors from the layout.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
            holder.relGuestRow.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            holder.tvwName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.btnUpdateGuest.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
        }

        // A child's label is the child string, then the age and a unit in brackets. For example,
        // age 3 uses the plural years_old string, while ages 1 and 0 use the singular year_old
        // string. A type that is neither adult nor child is shown title-cased.
        var type = ""
        if (item.isAdult())
            type = mContext.getString(R.string.adult)
        else if (item.isChild()) {
            if (item.age>1)
                type = mContext.getString(R.string.child)+" ("+item.age+" "+ mContext.getString(R.string.years_old)+")"
            else
                type = mContext.getString(R.string.child)+" ("+item.age+" "+ mContext.getString(R.string.year_old)+")"
        }
        else
            type = SystemLib.toTitleCase(item.type)

        holder.tvwType.setText(type)
        holder.tvwInitials.setText(item.initials)
        // Both branches set visibility and the foreground because holders are reused. Setting them
        // in only one branch would carry a previous row's overlay or hidden checkbox over to this
        // one.
        if(item.isDisabled)
        {
            holder.imgCheckBox.visibility = View.INVISIBLE
            holder.frmGuestLayoutRow.foreground = ColorDrawable(ContextCompat.getColor(mContext, R.color.white_tint))
        }
        else {
            holder.imgCheckBox.visibility = View.VISIBLE
            holder.frmGuestLayoutRow.foreground = null
        }
        // Selection is read again from the guest on every bind, so a caller that changes
        // isSelected must notify the adapter before the checkbox updates.
        setSelection(item.isSelected, holder.imgCheckBox)
        // Only the last row shows the trailing space and hides its divider. For example, with 5
        // guests only position 4 does this.
        if (position == guests.count()-1) {
            holder.vwSpace.visibility = View.VISIBLE
            holder.vwLineGuest.visibility = View.GONE
        }
        else {
            holder.vwSpace.visibility = View.GONE
            holder.vwLineGuest.visibility = View.VISIBLE
        }
        holder.bind(item, itemListener, updateListener)
    }

    /**
     * A selected guest gets the filled circle, tinted with the secondary color in non-default
     * themes. An unselected guest gets the unchecked image.
     */
    fun setSelection(isSelect: Boolean, cb: ImageView) {
        if (isSelect) {
            cb.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_circle_filled))
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                cb.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }
        else
            cb.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unchecked))
    }

    /**
     * Called when an enabled row is tapped, with the guest and its current adapter position.
     */
    interface OnItemClickListener {
        fun onClickItem(guest:Guest, pos:Int)
    }

    /**
     * Called when a row's edit button is tapped, whether or not the guest is disabled.
     */
    interface OnUpdateClickListener {
        fun onClick(item:Guest, pos:Int)
    }

    /**
     * Empties the displayed list, then refills it with every guest from allGuests or with the
     * matches from guestsListForSearch, and redraws all rows.
     */
    fun filter(text: CharSequence) {

        val charText = text.toString()
        guests.clear()
        if (charText.isEmpty()) {
            guests.addAll(allGuests)
        } else {
            val filteredList = ArrayList<Guest>()
            for (model in guestsListForSearch) {
                // The check is a case-insensitive substring test on first name, last name or type,
                // lowercased with the English locale. For example, "an" matches a first name of
                // "Anna". A null in any of these fields throws, because of the !! operator.
                if (model.firstname!!.lowercase(Locale.ENGLISH).contains(charText.lowercase(Locale.ENGLISH)) || model.lastname!!.lowercase(Locale.ENGLISH)
                        .contains(charText.lowercase(Locale.ENGLISH)) || model.type!!.lowercase(Locale.ENGLISH)
                        .contains(charText.lowercase(Locale.ENGLISH))
                ) {
                    filteredList.add(model)
                }
            }
            guests.addAll(filteredList)
        }
        // The whole list may have changed, so every row is redrawn rather than only some
        // positions.
        notifyDataSetChanged()
    }
}
