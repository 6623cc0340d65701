/*
 * Shows a PDF downloaded from a URL passed in the launching intent, with the intent's title in the
 * toolbar. onCreate reads the extras, keeps the URL in pdfUrl and starts loadPdf, and
 * pull-to-refresh reruns loadPdf with that stored URL. loadPdf does the network work on the IO
 * dispatcher and switches to Main for each UI change, clearing the refresh spinner on success, on
 * a non-OK status or on an IOException.
 */
package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.databinding.ActivityPdfBinding
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfActivity: MyMainCompatActivity() {

    private lateinit var binding : ActivityPdfBinding

    /**
     * Stays empty when there are no extras or no "URL_WEB" key; the refresh listener checks it to
     * decide whether to reload.
     */
    private var pdfUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            binding.toolBarTitle.text = it.getString("TITLE", "")
            pdfUrl = it.getString("URL_WEB", "")
            loadPdf(pdfUrl)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            when(pdfUrl.isEmpty()){
                // The refresh layout turns its own spinner on, so it must be turned off here when
                // there is nothing to load.
                true -> binding.swipeRefreshLayout.isRefreshing = false
                else -> loadPdf(pdfUrl)
            }
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun loadPdf(pdfUrl:String){
        binding.swipeRefreshLayout.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL(pdfUrl)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                // Reading responseCode sends the request; only status 200 passes the body stream
                // to the PDF view.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val responseStream: InputStream = BufferedInputStream(connection.inputStream)
                    withContext(Dispatchers.Main) {
                        binding.pdfView.fromStream(responseStream).load()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                } else {
                    // Read before disconnect, as the message comes from this connection.
                    val message = connection.responseMessage
                    connection.disconnect()
                    withContext(Dispatchers.Main) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        SystemLib.showSnackBarError(binding.root, message, Snackbar.LENGTH_SHORT)
                    }
                }
            }catch (e:IOException){
                withContext(Dispatchers.Main){
                    binding.swipeRefreshLayout.isRefreshing = false
                    SystemLib.showSnackBarError(binding.root, e.message, Snackbar.LENGTH_SHORT)
                }
            }
        }
    }
}
