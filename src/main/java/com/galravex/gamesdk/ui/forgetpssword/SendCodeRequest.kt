/*
 * A form post to user/send_code through the shared request base.
 */
package com.galravex.gamesdk.ui.forgetpssword

import com.galravex.gamesdk.network.BaseHttpRequest

class SendCodeRequest : BaseHttpRequest("user/send_code")
