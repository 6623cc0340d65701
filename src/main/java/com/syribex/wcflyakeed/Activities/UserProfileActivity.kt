/*
 * Shows the signed-in user's profile screen, with links to other account screens and a flow for
 * changing the profile photo. onCreate wires the cards, registers a receiver for profile updates,
 * and asks the server for a fresh profile when a network is up; onStart and every profile fetch
 * then call setUserDetails, which fills the views from the app's cached logged user. A photo
 * change runs from the chooser dialog to the gallery or camera, then to the cropper in
 * onActivityResult, then to uploadProfilePicture. On a successful upload the new image is reloaded
 * into targetChange, which hides the loader and shows the success message. mFileItemImage and
 * mUriImage carry the photo between these steps and are kept in the saved state so the flow
 * survives recreation.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.ChangeProfilePicResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsActivityRevamped
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback

class UserProfileActivity : MyMainCompatActivity() {
    /**
     * Tag used for logcat and passed to the SystemLib error-message helpers.
     */
    val TAG = "UserProfileActivity"
    /**
     * The file the current photo flow works on: the camera output file, then the gallery file,
     * then the cropper's output. uploadProfilePicture reads it with !!, so it must be set before
     * any upload.
     */
    private var mFileItemImage: File? = null
    /**
     * FileProvider URI of the camera output file; it is handed to the camera app and later to the
     * cropper.
     */
    private var mUriImage: Uri? = null
    /**
     * Request codes that onActivityResult compares against to tell which started activity is
     * returning.
     */
    private val RESULT_LOAD_IMG = 33
    private val CAMERA_REQUEST = 444
    private val PIC_CROP = 555
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private val MY_PERMISSIONS_REQUEST = 222
    /**
     * The app's logged user. Its token authenticates both API calls, and getUserProfile replaces
     * its userProfile and saves it back to the app.
     */
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Set while an upload's reloaded image is pending, so the success snackbar appears once, when
     * that image load finishes.
     */
    var isChangeProfilePic = false
    /**
     * Assigned in onCreate, before onResume reads it to report the screen name.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The two chooser entries. Index 0 is browse and index 1 is take photo, and the `when` in
     * performUpdateProfilePic depends on that order. They are filled in onCreate because they need
     * getString.
     */
    val items = arrayOfNulls<AlertDialogItem>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the photo flow state before anything else, so a camera or crop result delivered
        // after recreation still finds the file and URI.
        savedInstanceState?.getString("PROFILE_IMAGE_PATH")?.let { mFileItemImage = File(it) }
        mUriImage = savedInstanceState?.getParcelable<Uri>("PROFILE_IMAGE_URI")
        setContentView(R.layout.activity_user_profile)
        val toolbar = findViewById<Toolbar>(R.id.toolbarUserProfile)
        setSupportActionBar(toolbar)
        // Must come after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !!.
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Registered here and unregistered in onDestroy. While registered, any broadcast with this
        // action makes the screen refetch the profile.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_PROFILE_UPDATED)))
        items[0] = AlertDialogItem(getString(R.string.browse_image), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent)

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {//need to reverse the anim
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val intent = intent
        val bundle = intent.extras
        // Sets transition names from the caller's extras so shared-element transitions can pair
        // these views with the caller's. The name falls back to "", and the contact name is set
        // only when it is non-empty.
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val userName = bundle.getString("TRANSITION_USER_NAME", "")
                val userContact = bundle.getString("TRANSITION_USER_CONTACT", "")
                if (!TextUtils.isEmpty(userContact)) {
                    findViewById<TextView>(R.id.tvwUserContact).transitionName = userContact
                }
                findViewById<TextView>(R.id.tvwUserFullName).transitionName = userName
            }
        }


        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        val cardLoyaltyPoints = findViewById<CardView>(R.id.cardLoyaltyPoints)
        cardLoyaltyPoints.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, AkeedMilesActivity::class.java))
        }

        val cardHawksVip = findViewById<CardView>(R.id.cardHawksVip)

        cardHawksVip.setOnClickListener {
            val akeedHawksIntent = Intent(this@UserProfileActivity, AkeedHawksActivity::class.java)
            // The card is made visible only for members, in setUserDetails, so this screen always
            // opens the member view.
            akeedHawksIntent.putExtra("IS_MEMBER", true)
            startActivity(akeedHawksIntent)
        }

        val cardHistory = findViewById<CardView>(R.id.cardHistory)
        cardHistory.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, HistoryBookingsActivityRevamped::class.java))
        }

        val cardCoupons = findViewById<CardView>(R.id.cardCoupons)
        cardCoupons.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, CouponsActivity::class.java))
        }

        val cardAkeedWallet = findViewById<CardView>(R.id.cardAkeedWallet)
        cardAkeedWallet.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, AkeedWalletActivity::class.java))
        }

        val fabUpdateUserImage = findViewById<FloatingActionButton>(R.id.fabUpdateUserImage)
        fabUpdateUserImage.setOnClickListener { performUpdateProfilePic() }

        // The refresh runs only for a logged user; checkInternet checks the login again along with
        // the network.
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
            checkInternet()
        }

    }

    /**
     * Re-renders every time the screen comes to the front, reading the logged user from the app
     * again, so changes saved by a fetch or elsewhere show up.
     */
    override fun onStart() {
        super.onStart()
        setUserDetails()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_profile.name, null)
    }

    /**
     * The path is stored as a string and rebuilt into a File in onCreate. A null URI is stored as
     * null and comes back as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFileItemImage?.let { outState.putString("PROFILE_IMAGE_PATH", it.path) }
        outState.putParcelable("PROFILE_IMAGE_URI", mUriImage)
    }

    override fun onDestroy() {
        // Cancels any pending load into target before teardown, so a late bitmap is not applied to
        // this activity's views.
        Picasso.get().cancelRequest(target)
        super.onDestroy()
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    /**
     * Plays the reverse of the slide used on entry; the direction is flipped for non-English.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {//need to reverse the anim
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Routes results: a camera or gallery image goes to the cropper, and a crop result goes to the
     * upload. The camera and gallery branches need RESULT_OK, while the crop branches check the
     * result code inside.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var path: String? = null
        var bitmap: Bitmap? = null
        // A cancelled camera or gallery pick falls through to the later branches.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The file exists only if the camera app wrote to the EXTRA_OUTPUT URI. Otherwise the
            // missing path is shown in an error snackbar.
            if (mFileItemImage!!.exists()) {
                // The cropper gets the FileProvider URI, not the raw file, and its result comes
                // back through this method.
                CropImage.activity(mUriImage)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this@UserProfileActivity)
            } else {
                SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), mFileItemImage!!.path + " not exists.", 0)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            // Resolves the picked content URI to a file path through the MediaStore DATA column.
            // If there is no cursor, no row or no such column, path stays null. For example, an
            // empty cursor gives moved false and path null, and the user sees please_try_again.
            val selectedImage = data.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedImage!!,
                    filePathColumn, null, null, null)
            val moved = cursor?.moveToFirst() == true

            val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
            if (cursor != null && moved && columnIndex != null && columnIndex >= 0) {
                path = cursor.getString(columnIndex!!)
            }
            cursor?.close()

            if (!TextUtils.isEmpty(path)) {
                mFileItemImage = File(path!!)
                if (mFileItemImage!!.exists()) {
                    // A gallery image is passed to the cropper as a file URI built from the
                    // resolved path.
                    CropImage.activity(Uri.fromFile(mFileItemImage))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this@UserProfileActivity)
                } else {
                    SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
                }
            } else {
                SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.please_try_again), Snackbar.LENGTH_SHORT)
            }


        } else if (requestCode == 203) {
            // Reads the cropper's result from the returned intent. On OK, the cropped file becomes
            // mFileItemImage for the upload. On the cropper's error code, its message is shown.
            // Any other result code, such as a cancel, does nothing.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                val resultPath = resultUri.path
                mFileItemImage = File(resultPath)
                uploadProfilePicture()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), error.localizedMessage, Snackbar.LENGTH_SHORT)
            }
        } else if (requestCode == PIC_CROP) {
            //get the returned data

            if (data != null) {
                //get the cropped bitmap
                val extras = data.extras
                try {
                    if (extras != null) {
                        bitmap = extras.getParcelable("data")
                    }
                    SystemLib.saveBitmap(bitmap, this@UserProfileActivity, mFileItemImage)
                    uploadProfilePicture()
                } catch (e: Exception) {
                    uploadProfilePicture()
                    SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.cant_crop_photo), Snackbar.LENGTH_LONG)
                }

            }
        } else {
            // Result codes that are not handled here go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }


    /**
     * Treats the device as online when there is an active network that is available or connecting.
     * Offline, nothing is fetched, and the screen keeps the cached data rendered in onStart.
     */
    private fun checkInternet() {
        var connected = false
        val connManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        if (networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)) {
            connected = true
        }

        if (FlyAkeedApp.getInstance()!!.isUserLogged && connected) {
            getUserProfile()
        }
    }

    /**
     * Renders the whole screen from the app's current state. It runs from onStart and after each
     * fetch, whether the fetch succeeds or fails. It can repeat safely, because each click
     * listener it sets replaces the previous one.
     */
    private fun setUserDetails() {

        val cardSettings = findViewById<CardView>(R.id.cardSyncAccounts)
        cardSettings.setOnClickListener { startActivity(Intent(this@UserProfileActivity, LinkAccountActivity::class.java)) }

        val cardCreditCards = findViewById<CardView>(R.id.cardCreditCards)
        cardCreditCards.setOnClickListener {
            val creditCardIntent = Intent(this@UserProfileActivity, CreditCardActivity::class.java)
            creditCardIntent.putExtra("IS_IN_PROFILE", true)
            startActivity(creditCardIntent)
        }
        val cardAccount = findViewById<CardView>(R.id.cardAccount)
        cardAccount.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, UserAccountActivity::class.java))
        }

        val cardTransactions = findViewById<CardView>(R.id.cardTransactions)
        cardTransactions.setOnClickListener {
            startActivity(Intent(this@UserProfileActivity, TransactionsActivity::class.java))
        }

        // Feature flags from the app settings. When they are null, the Hawk, points and wallet
        // cards keep whatever visibility they already have.
        val currentSettings = FlyAkeedApp.getInstance()!!.settings

        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            findViewById<ScrollView>(R.id.svwUser).visibility = View.VISIBLE
            findViewById<View>(R.id.relLoggedOut).visibility = View.GONE

            loggedUser = FlyAkeedApp.getInstance()!!.loggedUser

            if (currentSettings != null) {
                // Only shows the Hawk card and badge, and only when membership data is present and
                // is_membership equals 1. Nothing in this method hides them again.
                if (currentSettings.data.isEnableHawk) {
                    if (loggedUser?.userProfile?.data?.membership != null && loggedUser?.userProfile?.data?.is_membership == 1) {
                        findViewById<CardView>(R.id.cardHawksVip).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.imgHawksMember).visibility = View.VISIBLE
                    }
                }

                // The points and wallet cards are hidden when their feature is disabled, and this
                // method never shows them again.
                if (!currentSettings.data.isEnablePoints) {
                    findViewById<CardView>(R.id.cardLoyaltyPoints).visibility = View.GONE
                }

                if (!currentSettings.data.isEnableWallet) {
                    findViewById<CardView>(R.id.cardAkeedWallet).visibility = View.GONE
                }
            }

            val tempFullName = loggedUser?.userProfile?.data?.fullName
            // Trims every char up to the space character from both ends, so a name of only blanks,
            // such as "   ", becomes "" and the add-full-name prompt is shown.
            val userFullName = tempFullName?.trim { it <= ' ' }

            // The add-email prompt is shown for a null or an empty email. It is only ever made
            // visible here.
            if (loggedUser?.userProfile?.data?.primary_email == null) {
                findViewById<TextView>(R.id.tvwPleaseAddEmail).visibility = View.VISIBLE
            } else {
                if (loggedUser?.userProfile?.data?.primary_email == "") {
                    findViewById<TextView>(R.id.tvwPleaseAddEmail).visibility = View.VISIBLE

                }
            }

            findViewById<TextView>(R.id.tvwUserFullName).text = if (userFullName == "") getString(R.string.please_add_full_name) else userFullName
            findViewById<TextView>(R.id.tvwUserContact).text = loggedUser?.userProfile?.data?.contact

            var value = ""
            // The points label is filled only when both wallet_point and total are present.
            // wallet_point is parsed as a double, and a value that won't parse counts as 0.0. For
            // example, "12.5" gives a formatted 12.5, while "0" or "abc" leaves the label empty.
            if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
                val point = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toDoubleOrNull() ?: 0.0
                if (point > 0)
                    value = getString(R.string.booking_points_value2, point.toPriceFormat())

            }
            findViewById<TextView>(R.id.tvwBookingPoints).text = value
            // Shows walletTotal followed by the currency string.
            findViewById<TextView>(R.id.tvwWalletAmount).text = "${loggedUser?.userProfile?.data?.wallets?.walletTotal} ${getString(R.string.sar)}"

            // Loads the avatar only when a URL is present, resized to 150x150 and centre-cropped,
            // into target. The placeholder is shown while it loads.
            if (!TextUtils.isEmpty(loggedUser?.userProfile?.data?.image_url))
                Picasso.get().load(loggedUser?.userProfile?.data?.image_url)
                        .placeholder(R.drawable.ic_profile_empty)
                        .noFade()
                        .resize(150, 150).centerCrop()
                        .into(target)
        } else {
            findViewById<ScrollView>(R.id.svwUser).visibility = View.GONE
            findViewById<View>(R.id.relLoggedOut).visibility = View.VISIBLE
        }
    }

    /**
     * Target for the normal avatar load. It makes the bitmap circular and sets it on imgUser.
     * Every callback starts a postponed enter transition, if there is one, so the screen is not
     * held up whether the load succeeds, fails or is still pending.
     */
    val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {

                val drawable = RoundedBitmapDrawableFactory
                        .create(resources, bitmap)

                drawable.isCircular = true
                findViewById<ImageView>(R.id.imgUser).setImageDrawable(drawable)
            }
            supportStartPostponedEnterTransition()

        }


        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {

            supportStartPostponedEnterTransition()
        }


        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }
    }


    /**
     * Target for the reload after an upload. It is like target, but when isChangeProfilePic is set
     * it hides the loader, shows photo_uploaded and clears the flag. Both success and failure do
     * this, because the upload itself has already succeeded by the time this runs.
     */
    val targetChange = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {

                val drawable = RoundedBitmapDrawableFactory
                        .create(resources, bitmap)

                drawable.isCircular = true
                findViewById<ImageView>(R.id.imgUser).setImageDrawable(drawable)

            }
            if (isChangeProfilePic) {
                showLoadingProfilePic(false)
                SystemLib.showSnackBarSuccess(findViewById(R.id.activity_user_profile), getString(R.string.photo_uploaded), Snackbar.LENGTH_SHORT)
                isChangeProfilePic = false
            }
            supportStartPostponedEnterTransition()

        }


        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            if (isChangeProfilePic) {
                showLoadingProfilePic(false)
                SystemLib.showSnackBarSuccess(findViewById(R.id.activity_user_profile), getString(R.string.photo_uploaded), Snackbar.LENGTH_SHORT)
                isChangeProfilePic = false
            }
            supportStartPostponedEnterTransition()
        }


        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }
    }

    /**
     * Opens the chooser dialog. The adapter draws each item's icon at the start of its text, with
     * padding of 5dp converted to pixels and rounded. For example, at density 2.0 the padding is
     * 5*2+0.5 = 10.5, which becomes 10 px.
     */
    private fun performUpdateProfilePic() {
        val adapter = object : ArrayAdapter<AlertDialogItem>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val tv = v.findViewById<TextView>(android.R.id.text1)
                tv.text = items[position]?.itemName
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId, 0, 0, 0)
                tv.compoundDrawablePadding = (5 * resources.displayMetrics.density + 0.5f).toInt()
                return v
            }
        }

        AlertDialog.Builder(this@UserProfileActivity).setCancelable(true).setTitle("")
                .setAdapter(adapter, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        when (i) {
                            0 -> {
                                di.dismiss()
                                //Validate if storage permission is granted
                                if (ActivityCompat.checkSelfPermission(this@UserProfileActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this@UserProfileActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                            MY_PERMISSIONS_REQUEST)
                                } else {
                                    goToGallery()
                                }
                            }
                            1 -> {
                                di.dismiss()
                                // Names the camera output .png after today's date and time
                                // strings, inside the app's image folder. It is set before the
                                // camera starts, so onActivityResult can check that the file
                                // exists.
                                mFileItemImage = File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")

                                val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // getUriForFile throws if the authority does not match a
                                // FileProvider declared for the app.
                                mUriImage = FileProvider.getUriForFile(this@UserProfileActivity, "com.syribex.wcflyakeed.provider", mFileItemImage!!)
                                // On these older API levels, the URI is attached as ClipData with
                                // read and write grant flags, so the camera app can write to it.
                                if (Build.VERSION.SDK_INT <= 21) {
                                    i.clipData = ClipData.newRawUri("", mUriImage)
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                }
                                i.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)
                                startActivityForResult(i, CAMERA_REQUEST)
                            }
                        }
                    }
                }).create().show()


    }


    /**
     * Opens the system picker for external images. The picked URI comes back under
     * RESULT_LOAD_IMG.
     */
    private fun goToGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        this@UserProfileActivity.startActivityForResult(galleryIntent, RESULT_LOAD_IMG)
    }

    /**
     * Uploads mFileItemImage as a multipart "ImageFile" part with PNG type and the file's name,
     * plus a form part with the value "image", using the user's token. It stops with an error
     * snackbar if the file no longer exists.
     */
    private fun uploadProfilePicture() {

        if (!mFileItemImage!!.exists()) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
            return
        }

        val requestBody: RequestBody
        val imageTypeRequest: RequestBody
        var fileToUpload: MultipartBody.Part? = null
        requestBody = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        imageTypeRequest = RequestBody.create(MultipartBody.FORM, "image")
        fileToUpload = MultipartBody.Part.createFormData("ImageFile",
                mFileItemImage?.name, requestBody)

        // The loader is shown and the flag raised before the call is queued. targetChange clears
        // both once the reload finishes, and only then is the success message shown.
        showLoadingProfilePic(true)
        isChangeProfilePic = true

        FlyAkeedApp.getInstance()!!.api.uploadProfilePic(loggedUser?.token, fileToUpload, imageTypeRequest)
                .enqueue(object : Callback<ChangeProfilePicResponse> {
                    // On success, the new URL is loaded with both memory and network caches
                    // skipped, so the fresh image is shown. On any other response, the loader is
                    // hidden here and an error message is shown.
                    override fun onResponse(call: Call<ChangeProfilePicResponse>, response: retrofit2.Response<ChangeProfilePicResponse>) {
                        try {
                            val changeProfilePicResponse = response.body()
                            if (response.isSuccessful && changeProfilePicResponse != null) {
                                Picasso.get().load(changeProfilePicResponse.url)
                                        .placeholder(R.drawable.ic_profile_empty)
                                        .noFade()
                                        .resize(150, 150).centerCrop()
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(targetChange)

                            } else {
                                try {
                                    // Builds the message from the error body text, using the two
                                    // fallback strings. Reading the body can throw an IOException,
                                    // which shows the unstable-connection text instead.
                                    val cantUploadPhotoText = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.cant_upload_photo), getString(R.string.unable_to_process_request), TAG)
                                    SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), cantUploadPhotoText, Snackbar.LENGTH_LONG)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                                }

                                showLoadingProfilePic(false)
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the response is logged, and the user
                            // sees a generic can't-upload message with the loader hidden.
                            Log.e(TAG, "onResponse: ", e)
                            SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), getString(R.string.cant_upload_photo), Snackbar.LENGTH_SHORT)
                            showLoadingProfilePic(false)
                        }

                    }

                    // Network-level failure: the loader is hidden and the message built from the
                    // throwable is shown.
                    override fun onFailure(call: Call<ChangeProfilePicResponse>, t: Throwable) {
                        showLoadingProfilePic(false)
                        val cantUploadPhotoText = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById(R.id.activity_user_profile), cantUploadPhotoText, Snackbar.LENGTH_LONG)
                    }
                })
    }

    /**
     * Shows or hides the Lottie progress view over the avatar during an upload.
     */
    private fun showLoadingProfilePic(isShow: Boolean) {
        if (isShow) {
            findViewById<LottieAnimationView>(R.id.lotProgress).visibility = View.VISIBLE
        } else {
            findViewById<LottieAnimationView>(R.id.lotProgress).visibility = View.GONE
        }

    }

    /**
     * Fetches the profile in the app's default language. On success it marks the default card,
     * stores the profile on loggedUser and saves it in the app. It re-renders whether the call
     * succeeds, fails or returns no body.
     */
    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: retrofit2.Response<UserProfile>) {
                val profile = response.body()
                if (response.isSuccessful && profile != null) {

                    // Sets the first card whose credit_cardid equals default_cc as the default.
                    // For example, with default_cc 7 and cards 3 and 7, the card with id 7 is
                    // chosen. With no default_cc, none is chosen.
                    for (cards in profile.data.cc_list) {
                        if (profile.data.default_cc != null && profile.data.default_cc!! == cards.credit_cardid) {
                            profile.data.defaultCreditCard = cards
                            break
                        }
                    }

                    loggedUser?.userProfile = profile
                    // Saved through the app so that onStart here and on other screens reads the
                    // new profile.
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                }
                setUserDetails()

            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val offlineMode = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                Log.e(TAG, "onFailure: $offlineMode", t)
                setUserDetails()
            }
        })

    }


    /**
     * Refetches the profile whenever another part of the app broadcasts that the profile changed.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_PROFILE_UPDATED)) {
                getUserProfile()
            }
        }
    }

    /**
     * Handles only the storage request. When it is granted, the gallery opens. When it is denied
     * and no rationale should be shown, which is the case after "don't ask again", the user is
     * offered a dialog that leads to the app's settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == MY_PERMISSIONS_REQUEST && grantResults.isNotEmpty()
                && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToGallery()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //if user press 'deny and don't ask again' then we'll show a dialog regarding this action
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                    displayPermissionDeniedMessageDialog()
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the denial dialog from a custom layout. The negative button is labelled for settings
     * and the positive button closes. The listeners are set after show(), because they need the
     * dialog that show() returns in order to dismiss it.
     */
    fun displayPermissionDeniedMessageDialog() {

        val inflater = LayoutInflater.from(this)
        val subView = inflater.inflate(R.layout.dialog_alert_layout, null)
        val tvwTitle = subView.findViewById<TextView>(R.id.tvwTitle)
        val tvwMessage = subView.findViewById<TextView>(R.id.tvwMessage)

        val btnNegative = subView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = subView.findViewById<Button>(R.id.btnPositive)


        tvwTitle.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_storage2_permission_msg)

        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)


        val bD = AlertDialog.Builder(this)
        bD.setView(subView)
        bD.setCancelable(true)

        val alertDialog = bD.show()

        btnNegative.setOnClickListener {
            alertDialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    /**
     * Keeps the layout's own colours for the default theme. Otherwise it recolours the action bar,
     * status bar, backgrounds and each card's tint, icon, label and arrow from the app's palette
     * resources.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            val window = this.window
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.viewBackgroundColor).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<RelativeLayout>(R.id.activity_user_profile).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<CardView>(R.id.cardUser).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgUser).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwUserFullName).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwUserContact).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<CardView>(R.id.cardAccount).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgIconAccount).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwAccountLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardHistory).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgIconHistory).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHistoryLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow2).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardHawksVip).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgIconHawksVip).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHawksVipLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow3).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardCreditCards).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgIconCc).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCreditCardsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow4).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardCoupons).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgCouponIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCouponsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow5).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardTransactions).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgIconTransact).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTransactionsLabelLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imageViewRightArrow6).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<CardView>(R.id.cardSyncAccounts).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgSyncLogo).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSyncFa).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwSyncSentence).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgArrowEndLinked).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

        }
    }
}
