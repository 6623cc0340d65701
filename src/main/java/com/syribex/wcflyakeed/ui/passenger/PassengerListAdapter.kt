/*
 * A RecyclerView adapter that shows passenger rows that can be selected, plus an "add passenger"
 * card, and filters them by a search text. The caller's list passed in as passengers is what gets
 * drawn, and filter() clears and refills that same list from allPassengers or passengersForSearch
 * before redrawing. onBindViewHolder picks which row form to show, sets labels and status icons,
 * and calls bind(), which sends clicks to OnItemClickListener. Theme, language, business-trip mode
 * and the selected company are read from the shared FlyAkeedApp.instance during binding.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.beInvisible
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.showToolTip
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Locale

/**
 * The passengers list is the live data set: getItemCount and onBindViewHolder index into it, and
 * filter mutates it in place, so whoever holds that reference sees the filtered contents.
 */
public class PassengerListAdapter(
    private val mContext: Context,
    private val passengers: ArrayList<Passengers>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PassengerListAdapter.SearchPassengerListViewHolder>() {

    /**
     * Pool scanned by filter() when the query is non-empty.
     */
    var passengersForSearch = ArrayList<Passengers>()
    /**
     * Copied back into the shown list when the query is empty.
     */
    var allPassengers = ArrayList<Passengers>()
    var nTotalPassengers = 0

    /**
     * The query is lowercased with the English locale, and a passenger is kept if its first name,
     * family name or type contains it. Kept passengers stay in their passengersForSearch order.
     * For example, "ad" keeps a passenger whose type is "Adult", and "bc" matches a first name
     * "ab\tc" because the tab is removed first.
     */
    fun filter(filterText: String) {
        var filterText = filterText
        filterText = filterText.toLowerCase(Locale.ENGLISH)
        // allPassengers and passengersForSearch must be different ArrayList objects from
        // passengers, otherwise this clear() empties the source before it is read.
        passengers.clear()
        if (filterText.isEmpty()) {
            passengers.addAll(allPassengers)
        } else {
            // Names are matched with tabs stripped, the type as is
            for (psg: Passengers in passengersForSearch) {
                // Later fields are checked only while nothing has matched, so each passenger is
                // added at most once even if several fields match.
                var bFound = false
                if (psg.first_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")
                        ?.contains(filterText) == true
                ) {
                    bFound = true
                }
                if (!bFound) {
                    if (psg.family_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")
                            ?.contains(filterText) == true
                    ) {
                        bFound = true
                    }
                }
                if (!bFound) {
                    // A null field is skipped, because the safe-call chain yields null and the
                    // comparison with true fails.
                    if (psg.type?.toLowerCase(Locale.ENGLISH)?.contains(filterText) == true) {
                        bFound = true
                    }
                }
                if (bFound) {
                    passengers.add(psg)
                }
            }
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * A selected row shows the filled circle, which is tinted with the secondary color only when
     * the theme is not FLYAKEED. An unselected row shows the unchecked mipmap. The !! throws if
     * the app instance is null.
     */
    private fun setSelection(isSelect: Boolean, cb: ImageView) {
        if (isSelect) {
            cb.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_checkbox_circle_filled
                )
            )

            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                cb.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            }
        } else {
            cb.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.ic_unchecked
                )
            )
        }
    }

    override fun onBindViewHolder(holder: SearchPassengerListViewHolder, position: Int) {
        val passenger = passengers[position]
        // The add-passenger entry uses the same layout with the passenger row hidden and the card
        // shown, and it skips all passenger fields.
        if (passenger.isAddPassengerButton) {
            holder.frmPassengerRow.hide()
            holder.cardNewPassenger.show()
        } else {
            holder.frmPassengerRow.show()
            holder.cardNewPassenger.hide()

            holder.tvwPassengerName.text = passenger.getCompleteName()
            holder.tvwInitials.text = passenger.getInitials()

            if (!TextUtils.isEmpty(passenger.type)) {
                // The label starts as the title-cased raw type, and the three known types, matched
                // case-insensitively, are replaced with localized strings. For example, "ADULT"
                // becomes R.string.adult, while an unknown type keeps its title case.
                var passengerType = SystemLib.toTitleCase(passenger.type)
                when (passenger.type?.toLowerCase(Locale.ENGLISH)) {
                    "adult" -> passengerType = mContext.getString(R.string.adult)
                    "child" -> passengerType = mContext.getString(R.string.child)
                    "infant" -> passengerType = mContext.getString(R.string.infant)
                }

                // On a business trip, a company whose merchant_id equals the selected company's
                // corp_id is preferred. Otherwise one company adds its name and more than one adds
                // business_only. For example, two companies with no match give "<type> -
                // <business_only>". An empty companies list adds no suffix.
                if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isBusinessTripFlight) {
                    val cacheCompanySelected = FlyAkeedApp.instance?.cacheCompanySelected
                    if (passenger.companies != null) {
                        val cmpCompany =
                            passenger.companies!!.firstOrNull { t -> t.merchant_id == (cacheCompanySelected?.corp_id) }
                        if (cmpCompany != null) {
                            passengerType += " - " + cmpCompany.commercial_name
                        } else if (passenger.companies != null && passenger.companies!!.size == 1) {
                            passengerType += " - " + passenger.companies!!.firstOrNull()?.commercial_name
                        } else if (passenger.companies != null && passenger.companies!!.size > 1) {
                            passengerType += " - " + mContext.getString(R.string.business_only)
                        }
                    }
                } else {
                    // Outside business trips there is no match step, so only the count of
                    // companies decides the suffix.
                    if (passenger.companies != null && passenger.companies!!.size == 1) {
                        passengerType += " - " + passenger.companies!!.firstOrNull()?.commercial_name
                    } else if (passenger.companies != null && passenger.companies!!.size > 1) {
                        passengerType += " - " + mContext.getString(R.string.business_only)
                    }
                }

                holder.tvwPassengerType.text = passengerType
            } else {
                holder.tvwPassengerType.text = ""
            }

            // Both branches set clickability, checkbox visibility and the overlay, so a recycled
            // holder does not keep the previous passenger's disabled look.
            if (passenger.isDisabled) {
                holder.relPassenger.setClickable(false)
                holder.imgCheckBox.beInvisible()
                holder.frmPassengerRow.foreground =
                    ColorDrawable(ContextCompat.getColor(mContext, R.color.white_tint))
            } else {
                holder.relPassenger.setClickable(true)
                holder.imgCheckBox.show()
                holder.frmPassengerRow.foreground = null
            }
            // Requirements take priority over an alert warning, so at most one of imgRequired and
            // imgExpiringIcon is visible. Requirements also hide the checkbox even for an enabled
            // passenger.
            if (passenger.hasRequirements()) {
                holder.imgRequired.show()
                holder.imgCheckBox.beInvisible()
                holder.imgExpiringIcon.beInvisible()
            } else if (passenger.hasAlertWarning()) {
                if (passenger.isDisabled) holder.imgCheckBox.beInvisible() else holder.imgCheckBox.show()
                holder.imgRequired.beInvisible()
                holder.imgExpiringIcon.show()
            } else {
                holder.imgRequired.beInvisible()
                holder.imgExpiringIcon.beInvisible()
                if (passenger.isDisabled) holder.imgCheckBox.beInvisible() else holder.imgCheckBox.show()
            }

            // The Arabic message is used when the app instance is null or the language is not
            // English, and the English one otherwise. Each falls back to the other language if the
            // chosen one is null. For example, non-English with a null alert_message_ar shows the
            // English text. "|" separators are shown as commas.
            holder.imgExpiringIcon.setOnClickListener {
                var msg = passenger.alert_message_en ?: ""
                if (FlyAkeedApp.instance == null) {
                    msg = passenger.alert_message_ar ?: msg
                } else {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        msg = passenger.alert_message_en ?: msg
                    } else {
                        msg = passenger.alert_message_ar ?: msg
                    }
                }
                msg = msg.replace("|", ",")
                it.showToolTip(mContext, msg)
            }

            // Same language choice and fallback as the alert tooltip, applied to the requirement
            // messages.
            holder.imgRequired.setOnClickListener {
                var msg = passenger.message_en ?: ""
                if (FlyAkeedApp.instance == null) {
                    msg = passenger.message_ar ?: msg
                } else {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        msg = passenger.message_en ?: msg
                    } else {
                        msg = passenger.message_ar ?: msg
                    }
                }
                msg = msg.replace("|", ",")

                it.showToolTip(mContext, msg)
            }

            // Selection is redrawn on every bind because holders are reused across positions.
            setSelection(passenger.isSelected, holder.imgCheckBox)
        }

        // Spacer below the last row only
        if (position == passengers.size - 1) {
            holder.vwSpace.show()
        } else {
            holder.vwSpace.hide()
        }
        // Listeners are attached for the add-passenger entry too, so its card click reaches
        // onAddPassengerClickListener.
        holder.bind(passenger, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPassengerListViewHolder {
        // A single row layout serves both entry kinds, and onBindViewHolder toggles which part is
        // visible.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_search_passenger_row, parent, false)
        return SearchPassengerListViewHolder(v)
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    /**
     * Callbacks for the host screen. The item click also passes the checkbox view so the caller
     * can update its drawable directly.
     */
    interface OnItemClickListener {
        fun onAddPassengerClickListener(v: View)

        fun onEditPassengerClickListener(passenger: Passengers)

        fun onItemClickPassenger(
            passenger: Passengers,
            v: View,
            vCheckbox: ImageView
        )
    }

    /**
     * View lookups run once per holder, and bind() and onBindViewHolder reuse the cached
     * references.
     */
    inner class SearchPassengerListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvwPassengerName: TextView = itemView.findViewById(R.id.tvwName)
        val tvwPassengerType: TextView = itemView.findViewById(R.id.tvwType)
        val tvwInitials: TextView = itemView.findViewById(R.id.tvwInitials)
        val tvwUserEmail: TextView = itemView.findViewById(R.id.tvwUserEmail)
        val relPassenger: RelativeLayout = itemView.findViewById(R.id.relPassenger)
        val frmPassengerRow: FrameLayout = itemView.findViewById(R.id.frmPassengerRow)
        val imgRequired: ImageView = itemView.findViewById(R.id.imgRequired)
        val imgExpiringIcon: ImageView = itemView.findViewById(R.id.imgExpiringIcon)
        val btnUpdatePassenger: ImageButton = itemView.findViewById(R.id.btnUpdatePassenger)
        val cardNewPassenger: CardView = itemView.findViewById(R.id.cardNewPassenger)
        val imgCheckBox: ImageView = itemView.findViewById(R.id.imgCheckBox)
        val vwSpace: View = itemView.findViewById(R.id.vwSpace)
        val relRoundIcon: View = itemView.findViewById(R.id.relRoundIcon)
        val relPassengerRow: View = itemView.findViewById(R.id.relPassengerRow)
        val relNewPassenger: View = itemView.findViewById(R.id.relNewPassenger)

        /**
         * Every listener ignores clicks while the passenger is disabled, and the whole row, not
         * just the checkbox, triggers onItemClickPassenger. The listeners capture the passenger
         * given to this bind call, so rebinding replaces them.
         */
        internal fun bind(passenger: Passengers, listener: OnItemClickListener) {
            btnUpdatePassenger.setOnClickListener {
                if (!passenger.isDisabled) {
                    listener.onEditPassengerClickListener(passenger)
                }
            }
            cardNewPassenger.setOnClickListener {
                if (!passenger.isDisabled) {
                    listener.onAddPassengerClickListener(it)
                }
            }
            itemView.setOnClickListener {
                if (!passenger.isDisabled) {
                    listener.onItemClickPassenger(passenger, it, imgCheckBox)
                }
            }

            // Theme colors from the app instance are applied only for themes other than FLYAKEED,
            // and the !! throws if the instance is null.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
                btnUpdatePassenger.setImageTint(FlyAkeedApp.instance!!.eighthColor)

                relPassengerRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

                tvwPassengerName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwPassengerType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwUserEmail.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                relNewPassenger.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }
        }
    }

    companion object {
        /**
         * A new GradientDrawable is built on each call, filled with colorid and stroked in
         * colorPrimary, and it replaces the view's whole background. Colors are resolved through
         * the application context.
         */
        fun setSelectionBorder(context: Context, v: View, colorid: Int) {
            val context = context.applicationContext
            val gd = GradientDrawable()
            // setStroke takes pixels, so this width is 5 px at any screen density, not 5 dp.
            val strokeWidthPx = 5
            gd.setStroke(strokeWidthPx, ContextCompat.getColor(context, R.color.colorPrimary))
            gd.setColor(ContextCompat.getColor(context, colorid))
            v.background = gd
        }

        /**
         * Uses the same fill as setSelectionBorder without a stroke, so switching between the two
         * changes only the border.
         */
        fun removeSelectionBorder(context: Context, v: View, colorid: Int) {
            val context = context.applicationContext
            val gd = GradientDrawable()
            gd.setColor(ContextCompat.getColor(context, colorid))
            v.background = gd
        }
    }
}
