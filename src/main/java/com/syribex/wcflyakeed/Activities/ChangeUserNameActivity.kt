/*
 * Lets the logged-in user edit their first and last name and save the change to the server.
 * onCreate applies the theme and the slide animation, then takes the user object from the
 * FlyAkeedApp singleton; initializeUI fills both fields from it and wires the buttons. A tap on
 * update runs validateFields and then updateName, which shows a top loading snackbar while the
 * request runs. On success the same user object is changed in place and saved, the result is set
 * to RESULT_OK and the screen closes; on any error the loading view is hidden and an error
 * snackbar is shown.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserNameActivity : MyMainCompatActivity() {

    val TAG: String = "ChangeUserNameActivity"

    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView can dismiss that same one;
     * it is null until the first update starts.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * This is the object held by FlyAkeedApp, not a copy made here, so the success path changes
     * its name fields directly before saving it.
     */
    var loggedUser: LoginOtpResponse.User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_name)
        val toolbar: Toolbar = findViewById(R.id.toolbarChangeUserName)
        // The action bar must be set before setAppTheme, because setAppTheme calls
        // supportActionBar with !! and would throw without it.
        setSupportActionBar(toolbar)

        setAppTheme()

        // Entering slides in from the right when isEnglish is true and from the left otherwise;
        // finish plays the opposite pair.
        if (FlyAkeedApp.instance!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        // This must be read before initializeUI, since the fields are prefilled from it; a null
        // user leaves both fields empty.
        loggedUser = FlyAkeedApp.instance!!.loggedUser

        initializeUI()
    }

    private fun initializeUI() {

        //button back click
        val btnBack: ImageButton = findViewById(R.id.btnBack)
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        //update name
        val btnUpdateName: Button = findViewById(R.id.btnUpdateName)
        btnUpdateName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The request is sent only when both fields hold more than whitespace.
                if (validateFields())
                    updateName()

            }
        })

        val txtFirstName: EditText = findViewById(R.id.txtFirstName)
        txtFirstName.setText(loggedUser?.userProfile?.data?.first_name)

        val txtLastName: EditText = findViewById(R.id.txtLastName)
        txtLastName.setText(loggedUser?.userProfile?.data?.last_name)
    }

    /**
     * A press that starts outside the focused EditText clears its focus and hides the keyboard.
     * The event is still passed to super, so the tapped view reacts as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.instance!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The exit animation is set after super.finish so it replaces the default close transition.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.instance!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Old errors are cleared first so a fixed field loses its message. The first name is checked
     * before the last name, and only the first blank one gets the error and focus. The trim drops
     * every char up to space, so "  " counts as empty, marks the first name and leaves the last
     * name unchecked.
     */
    private fun validateFields(): Boolean {
        var bReturn: Boolean = false

        var tlFirstName: TextInputLayout = findViewById(R.id.tlFirstName)
        tlFirstName.setError(null)

        var tlLastName: TextInputLayout = findViewById(R.id.tlLastName)
        tlLastName.setError(null)

        if (!findViewById<EditText>(R.id.txtFirstName).text.toString().trim { it <= ' ' }.equals("")) {
            if (!findViewById<EditText>(R.id.txtLastName).text.toString().trim { it <= ' ' }.equals("")) //everything is ok
                bReturn = true
            else { //last name field is empty
                tlLastName.setError(getString(R.string.this_field_required))
                findViewById<EditText>(R.id.txtLastName).requestFocus()
            }
        }
        else { //first name field is empty
            tlFirstName.setError(getString(R.string.this_field_required))
            findViewById<EditText>(R.id.txtFirstName).requestFocus()
        }

        return bReturn
    }

    private fun updateName() {
        val strLoadingMessage = getString(R.string.updating_name)
        showLoadingView(strLoadingMessage)

        // The token is passed as it stands and is null when there is no logged user.
        FlyAkeedApp.instance!!.getApi().updateUserName(loggedUser?.token, findViewById<EditText>(R.id.txtFirstName).text.toString(), findViewById<EditText>(R.id.txtLastName).text.toString()).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The local profile stores the trimmed text, so "  Sam " is kept as "Sam".
                // loggedUser!! throws here if there was no user.
                if (response.isSuccessful) {
                    loggedUser?.userProfile?.data?.first_name = findViewById<EditText>(R.id.txtFirstName).text.toString().trim { it <= ' ' }
                    loggedUser?.userProfile?.data?.last_name = findViewById<EditText>(R.id.txtLastName).text.toString().trim { it <= ' ' }

                    FlyAkeedApp.instance!!.saveLoggedUser(loggedUser!!)

                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else {
                    // Reading errorBody can throw IOException; that case shows the unstable
                    // connection message instead of the parsed server error.
                    try {
                        val strGeneralError = getString(R.string.cant_update_name)
                        val strUnableToProcess = getString(R.string.unable_to_process_request)
                        var errorMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), strGeneralError, strUnableToProcess, TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_change_user_name), errorMsg, Toast.LENGTH_SHORT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val strUnstable = getString(R.string.unstable_conn)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_change_user_name), strUnstable, Toast.LENGTH_SHORT)
                    }
                }

                // This runs after both the success and the error branch, so the loading snackbar
                // is dismissed either way.
                hideLoadingView()
            }

            // Called when no HTTP response arrived at all. The loading view is hidden before the
            // message is built and shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                val strGeneralError = getString(R.string.unstable_conn)
                val strUnableToProcess = getString(R.string.unable_to_process_request)
                var errorMsg = SystemLib.generateFailureErrorMessage(t, strGeneralError, strUnableToProcess, TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_change_user_name), errorMsg, Toast.LENGTH_SHORT)
            }
        })
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The root layout is passed both as the snackbar parent and as a second argument to the
        // app helper, and the activity is passed as the context.
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage, findViewById<LinearLayout>(R.id.activity_change_user_name), this, findViewById<LinearLayout>(R.id.activity_change_user_name))
    }

    fun hideLoadingView() {
        // This dismisses the stored snackbar; when no loading view was shown, snackBarLoading is
        // still null.
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_change_user_name))
    }

    private fun setAppTheme() {
        // The default FLYAKEED theme keeps the colours from the layout; any other theme recolours
        // the action bar, status bar, background, card, hints, text and button from the colour
        // resources held by FlyAkeedApp.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            findViewById<LinearLayout>(R.id.activity_change_user_name).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            findViewById<CardView>(R.id.cardFirstLastName).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextInputLayout>(R.id.tlFirstName).setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@ChangeUserNameActivity, FlyAkeedApp.instance!!.thirtheenthColor)))
            findViewById<EditText>(R.id.txtFirstName).setTextColor(ContextCompat.getColor(this@ChangeUserNameActivity, FlyAkeedApp.instance!!.eighthColor))
            findViewById<TextInputLayout>(R.id.tlLastName).setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@ChangeUserNameActivity, FlyAkeedApp.instance!!.thirtheenthColor)))
            findViewById<EditText>(R.id.txtLastName).setTextColor(ContextCompat.getColor(this@ChangeUserNameActivity, FlyAkeedApp.instance!!.eighthColor))
            findViewById<Button>(R.id.btnUpdateName).setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }
}
