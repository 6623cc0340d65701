package com.syribex.wcflyakeed.ui.passenger

import android.Manifest
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.PassportCode
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {
    private lateinit var items:Array<AlertDialogItem?>

    private var mFileItemImage: File? = null
    private var mUriImage: Uri? = null

    lateinit var passengerCompany: ArrayList<Company>
    private lateinit var passportCodeList:ArrayList<PassportCode>

    private lateinit var gson:Gson


    private fun goToImageSelection(){

        // Each entry shown must be non-null, since its drawableId is read with !!.
        val adapter: ArrayAdapter<AlertDialogItem?> = object : ArrayAdapter<AlertDialogItem?>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val tv: TextView = v.findViewById<TextView>(android.R.id.text1)
                tv.text = items[position]?.itemName

                //Put the image on the TextView
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId, 0, 0, 0)

                //Add margin between image and text (support various screen densities)
                val dp5 = (5 * resources.displayMetrics.density + 0.5f).toInt()
                tv.compoundDrawablePadding = dp5
                return v
            }
        }

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("")
                .setAdapter(adapter, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        // Index 0 is the gallery and 1 is the camera, following the order of
                        // items.
                        when (i) {
                            0 -> {

                                /**Go to Gallery Activity */

                                // Check Permissions Now
                                 if (ActivityCompat.checkSelfPermission(this@NewPassengerActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(this@NewPassengerActivity,
                                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                            888)
                                } else {
                                    // Open the Gallery
                                    goToGallery()
                                }
                            }
                            1 -> {

                                /** Go to Camera Activity */

                                mFileItemImage =
                                        File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // The authority must match the FileProvider declared for the app.
                                // mFileItemImage and mUriImage stay in fields so the result for
                                // code 555 can find the captured file.
                                mUriImage = FileProvider.getUriForFile(this@NewPassengerActivity, "com.syribex.wcflyakeed.provider", mFileItemImage!!)
                                // On Lollipop and older the write grant is attached by hand
                                // through ClipData and the flags, so the camera app may write to
                                // mUriImage.
                                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP) {
                                    intent.clipData = ClipData.newRawUri("", mUriImage)
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)

                                startActivityForResult(intent, 555)
                            }
                        }
                    }

                }).create().show()
    }

    private fun goToGallery(){
        val pickPhoto = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickPhoto, 777)
    }


    private fun displayPassengersCompaniesDialog() {
        // With more than one company the user picks one. Otherwise the single question dialog
        // unlinks first(), which throws if the list is empty.
        if(passengerCompany.size>1){
            val passengerCompaniesNames:ArrayList<Company> = arrayListOf()

            for (item in passengerCompany){
                // Only companies whose is_unlink is "0" are offered, so which indexes this
                // filtered list, not passengerCompany.
                if (item.is_unlink=="0"){
                    passengerCompaniesNames.add(item)
                }
            }

            val adapter: ArrayAdapter<Company> = object : ArrayAdapter<Company>(this, android.R.layout.simple_list_item_single_choice) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    // The "(Employer)" text is removed only for display; companySelected keeps the
                    // full name.
                    if(passengerCompaniesNames[position].companyName!=null){
                        (view.findViewById<View>(android.R.id.text1) as TextView).text = passengerCompaniesNames[position].companyName!!.replace("(Employer)","")
                    }

                    return view
                }
            }
            // The adapter is filled from the same filtered list, so getView positions match
            // passengerCompaniesNames.
            adapter.addAll(passengerCompaniesNames)
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.request_unlink_for))
                    .setCancelable(true)
                    .setAdapter(adapter, object : DialogInterface.OnClickListener {

                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog!!.dismiss()

                            val passengerUnlinkRequestDialog = PassengerUnlinkRequestDialog()

                            passengerUnlinkRequestDialog.companySelected = passengerCompaniesNames[which]

                            passengerUnlinkRequestDialog.onLinkItemSelected = object :OnLinkItemSelected{
                                override fun onUnlinkItemSelected(strAction: String, companySelected: Company) {
                                    unlinkPassengerRequest(strAction,companySelected)
                                }
                            }

                            passengerUnlinkRequestDialog.show(supportFragmentManager,"passengerUnlinkRequestDialog")

                        }

                    }).create().show()

        }else{
            SystemLib.displayQuestionMessage(this,
                    getString(R.string.request_unlink),
                    getString(R.string.request_unlink_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    View.OnClickListener {
                        unlinkPassengerRequest("unlink",passengerCompany.first())
                    },
                    View.OnClickListener {

                    })
        }

    }



    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
    ) {

        // Code 888 pairs this result with the storage request made from the image chooser. Only
        // the first permission is checked because that request asks for exactly one.
        if (requestCode == 888 && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay
                goToGallery()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // user denied the permission, so display SETTINGS -> Permissions
                if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
                    // Build the AlertDialog
                    displayPermissionDeniedMessageDialog()
                }
            }
        }

        // Super runs after the local handling, so any other handlers still receive the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun displayPermissionDeniedMessageDialog() {

        val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_alert_layout, null)
        val txtTitle = dialogView.findViewById<TextView>(R.id.txtTitle)
        val txtMessage = dialogView.findViewById<TextView>(R.id.txtMessage)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnOk = dialogView.findViewById<Button>(R.id.btnPositive)

        txtTitle.text = getString(R.string.permission_denied)
        txtMessage.text = getString(R.string.deny_storage2_permission_msg)
        btnOk.text = getString(R.string.close)
        btnCancel.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(true)
        // show() returns the dialog that the button listeners below dismiss.
        val dialog = builder.show()

        btnCancel.setOnClickListener {
            dialog.dismiss()
            //Go to Settings
            val appSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package:" URI opens this app's own details page in Settings.
            appSettings.data = Uri.parse("package:" + dialog.context.packageName)
            dialog.context.startActivity(appSettings)
        }
        btnOk.setOnClickListener { dialog.dismiss() }
    }


    private fun loadPassportCountriesJson(){

        val jsonString = try {

            val inputStream = assets.open("passport_codes.json")
            // The buffer is sized from available() and filled in a single read.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer,StandardCharsets.UTF_8)

        }catch (exception:IOException){
            // On failure the text is "", which the JSONArray parse below rejects. The error is
            // logged there and the list is left as it was.
            exception.printStackTrace()
            ""
        }

        try {
            // Trimming drops leading and trailing whitespace and control characters, all of which
            // are <= ' '.
            val jsonArray = JSONArray(jsonString.trim { it <= ' ' })
            // The list is cleared only once the array has parsed, so a bad file never empties it.
            passportCodeList.clear()
            for (i in 0 until jsonArray.length()) {
                // Entries that are not objects give null and are skipped, as are entries Gson maps
                // to null.
                val itemObj = jsonArray.optJSONObject(i)
                itemObj?.let {jsonObject ->
                    val passportCode = gson.fromJson(jsonObject.toString(), PassportCode::class.java)
                    passportCode?.let{
                        passportCodeList.add(it)
                    }

                }
            }
        }catch (e:Exception){
            Log.e("error parsing",e.toString())
        }
    }


}
