/*
 * A process-wide login flag, false until code sets it.
 */
package com.galravex.gamesdk.login

object LoginConstants {
    var isLogin = false
}
