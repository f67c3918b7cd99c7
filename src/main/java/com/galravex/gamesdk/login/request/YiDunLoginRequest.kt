/*
 * A form post to user/yidun_login through the shared request base.
 */
package com.galravex.gamesdk.login.request

import com.galravex.gamesdk.network.BaseHttpRequest

class YiDunLoginRequest : BaseHttpRequest("user/yidun_login")
