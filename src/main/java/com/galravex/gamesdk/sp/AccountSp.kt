/*
 * Keeps the account and password of the last login in the SDK's preferences through
 * GameSDkConstant's context. Each read or write goes to the preferences, and an unset value reads
 * as "".
 */
package com.galravex.gamesdk.sp

import com.galravex.gamesdk.dialog.SPUtils
import com.galravex.gamesdk.utils.GameSDkConstant

/**
 * The account and password of the last password login.
 */
object AccountSp {
    var account: String
        get() = SPUtils.get(GameSDkConstant.getContext(), "account", "")
        set(value) = SPUtils.put(GameSDkConstant.getContext(), "account", value)

    var password: String
        get() = SPUtils.get(GameSDkConstant.getContext(), "password", "")
        set(value) = SPUtils.put(GameSDkConstant.getContext(), "password", value)
}
