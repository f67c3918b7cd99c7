/*
 * A single-method callback told the init result code once init succeeds.
 */
package com.galravex.gamesdk.callback

fun interface InitCallback {
    fun initSuccess(code: Int)
}
