/*
 * A form post to user/set_password through the shared request base.
 */
package com.galravex.gamesdk.ui.forgetpssword

import com.galravex.gamesdk.network.BaseHttpRequest

class SetPasswordRequest : BaseHttpRequest("user/set_password")
