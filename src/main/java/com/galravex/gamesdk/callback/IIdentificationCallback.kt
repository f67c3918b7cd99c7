/*
 * A single-method callback given the player's age status once identification succeeds.
 */
package com.galravex.gamesdk.callback

fun interface IIdentificationCallback {
    fun identificationSuccess(ageStatus: Int)
}
