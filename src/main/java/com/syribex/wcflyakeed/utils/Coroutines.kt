/*
 * Each io call launches the block in a fresh scope on the IO dispatcher, and the returned Job is
 * the handle for cancelling it.
 */
package com.syribex.wcflyakeed.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs work off the main thread. */
object Coroutines {
    fun io(work: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { work() }
}
