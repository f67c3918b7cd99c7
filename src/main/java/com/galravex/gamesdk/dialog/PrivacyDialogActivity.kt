/*
 * Shows the privacy texts on the first run and reports the player's choice to the splash flow
 * through GameSDkConstant, closing itself either way.
 */
package com.galravex.gamesdk.dialog

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.view

/**
 * The privacy terms on the first run: agreeing is kept, refusing ends the splash with an error.
 */
class PrivacyDialogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_privacy")
        // Joins the non-empty texts one per line; when only the protocol and share list are
        // filled, two lines show.
        view<TextView>("tv_privacy").text = listOf(
            HttpConstant.protocol, HttpConstant.SDK_USER_PRIVACY, HttpConstant.SDK_CHILDREN_PRIVACY,
            HttpConstant.SDK_REGISTER_PRIVACY, HttpConstant.SDK_SHARE_LIST
        ).filter { it.isNotEmpty() }.joinToString("\n")
        view<Button>("btn_agree").setOnClickListener {
            // Saved before the splash callback; apply updates the in-memory preferences at once,
            // so code run from the callback already reads "1".
            SPUtils.put(this, "isFirstPrivacy", "1")
            GameSDkConstant.callbackSplashSuccess()
            finish()
        }
        view<Button>("btn_refuse").setOnClickListener {
            GameSDkConstant.callbackSplashError()
            finish()
        }
    }
}
