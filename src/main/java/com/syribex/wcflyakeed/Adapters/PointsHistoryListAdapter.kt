/*
 * Fills each row of a points-history list from one PointsHistory entry. Each row shows the date, a
 * signed and coloured amount, a localised payment status and a type label built from the entry's
 * flags. A tap on the row passes that entry to the OnItemClickListener. RecyclerView calls
 * onCreateViewHolder to inflate a row and then onBindViewHolder to fill it, and bind() runs last
 * to attach the click. For non-FlyAkeed themes, the theme colours are applied after the status and
 * amount colours, so they replace them.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

/**
 * Rows are read from pointsHistoryArrayList by position, so a caller that changes this list must
 * notify the adapter; mContext serves every string and colour lookup.
 */
class PointsHistoryListAdapter(
    val mContext: Context,
    val pointsHistoryArrayList: ArrayList<PointsHistoryResponse.PointsHistory>, private val listener: OnItemClickListener
) : RecyclerView.Adapter<PointsHistoryListAdapter.PointsHistoryListAdapterViewHolder>() {

    // This interface allows us to handle the click even in an Activity
    interface OnItemClickListener {
        /**
         * Receives the exact entry bound to the tapped row, not its position.
         */
        fun onItemClick(item: PointsHistoryResponse.PointsHistory)
    }

    // This is the view holder needed to know what data should be in the view
    class PointsHistoryListAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The views are looked up once when the holder is created, so later binds of a recycled
         * row reuse them without calling findViewById again.
         */
        internal var tvwPointsType: TextView = itemView.findViewById(R.id.tvwPointsType)
        internal var tvwPointsDate: TextView = itemView.findViewById(R.id.tvwPointsDate)
        internal var tvwPointsAmount: TextView = itemView.findViewById(R.id.tvwPointsAmount)
        internal var tvwPointsStatus: TextView = itemView.findViewById(R.id.tvwPointsStatus)
        /**
         * relAkeedMilesRow is the click target, while relAkeedMilesRowLayout receives the theme
         * background further down.
         */
        internal var relAkeedMilesRow: RelativeLayout = itemView.findViewById(R.id.relAkeedMilesRow)
        internal var relAkeedMilesRowLayout: RelativeLayout =
            itemView.findViewById(R.id.relAkeedMilesRowLayout)

        // This handles the clicks on the item in the list and the click listeners
        internal fun bind(
            item: PointsHistoryResponse.PointsHistory,
            itemListener: OnItemClickListener) {
            // The listener is replaced on every bind, so a recycled row reports its current entry
            // and not the one it showed before.
            relAkeedMilesRow.setOnClickListener { itemListener.onItemClick(item) }
        }
    }

    // This is the called when the viewholder is needed and we inflate the item layout
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): PointsHistoryListAdapterViewHolder {
        // Inflating against parent with attachToRoot false resolves the row's layout params, and
        // the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_points_history_row_layout, parent, false)
        return PointsHistoryListAdapterViewHolder(view)
    }

    // This returns the final size of our items to our layout manager
    override fun getItemCount(): Int {
        return pointsHistoryArrayList.size
    }

    // This is called by the RecyclerView when a item is needed to be displayed
    override fun onBindViewHolder(
        holder: PointsHistoryListAdapterViewHolder,
        position: Int) {

        val pointsHistory = pointsHistoryArrayList[position]
        holder.tvwPointsDate.text = pointsHistory.dateCreated
        // The prefix is placed before the amount text, so only subtracted entries show a minus
        // sign.
        var symbol = ""
        if (pointsHistory.isSubtractedPoints) {
            symbol = "-"
            // Both branches set a colour because rows are recycled; setting it only for debits
            // would leave red on a later credit row.
            holder.tvwPointsAmount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.dark_red
                )
            )
        } else {
            symbol = ""
            holder.tvwPointsAmount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.primary_text
                )
            )
        }
        // A null or empty status gives a blank status with the default colour, which again clears
        // whatever a recycled row showed.
        if (!TextUtils.isEmpty(pointsHistory.payment_status)) {
            when {
                // Matching ignores case, so "APPROVED" and "Success" both map to the success
                // label; a chain of branches matches in order and stops at the first hit.
                pointsHistory.payment_status.equals("success", true) ||
                        pointsHistory.payment_status.equals("approved", true) -> {
                    holder.tvwPointsStatus.text = mContext.getString(R.string.success)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorAccent
                        )
                    )
                }
                pointsHistory.payment_status.equals("failed", true) -> {
                    holder.tvwPointsStatus.text = mContext.getString(R.string.failed)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_red
                        )
                    )
                }
                pointsHistory.payment_status.equals("waiting", true) ||
                        pointsHistory.payment_status.equals("pending", true) -> {
                    holder.tvwPointsStatus.text = mContext.getString(R.string.pending)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorTertiary
                        )
                    )
                }
                pointsHistory.payment_status.equals("processing", true) -> {
                    holder.tvwPointsStatus.text = mContext.getString(R.string.processing)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorTertiary
                        )
                    )
                }
                pointsHistory.payment_status.equals("cancel", true) ||
                        pointsHistory.payment_status.equals("cancelled", true) -> {
                    holder.tvwPointsStatus.text = mContext.getString(R.string.cancelled)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_red
                        )
                    )
                }
                else -> {
                    // Any status not listed is shown as its raw value passed through
                    // SystemLib.toTitleCase, in the normal text colour.
                    holder.tvwPointsStatus.text = SystemLib.toTitleCase(pointsHistory.payment_status)
                    holder.tvwPointsStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.primary_text
                        )
                    )
                }
            }
        } else {
            holder.tvwPointsStatus.text = ""
            holder.tvwPointsStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.primary_text
                )
            )
        }

        // The type label is picked by precedence: miles purchase, then ticket, then waitlist, then
        // membership, and otherwise the raw payment_type. Within a purchase, card comes before
        // wallet, bank transfer, Esal (shown with the sadad string) and the raw payment_type.
        // Every purchase label leaves its parenthesis open for the block below.
        if (pointsHistory.isAkeedMilesPurchase) {
            if (pointsHistory.isCreditCardPayment) {
                if (pointsHistory.cc_details.cc_number.length > 0) {
                    // Keeps the last four characters; for a 16-character number, substring(12)
                    // returns characters 12 to 15.
                    val onlyLastFourDigit =
                        pointsHistory.cc_details.cc_number
                            .substring(
                                pointsHistory.cc_details.cc_number.length - 4
                            )
                    // Produces a label such as "Purchase (<brand> - 1234", which is closed after
                    // the type selection.
                    holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + pointsHistory.cc_details.cc_brand + " - " + onlyLastFourDigit
                } else {
                    holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + pointsHistory.cc_details.cc_brand
                }
            } else if (pointsHistory.isWalletPayment) {
                holder.tvwPointsType.text =
                    mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.wallet)
            } else if (pointsHistory.isBankTransferPayment) {
                holder.tvwPointsType.text =
                    mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.bank_transfer)
            } else if (pointsHistory.isEsalPayment) {
                holder.tvwPointsType.text =
                    mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.sadad)
            } else {
                holder.tvwPointsType.text =
                    mContext.getString(R.string.purchase) + " (" + pointsHistory.payment_type
            }
        } else if (pointsHistory.isTicketPaymentType) {
            // The route appears only when both from and to are non-empty; otherwise the label is
            // just the ticket string.
            if (pointsHistory.from!!.length > 0 && pointsHistory.to!!.length > 0) {
                holder.tvwPointsType.text =
                    mContext.getString(R.string.ticket) + " (" + pointsHistory.from + " - " + pointsHistory.to + ")"
            } else {
                holder.tvwPointsType.text = mContext.getString(R.string.ticket)
            }
        } else if (pointsHistory.isBundleCreditForWaitlist) {
            // The waitlist label always includes the route and closes its own parenthesis.
            holder.tvwPointsType.text =
                mContext.getString(R.string.waitlist_confirmation_fee) + " (" + pointsHistory.from + " - " + pointsHistory.to + ")"
        } else if (pointsHistory.isAkeedHawksMembership) {
            holder.tvwPointsType.text = mContext.getString(R.string.akeedhawks_membership)
        } else {
            holder.tvwPointsType.text = pointsHistory.payment_type
        }

        // Close the parenthesis opened by the purchase label
        if (pointsHistory.isSplitPayment) {
            // A split payment adds the wallet as a second method, for example "Purchase (<brand> -
            // 1234, Wallet)".
            holder.tvwPointsType.text =
                holder.tvwPointsType.text.toString() + ", " + mContext.getString(R.string.wallet) + ")"
        } else if (pointsHistory.isAkeedMilesPurchase) {
            holder.tvwPointsType.text = holder.tvwPointsType.text.toString() + ")"
        }

        // The plural string is used only when walletPoints is above 1, so 1, 0 and negative values
        // take the singular; the number shown comes from wallet_point.
        if (pointsHistory.walletPoints > 1) {
            holder.tvwPointsAmount.text =
                symbol + pointsHistory.wallet_point + " " + mContext.getString(R.string.miles)
        } else {
            holder.tvwPointsAmount.text =
                symbol + pointsHistory.wallet_point + " " + mContext.getString(R.string.mile)
        }

        // !== compares enum identity. For any theme other than FLYAKEED, the app's colour
        // resources replace the amount and status colours chosen above.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            holder.relAkeedMilesRowLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.tvwPointsAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwPointsStatus.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwPointsDate.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwPointsType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }
        // Binding the click last means the listener captures the same entry whose data was just
        // shown.
        holder.bind(pointsHistory, listener)
    }
}
