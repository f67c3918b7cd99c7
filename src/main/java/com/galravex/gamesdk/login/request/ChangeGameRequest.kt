/*
 * A form post to sdk/change_game through the shared request base.
 */
package com.galravex.gamesdk.login.request

import com.galravex.gamesdk.network.BaseHttpRequest

class ChangeGameRequest : BaseHttpRequest("sdk/change_game")
