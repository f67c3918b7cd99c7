/*
 * A form post to sdk/init through the shared request base.
 */
package com.galravex.gamesdk.login.request

import com.galravex.gamesdk.network.BaseHttpRequest

class InitRequest : BaseHttpRequest("sdk/init")
