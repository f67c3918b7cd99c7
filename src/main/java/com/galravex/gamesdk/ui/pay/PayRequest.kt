/*
 * Request class bound to the backend's pay/order path, adding nothing to BaseHttpRequest.
 */
package com.galravex.gamesdk.ui.pay

import com.galravex.gamesdk.network.BaseHttpRequest

class PayRequest : BaseHttpRequest("pay/order")
