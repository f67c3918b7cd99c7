/*
 * Request class bound to the sdk/collect path that CollectUtils posts events to.
 */
package com.galravex.gamesdk.utils

import com.galravex.gamesdk.network.BaseHttpRequest

class CollectRequest : BaseHttpRequest("sdk/collect")
