/*
 * Enumerates three environments, in ordinal order Dev, Staging, Prod.
 */
package com.syribex.wcflyakeed.Classes

enum class Environments {
    Dev,
    Staging,
    Prod
}
