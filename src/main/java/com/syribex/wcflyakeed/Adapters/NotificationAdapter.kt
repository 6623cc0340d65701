/*
 * Renders a list of notification entries as RecyclerView rows. onCreateViewHolder inflates one row
 * layout and ViewHolder caches its child views once. onBindViewHolder then restyles the cached
 * views for each entry: theme colours from the FlyAkeedApp singleton, the seen or unseen
 * background, one type icon, an optional remote image, the texts and the card margins. Finally
 * bind forwards row clicks to the OnItemClickListener supplied at construction.
 */
package com.syribex.wcflyakeed.Adapters

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.ApiModels.Notifications
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

class NotificationAdapter(mContext: Context, private val notificationList: ArrayList<Notifications.Data>, private val listener: OnItemClickListener) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    /**
     * The constructor casts the context to Activity, so passing any other Context throws at
     * construction time; the Activity is later used for drawables, display metrics and the time
     * text.
     */
    private val mContext: Activity = mContext as Activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_notification_row_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = notificationList[position]

        // Only themes other than FLYAKEED override colours here; under FLYAKEED the colours from
        // the row layout are kept.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.activity_notification_row_layout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            holder.imgFlightNotifIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            holder.imgPromoNotifIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            holder.imgCouponNotifIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            holder.tvwNotificationTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwNotificationSubTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwNotificationTime.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }

        // Seen rows have their background cleared and unseen rows get the border drawable. Outside
        // FLYAKEED both branches then replace that background with fifthColor, so the seen/unseen
        // difference shows only under the FLYAKEED theme.
        if (entry.isSeen) {
            holder.relNotif.background = null
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                holder.relNotif.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            }
        } else {
            holder.relNotif.background = ContextCompat.getDrawable(mContext, R.drawable.bg_border_notif_seen_color)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                holder.relNotif.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            }
        }

        // Exactly one of the three icons is shown; INVISIBLE rather than GONE keeps the icon slot
        // the same size. A null type and any type not listed fall back to the flight icon, for
        // example REWARDS shows the coupon icon and an unknown type shows the flight icon.
        if (entry.notifType != null) {
            when (entry.notifType) {
                Notifications.NOTIFICATION_TYPE.BOOKING -> {
                    holder.imgFlightNotifIcon.visibility = View.VISIBLE
                    holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                    holder.imgPromoNotifIcon.visibility = View.INVISIBLE
                }
                Notifications.NOTIFICATION_TYPE.USER_PROMO -> {
                    holder.imgFlightNotifIcon.visibility = View.INVISIBLE
                    holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                    holder.imgPromoNotifIcon.visibility = View.VISIBLE
                }
                Notifications.NOTIFICATION_TYPE.REWARDS -> {
                    holder.imgFlightNotifIcon.visibility = View.INVISIBLE
                    holder.imgCouponNotifIcon.visibility = View.VISIBLE
                    holder.imgPromoNotifIcon.visibility = View.INVISIBLE
                }
                else -> {
                    holder.imgFlightNotifIcon.visibility = View.VISIBLE
                    holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                    holder.imgPromoNotifIcon.visibility = View.INVISIBLE
                }
            }
        } else {
            holder.imgFlightNotifIcon.visibility = View.VISIBLE
            holder.imgCouponNotifIcon.visibility = View.INVISIBLE
            holder.imgPromoNotifIcon.visibility = View.INVISIBLE
        }

        // TextUtils.isEmpty treats null and "" alike, and the image is hidden with GONE so it
        // takes no space. Both branches must set visibility because a recycled holder may still
        // show a previous entry's image.
        if (!TextUtils.isEmpty(entry.imageUrl)) {
            holder.imgNotification.visibility = View.VISIBLE
            Picasso.get().load(entry.imageUrl).into(holder.imgNotification)
        } else {
            holder.imgNotification.visibility = View.GONE
        }

        holder.tvwNotificationTitle.text = entry.notificationTitle
        holder.tvwNotificationSubTitle.text = entry.notificationDesc
        // The time label is a relative duration that the entry computes itself from its creation
        // date, using the Activity for resources.
        holder.tvwNotificationTime.text = entry.getDateCreatedDuration(mContext)

        // only the last card gets a bottom margin
        if (position == notificationList.size - 1) {
            // 10dp is converted to pixels for the current screen, for example 20px at density 2.0,
            // and toInt truncates any fraction.
            var i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.resources.displayMetrics).toInt()
            var buttonLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            buttonLayoutParams.setMargins(i, i, i, i)
            holder.cardNotif.layoutParams = buttonLayoutParams
        } else {
            // Middle rows get no bottom margin, so the gap between two cards is the next card's
            // 10dp top margin rather than 20dp. The else branch is needed because a recycled
            // holder that was last used for the final row would otherwise keep its bottom margin.
            val i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.resources.displayMetrics).toInt()
            var buttonLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            buttonLayoutParams.setMargins(i, i, i, 0)
            holder.cardNotif.layoutParams = buttonLayoutParams
        }

        // The click listener is reattached on every bind so that a recycled row reports its
        // current entry.
        holder.bind(entry, listener)
    }

    /**
     * The adapter holds the caller's list by reference, so changes to that list show only after
     * the matching notify call on the adapter.
     */
    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * view tree again.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var imgFlightNotifIcon: ImageView
        internal var imgPromoNotifIcon: ImageView
        internal var imgCouponNotifIcon: ImageView
        internal var tvwNotificationTitle: TextView
        internal var tvwNotificationSubTitle: TextView
        internal var tvwNotificationTime: TextView
        internal var cardNotif: View
        internal var relNotif: RelativeLayout
        internal var imgNotification: ImageView
        internal var activity_notification_row_layout: RelativeLayout

        /**
         * Each lookup is cast to a non-null type, so an id missing from the row layout throws when
         * the holder is created.
         */
        init {
            imgFlightNotifIcon = v.findViewById<View>(R.id.imgFlightNotifIcon) as ImageView
            imgPromoNotifIcon = v.findViewById<View>(R.id.imgPromoNotifIcon) as ImageView
            imgCouponNotifIcon = v.findViewById<View>(R.id.imgCouponNotifIcon) as ImageView
            tvwNotificationTitle = v.findViewById<View>(R.id.tvwNotificationTitle) as TextView
            tvwNotificationSubTitle = v.findViewById<View>(R.id.tvwNotificationSubTitle) as TextView
            tvwNotificationTime = v.findViewById<View>(R.id.tvwNotificationTime) as TextView
            cardNotif = v.findViewById<View>(R.id.cardNotif) as View
            relNotif = v.findViewById<View>(R.id.relNotif) as RelativeLayout
            imgNotification = v.findViewById<View>(R.id.imgNotification) as ImageView
            activity_notification_row_layout = v.findViewById<View>(R.id.activity_notification_row_layout) as RelativeLayout
        }

        /**
         * Captures the item in the lambda, and the click reports that item.
         */
        internal fun bind(item: Notifications.Data, listener: OnItemClickListener) {
            itemView.setOnClickListener { listener.onItemClick(item) }
        }

    }

    /**
     * Receives the entry of the row the user tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Notifications.Data)
    }
}
