/*
 * A form post to user/login through the shared request base.
 */
package com.galravex.gamesdk.login.view

import com.galravex.gamesdk.network.BaseHttpRequest

class PasswordLoginRequest : BaseHttpRequest("user/login")
