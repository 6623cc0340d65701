package com.syribex.wcflyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Membership
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.SystemLib
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_new_passenger.*
import java.io.File
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    private val REQUEST_CAMERA = 111
    private val REQUEST_NATIONALITY = 333
    private val REQUEST_AIRLINE = 444
    private val IMAGE_COMPRESS_AND_SEND = 555
    private val REQUEST_PASSPORT_COUNTRY = 222
    private val SELECT_PHOTO = 777

    private val REQUEST_IMAGE_CAPTURE = 999 // picture came from camera

    private var mUriImage: Uri? = null
    private lateinit var gson: Gson

    private var selectedNationality: Country? = null
    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var passengerId: String? = null

    // specific for Frequent Flyer
    private var relMemberShipSelected: RelativeLayout? = null
    private var mFileItemImage: File? = null

    // new frequent flyer table
    private lateinit var passengerMemberships: java.util.ArrayList<PassengerMembership>


    /**
     * Branches are tried in order and the first match wins. Results that are not RESULT_OK for the
     * first six request codes fall through to the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {
            // This request code carries a country in the "COUNTRY" extra and sets the nationality.
            // It is not a camera result.
            requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK -> {
                val bundle = data?.extras
                if (bundle != null) {
                    selectedNationality = gson.fromJson(
                            bundle.getString("COUNTRY"),
                            Country::class.java
                    )
                    setSelectedNationality(selectedNationality)
                    mLineNationality.setBackgroundColor(
                            ContextCompat.getColor(
                                    this,
                                    R.color.colorControlHighlight
                            )
                    )
                    tvwNationalityError.hide()
                    // Focus moves on only when the email field is still empty, so text already
                    // typed is never jumped over.
                    if (TextUtils.isEmpty(txtEmailAddress.text.toString())) {
                        txtEmailAddress.requestFocus()
                    }

                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_PASSPORT_COUNTRY -> {
                val bundle = data?.extras
                if (bundle != null) {
                    selectedCountryPassport = gson.fromJson(
                            bundle.getString("COUNTRY"),
                            Country::class.java
                    )
                    setSelectedPassportIssuingCountry(selectedCountryPassport)

                }
            }
            // This request code sets the country that issued the ID, not the nationality.
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_NATIONALITY -> {
                val extras = data?.extras
                if (extras != null) {
                    selectedCountryIssuingID = gson.fromJson(
                            extras.getString("COUNTRY"),
                            Country::class.java
                    )
                    var drawable: Int?
                    try {
                        // The resource name is built from the lowercased, trimmed country code;
                        // "US" gives "@drawable/us". An unknown name gives identifier 0,
                        // getDrawable(0) throws, and the catch leaves the icon null.
                        drawable = resources.getIdentifier(
                                "@drawable/" +
                                        selectedCountryIssuingID?.countryCode?.lowercase(@Suppress("DEPRECATION") Locale.getDefault())
                                            ?.trim { it <= ' ' }, null, packageName
                        )
                        selectedCountryIssuingID?.drawableIcon =
                                resources.getDrawable(drawable)
                    } catch (ex: Exception) {
                        Log.e("Exception", "onBindViewHolder: ", ex)
                        selectedCountryIssuingID?.drawableIcon = null

                    }
                    tlCountryIdentification.isErrorEnabled = false
                    tlCountryIdentification.error = null
                    txtIdCountryIssuing.setText(selectedCountryIssuingID?.country)
                    txtIdCountryIssuing.clearFocus()
                    if (txtIdExpiryDate.text.toString() == "") {
                        txtIdExpiryDate.requestFocus()
                    }

                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_AIRLINE -> {
                val extras = data?.extras

                if (extras != null) {

                    val airline = gson.fromJson(
                            extras.getString("MEMBERSHIP_TABLE"),
                            Membership::class.java
                    )
                    // Gson returns null for a missing "MEMBERSHIP_TABLE" extra, which is why the
                    // calls here go through ?.
                    airline?.setAirlineIcon(
                            SystemLib.getAirlineIcon(
                                    airline.airline,
                                    this
                            )
                    )
                    // This must be the frequent flyer row that started the airline picker. When it
                    // is null, only a retry snackbar is shown.
                    if (relMemberShipSelected != null) {
                        val freq_flye_name = relMemberShipSelected?.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val freq_flyer_no = relMemberShipSelected?.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        val tlName = relMemberShipSelected?.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
                        // The number is read before the name field changes, so the new entry keeps
                        // whatever number the row already held.
                        val number = freq_flyer_no?.text.toString()

                        tlName?.isErrorEnabled = false
                        tlName?.error = null
                        freq_flye_name?.setText(airline?.name)
                        // the previously chosen membership is marked inactive before it is replaced
                        if (freq_flye_name?.tag != null) {
                            val membership1: PassengerMembership = freq_flye_name?.tag as PassengerMembership
                            // An entry with an empty ffp_id is never deactivated. find() changes
                            // only the first entry with a matching ffp_id.
                            if (membership1.ffp_id.isNotEmpty()) {
                                val passengerMembership1 = passengerMemberships.find { it.ffp_id == membership1.ffp_id }
                                passengerMembership1?.status = "0"
                            }
                        }
                        // The new entry is created active ("1"). Missing airline fields become "".
                        val passengerMembership = PassengerMembership(
                                0,
                                airline?.ffp_id ?: "",
                                passengerId,
                                airline.passenger_ffpid,
                                airline.name,
                                number,
                                "1",
                                airline?.date_created ?: "",
                                airline?.airline ?: "",
                                airline?.description ?: ""
                        )
                        if (TextUtils.isEmpty(freq_flyer_no?.text.toString())) {
                            freq_flyer_no?.requestFocus()
                        }
                        // The tag records which entry this row owns, so the next airline pick for
                        // the row can deactivate it.
                        freq_flye_name?.tag = passengerMembership
                        // Replaced entries stay in the list with status "0" rather than being
                        // removed.
                        passengerMemberships.add(passengerMembership)
                    } else {
                        SystemLib.showSnackBarError(
                                activity_new_passenger,
                                getString(R.string.please_try_again),
                                Snackbar.LENGTH_SHORT
                        )
                    }
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == IMAGE_COMPRESS_AND_SEND -> {
                // mFileItemImage and mUriImage must be set before this request is started, or the
                // !! assertions throw.
                if (mFileItemImage!!.exists()) {
                    performTextRecognition(mUriImage!!)
                } else {
                    SystemLib.showSnackBarError(
                            activity_new_passenger,
                            mFileItemImage?.path + " not exists.",
                            Snackbar.LENGTH_LONG
                    )
                }
            }

            resultCode == Activity.RESULT_OK && requestCode == SELECT_PHOTO && data != null -> {
                // resolve the picked content uri to a file path
                val uri = data.data
                // The file path comes from the DATA column. A null or empty path ends in the retry
                // snackbar.
                var path: Any? = null
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                val cursor = contentResolver.query(uri!!, projection, null, null, null)
                cursor?.moveToFirst()
                val columnIndex = cursor?.getColumnIndex(projection[0])
                if (cursor != null) {
                    path = cursor.getString(columnIndex!!)
                }
                cursor?.close()
                if (!TextUtils.isEmpty(path as String?)) {
                    mFileItemImage = File(path as String? ?: "")
                    if (mFileItemImage!!.exists()) {
                        // The cropper reports back under CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
                        // the crop branch below handles.
                        CropImage.activity(Uri.fromFile(mFileItemImage))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        SystemLib.showSnackBarError(
                                activity_new_passenger,
                                getString(R.string.img_not_exist),
                                Snackbar.LENGTH_SHORT
                        )
                    }
                } else {
                    SystemLib.showSnackBarError(
                            activity_new_passenger,
                            getString(R.string.please_try_again),
                            Snackbar.LENGTH_SHORT
                    )
                }
            }
            // This branch matches every result code. A cancelled crop is neither an OK nor an
            // error result, so it does nothing.
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    // The cropped file replaces the earlier file as the current image.
                    mFileItemImage = File(resultUri.path ?: "")
                    performTextRecognition(resultUri)

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    SystemLib.showSnackBarError(activity_new_passenger, error.localizedMessage, Snackbar.LENGTH_SHORT)

                }
            }


            // The result code is not checked here; only a non-null intent is required.
            requestCode == REQUEST_IMAGE_CAPTURE -> {
                if (data != null) {
                    val extras = data.extras
                    var result: Bitmap? = null
                    try {
                        if (extras != null) {
                            result = extras.getParcelable<Bitmap>("data")
                        }
                        // saveBitmap is called even when no bitmap was returned. If anything in
                        // the try throws, the file already at mFileItemImage is used for
                        // recognition when it exists.
                        SystemLib.saveBitmap(result, this, mFileItemImage)
                        if (result != null) {
                            performTextRecognition(result)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (mFileItemImage != null) {
                            if (mFileItemImage!!.exists()) {
                                val uri = Uri.fromFile(mFileItemImage)
                                performTextRecognition(uri)

                            } else {
                                SystemLib.showSnackBarError(
                                        activity_new_passenger,
                                        getString(R.string.cant_crop_photo),
                                        Snackbar.LENGTH_LONG
                                )
                            }
                        } else {
                            SystemLib.showSnackBarError(
                                    activity_new_passenger,
                                    getString(R.string.cant_crop_photo),
                                    Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    

    private fun setSelectedPassportIssuingCountry(passportCountrySelected: Country?) {
        var drawable: Drawable? = null
        try {
            // getIdentifier returns 0 for an unknown name, and ContextCompat.getDrawable then
            // throws. The catch keeps a null icon, so the country text below is still shown.
            val d = resources.getIdentifier(
                    "@drawable/" + passportCountrySelected?.countryCode?.lowercase(
                            Locale.getDefault()
                    )?.trim { it <= ' ' },
                    null,
                    packageName
            )
            drawable = ContextCompat.getDrawable(this, d)
            passportCountrySelected?.drawableIcon = drawable
        } catch (ex: Exception) {
            Log.e("Exception", "onBindViewHolder: ", ex)
            passportCountrySelected?.drawableIcon = null
        }
        tlCountryPassport.isErrorEnabled = false
        tlCountryPassport.error = null
        txtCountryPassport.setText(passportCountrySelected?.country)
        txtCountryPassport.clearFocus()
        // Focus moves to the passport expiry field only if it is still empty.
        if (TextUtils.isEmpty(txtPassportExpiryDate.text.toString()))
            txtPassportExpiryDate.requestFocus()
    }

    @Suppress("DEPRECATION")
    private fun setSelectedNationality(nationalitySelected: Country?) {
        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(
                    this,
                    resources.getIdentifier(
                            "@drawable/" + nationalitySelected?.countryCode?.lowercase(Locale.ENGLISH),
                            null,
                            packageName
                    )
            )

            nationalitySelected?.drawableIcon = drawable
        } catch (ex: Exception) {
            Log.e("Exception", "onBindViewHolder: ", ex)
            nationalitySelected?.drawableIcon = null
        }
        // A null selection leaves the previous nationality text unchanged.
        nationalitySelected?.let {
            tvwNationality.text = nationalitySelected.nationality
        }
    }

}
