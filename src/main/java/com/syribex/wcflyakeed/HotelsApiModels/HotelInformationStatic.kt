package com.syribex.wcflyakeed.HotelsApiModels

/**
 * A hotel's fixed details (name, address, pictures, amenities), without rooms or prices.
 */
class HotelInformationStatic {
    var data: HotelInformation.Information? = null
}
