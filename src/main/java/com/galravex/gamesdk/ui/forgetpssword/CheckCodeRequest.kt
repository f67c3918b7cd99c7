/*
 * A form post to user/check_code through the shared request base.
 */
package com.galravex.gamesdk.ui.forgetpssword

import com.galravex.gamesdk.network.BaseHttpRequest

class CheckCodeRequest : BaseHttpRequest("user/check_code")
