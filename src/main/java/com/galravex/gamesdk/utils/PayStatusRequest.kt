/*
 * Request class bound to the pay/status path that is polled after an order is placed.
 */
package com.galravex.gamesdk.utils

import com.galravex.gamesdk.network.BaseHttpRequest

class PayStatusRequest : BaseHttpRequest("pay/status")
