/*
 * A single-method callback given the code once verification succeeds.
 */
package com.galravex.gamesdk.callback

fun interface VerificationCallback {
    fun verificationSuccess(code: Int)
}
