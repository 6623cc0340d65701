package com.syribex.wcflyakeed.Libraries

import com.syribex.wcflyakeed.Classes.Environments

/**
 * The backend's addresses. BASE_URL is the root; the system property "flyakeed.api.base" overrides it
 * (read once, when this object is first used). Main API at root + "v1/", multi-pricer at "mp/",
 * hotels at "hotels/", chat socket and chat REST ("api/...") at the root itself.
 */
object ApiLibrary {
    const val BASE_URL = "http://127.0.0.1:8089/"
    const val TIME_OUT_DURATION_IN_SECONDS = 60L
    const val nationalityAndResidenceCode = "SA"

    private val root = System.getProperty("flyakeed.api.base", BASE_URL)!!.let { if (it.endsWith("/")) it else "$it/" }

    @JvmField val flyAkeedEnvironment = Environments.Prod
    @JvmField val baseUrlSockets = root
    @JvmField val multiPricerUrl = root + "mp/"

    @JvmStatic fun getFlyAkeedEnvironment() = flyAkeedEnvironment
    @JvmStatic fun getBaseUrl() = root + "v1/"
    @JvmStatic fun getBaseUrlHotels() = root + "hotels/"
    @JvmStatic fun getBaseUrlSockets() = baseUrlSockets
    @JvmStatic fun getMultiPricerUrl() = multiPricerUrl
    @JvmStatic fun getNationalityAndResidenceCode() = nationalityAndResidenceCode
}
