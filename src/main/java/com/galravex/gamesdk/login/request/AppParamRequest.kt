/*
 * A form post to sdk/app_param through the shared request base.
 */
package com.galravex.gamesdk.login.request

import com.galravex.gamesdk.network.BaseHttpRequest

class AppParamRequest : BaseHttpRequest("sdk/app_param")
