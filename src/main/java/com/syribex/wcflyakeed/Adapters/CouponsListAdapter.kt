/*
 * Shows a list of coupons in a RecyclerView and lets the user copy a coupon's code by tapping its
 * row. Each bound row displays the code, the name and a formatted expiry date. A tap on the row's
 * layout reads the holder's position and passes that coupon to copyCouponCode. That method writes
 * the code to the clipboard and shows a snackbar on the activity's root view.
 */
package com.syribex.wcflyakeed.Adapters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.CouponListResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder

class CouponsListAdapter(
    private val mContext: Context,
    internal val coupons: ArrayList<CouponListResponse.Coupon>
) :
    RecyclerView.Adapter<CouponsListAdapter.CouponsListAdapterViewHolder>() {

    private val mRootView: View

    /**
     * Requires mContext to be an Activity, or the cast throws. The view found here is the anchor
     * for the snackbar shown after copying, and it is looked up once for the adapter's lifetime.
     */
    init {
        mRootView = (mContext as Activity).window.decorView
            .findViewById(R.id.acitivty_coupons)
    }


    inner class CouponsListAdapterViewHolder(itemView: View) : UltimateRecyclerviewViewHolder<Any>(itemView) {
        var tvwCouponNumber: TextView? = itemView.findViewById(R.id.tvwCouponNumber)
        var tvwCouponSubText: TextView? = itemView.findViewById(R.id.tvwCouponSubText)
        var tvwCouponDesc: TextView? = itemView.findViewById(R.id.tvwCouponDesc)
        var tvwCouponExpiryDate: TextView? = itemView.findViewById(R.id.tvwCouponExpiryDate)
        var relCoupon: RelativeLayout? = null


        init {

            relCoupon = itemView.findViewById(R.id.relCoupon)
            // The position is read when the click happens, not when the holder is created, so a
            // recycled holder copies the coupon it currently shows.
            relCoupon?.setOnClickListener {

                    copyCouponCode(coupons[adapterPosition])

            }
        }
    }

    /**
     * Throws on a null coupon because of the non-null assertion. The clip carries only the code as
     * plain text and replaces whatever the clipboard held.
     */
    internal fun copyCouponCode(coupon: CouponListResponse.Coupon?) {
        val clipboard =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", coupon!!.code)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBar(mRootView,mContext.getString(R.string.copied_link_to_clipboard),Snackbar.LENGTH_SHORT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsListAdapterViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_coupons_row_layout, parent, false)
        return CouponsListAdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }


    override fun onBindViewHolder(holder: CouponsListAdapterViewHolder, position: Int) {
        val `object` = coupons[position]
        // The localized expiry prefix is joined directly to the date from SystemLib's shared
        // formatter, so any separator between them must come from the string resource.
        val subTextExpeire = mContext.getString(R.string.expiry) + SystemLib
            .simpleDateFormatter.format(`object`.expiration_date
                ?.convertToCalendarDate()?.time)

        holder.tvwCouponNumber?.text = `object`.code
        holder.tvwCouponSubText?.text = `object`.name
        holder.tvwCouponExpiryDate?.text = subTextExpeire
        holder.tvwCouponDesc?.text = mContext.getString(R.string.copy_voucher)


        // Colors are overridden only for non-FLYAKEED themes; under FLYAKEED the row keeps the
        // colors from its layout. The fifth color becomes the row background and the eighth colors
        // all four texts.
        if (FlyAkeedApp.getInstance()!!.appColorTheme!= AppTheme.FLYAKEED) {
            holder.relCoupon?.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.tvwCouponNumber?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwCouponSubText?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwCouponDesc?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwCouponExpiryDate?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

}
