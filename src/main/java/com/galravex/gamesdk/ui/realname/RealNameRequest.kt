/*
 * Request class bound to the user/real_name path used by the real-name screen.
 */
package com.galravex.gamesdk.ui.realname

import com.galravex.gamesdk.network.BaseHttpRequest

class RealNameRequest : BaseHttpRequest("user/real_name")
