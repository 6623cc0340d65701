/*
 * Turns text typed into a notification's inline reply field into a support chat message and posts
 * it to the server. onReceive reads the reply from the RemoteInput results, builds a MessageChat
 * filled with the signed-in user's details, and hands it to sendMessageViaAPI. That function picks
 * a token, sends a small request body through Retrofit's asynchronous enqueue, and on success
 * passes the returned data to AkeedCareSocket to post a notification. All shared state is read
 * through the FlyAkeedApp singleton, which is force-unwrapped, so a null instance throws.
 */
package com.syribex.wcflyakeed.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.core.app.RemoteInput

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.ApiModels.SendMessageResponse
import com.syribex.wcflyakeed.ApiModels.Sender
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.SimpleTimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectReplyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val remoteInput = RemoteInput.getResultsFromIntent(intent)

        remoteInput?.let {
            // getResultsFromIntent returns null when the intent carries no inline-reply results,
            // and the let block then does nothing.
            val message = it.getCharSequence(AkeedCareSocket.KEY_QUICK_REPLY).toString()
            if (!TextUtils.isEmpty(message)) {

                val messageChat = MessageChat()
                // The local id is the current epoch millisecond count as a string, e.g.
                // 1700000000000 becomes "1700000000000".
                messageChat._id = System.currentTimeMillis().toString()
                messageChat.message = message
                messageChat.message_ar = message
                messageChat.type = "text"
                messageChat.status = "sending"
                messageChat.isSending = true
                // Each getTimeStamp call reads the clock separately, so the created and updated
                // values can differ by a millisecond or more.
                messageChat.date_created = getTimeStamp()
                messageChat.date_updated = getTimeStamp()

                // A full login supplies the user id. Otherwise the guest token is used, but only
                // when a CSR login exists. With neither, userid stays unset.
                if (FlyAkeedApp.instance!!.isUserLogged()) {
                    messageChat.userid = FlyAkeedApp.instance!!.loggedUser?.userid
                } else if (FlyAkeedApp.instance!!.isUserLoggedInCsr())
                    messageChat.userid = FlyAkeedApp.instance!!.guestToken

                messageChat.date_created_converted =
                    SystemLib.generateTimeStamp(messageChat.date_created)
                messageChat.date_updated_converted =
                    SystemLib.generateTimeStamp(messageChat.date_updated)
                messageChat.newMessage = true

                messageChat.sender = Sender()
                //CUSTOMER DATA
                messageChat.sender.ip = ""
                messageChat.sender.sender_type = "user"
                messageChat.sender.device_interface = "android"
                //SIGNED USER DATA
                if (FlyAkeedApp.instance!!.isUserLogged()) {
                    messageChat.sender.email = FlyAkeedApp.instance!!.loggedUser?.email
                    messageChat.sender.first_name =
                        FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.first_name
                    messageChat.sender.last_name =
                        FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.last_name
                    messageChat.sender.userid = FlyAkeedApp.instance!!.loggedUser?.userid
                    messageChat.sender.image_url =
                        FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.image_url
                    if (FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.membership != null) {
                        // The membership id is force-unwrapped and parsed with toInt, so a null or
                        // non-numeric id throws inside onReceive.
                        messageChat.sender.membership_id =
                            FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.membership?.membership_id!!
                                .toInt()
                    }
                    messageChat.sender.phone_country =
                        FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.phone_country
                    messageChat.sender.phone_number =
                        FlyAkeedApp.instance!!.loggedUser?.userProfile?.data?.phone_number
                }
                // This returns at once, and the server's answer arrives later in the callback.
                sendMessageViaAPI(messageChat, context)

            }
        }
    }
}

// Current time as an ISO-8601 timestamp in UTC
private fun getTimeStamp(): String {
    val date = Date()
    date.setTime(System.currentTimeMillis())
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The pattern prints 'Z' literally, so the calendar is pinned to a zero-offset zone to make
    // that suffix true, e.g. 14:05:09.123 UTC prints as ...T14:05:09.123Z.
    isoFormat.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
    return isoFormat.format(date)
}

fun sendMessageViaAPI(messageChat: MessageChat, context: Context) {
    val token: String
    if (FlyAkeedApp.instance!!.isUserLogged()) {
        token = FlyAkeedApp.instance!!.loggedUser!!.token
    } else token = FlyAkeedApp.instance!!.guestToken

    // Only the text, the creation timestamp and, for a non-English interface, message_ar go into
    // the body. The other fields built in onReceive are not sent.
    val bodyHashMap: HashMap<String, String> = HashMap<String, String>()
    bodyHashMap.put("message", messageChat.message)
    bodyHashMap.put("date_created", messageChat.date_created)
    if (!FlyAkeedApp.instance!!.isEnglish()) {
        bodyHashMap.put("message_ar", messageChat.message_ar)
    }

    val url = ApiLibrary.baseUrlSockets + "api/message/csr"

    // If socketApi is null, the safe call skips the request and no callback ever runs.
    FlyAkeedApp.instance!!.socketApi?.sendMessage(token, bodyHashMap, url)
        ?.enqueue(object : Callback<SendMessageResponse> {
            override fun onResponse(
                call: Call<SendMessageResponse>,
                response: Response<SendMessageResponse>
            ) {
                val sendMessageResponse: SendMessageResponse? = response.body()
                // A successful status with a null body falls through to the else branch.
                if (response.isSuccessful && sendMessageResponse != null) {
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Log.wtf("SendMessageApi", Gson().toJson(sendMessageResponse))
                    }
                    // The flag is set before sendNotification is called, so it is already true
                    // when that method runs.
                    FlyAkeedApp.instance?.akeedCareSocket?.isQuickReply = true

                    FlyAkeedApp.instance?.akeedCareSocket?.sendNotification(
                        context,
                        sendMessageResponse.data
                    )

                } else {
                    try {
                        // string() reads the error stream, which can throw IOException, caught
                        // below.
                        val errorBody: String? = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errorBody))
                            Log.e("DirectReply", errorBody ?: "")

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Network errors and failures while building the request or reading the response land
            // here. They are only logged and never retried.
            override fun onFailure(call: Call<SendMessageResponse>, t: Throwable) {
                t.printStackTrace()
                Log.e("DirectReply", t.message, t)
            }
        })
}
