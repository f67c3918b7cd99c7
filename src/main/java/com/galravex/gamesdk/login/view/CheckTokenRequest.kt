/*
 * A form post to user/check_token through the shared request base.
 */
package com.galravex.gamesdk.login.view

import com.galravex.gamesdk.network.BaseHttpRequest

class CheckTokenRequest : BaseHttpRequest("user/check_token")
