/*
 * Request class bound to the backend's sdk/privacy path, adding nothing to BaseHttpRequest.
 */
package com.galravex.gamesdk.ui.privacy

import com.galravex.gamesdk.network.BaseHttpRequest

class PrivacyRequest : BaseHttpRequest("sdk/privacy")
