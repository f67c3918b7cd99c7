/*
 * Stores the logged-in session as strings in the SDK preferences, reading and writing through
 * GameSDkConstant's context.
 */
package com.galravex.gamesdk.sp

import com.galravex.gamesdk.dialog.SPUtils
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.utils.GameSDkConstant

/**
 * The logged-in account.
 */
object LoginSp {
    /**
     * The order must match saveLoginInfo's parameters, since each value is written under the key
     * at its index.
     */
    private val KEYS = listOf("uid", "token", "userName", "mobile", "ageStatus", "open_chat_service", "chat_service")

    private fun get(key: String) = SPUtils.get(GameSDkConstant.getContext(), key, "")

    /**
     * Values that are not strings are stored by toString, so ageStatus 0 becomes "0" and null
     * becomes "".
     */
    private fun put(key: String, value: Any?) = SPUtils.put(GameSDkConstant.getContext(), key, value?.toString())

    var token: String
        get() = get("token")
        set(value) = put("token", value)

    var uid: String
        get() = get("uid")
        set(value) = put("uid", value)

    var userName: String
        get() = get("userName")
        set(value) = put("userName", value)

    val openChatService: String get() = get("open_chat_service")

    val chatService: String get() = get("chat_service")

    fun saveLoginInfo(
        uid: String?, token: String?, userName: String?, mobile: String?, ageStatus: Int?,
        open_chat_service: Int?, chat_service: String?
    ) {
        listOf(uid, token, userName, mobile, ageStatus, open_chat_service, chat_service)
            .forEachIndexed { i, value -> put(KEYS[i], value) }
    }

    fun saveLoginInfo(bean: LoginBean) = saveLoginInfo(
        bean.getUid(), bean.getToken(), bean.getUserName(), bean.getMobile(),
        bean.getAgeStatus(), bean.getOpen_chat_service(), bean.getChat_service()
    )

    /**
     * Sets every session key to "" rather than removing it, so reads return "" just as when the
     * key was never set.
     */
    fun clearLogin() = KEYS.forEach { put(it, "") }
}
