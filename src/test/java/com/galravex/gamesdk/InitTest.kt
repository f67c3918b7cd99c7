/*
 * Tests for init and the calls made after it, run against SdkTest's game, fake backend, captured
 * logs and events list. Each test calls initSdk first, then drives one GameSDkConstant entry
 * point. It then checks the forms the backend received, the lines logged under each tag, or
 * GameSDkConstant's log list. Steps that finish later are awaited with idleUntil before asserting.
 */
package com.galravex.gamesdk

import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.bean.RoleBean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Init, role report, change game, anti-cheat and the SDK log. */
class InitTest : SdkTest() {

    @Test
    fun initReadsAssetsSetsUpTrackersAndFetchesParams() {
        initSdk()
        // Exactly one init event, so init calls the game back once.
        assertEquals(listOf("init:1"), events)
        assertEquals("1001", HttpConstant.SDK_APPID)
        assertEquals("official", HttpConstant.SDK_CHANNEL_ID)
        assertEquals("umeng-app-key", HttpConstant.UMKEY)
        assertEquals("gdt-action-set", HttpConstant.SDK_GDT_ID)
        // The first sdk/init form carries the game id and the same device id that HttpConstant
        // holds.
        val form = backend.posts("sdk/init")[0]
        assertEquals("1", form["game_id"])
        assertEquals(HttpConstant.SDK_DEVICE_ID, form["device_id"])
        assertTrue(logs("TurboAgent").contains("init ks-app-key demo official"))
        assertTrue(logs("GDTAction").contains("init gdt-action-set"))
        assertTrue(logs("ThirdLogReport").any { it.contains("[Bugly]") })
    }

    @Test
    fun roleIsReportedToTrackersAndCollectedWhenBagged() {
        initSdk()
        // With SDK_IS_BAG set to "1", submitRole also posts a collect event.
        HttpConstant.SDK_IS_BAG = "1"
        GameSDkConstant.submitRole(RoleBean("r1", "hero"))
        assertTrue(GameSDkConstant.getLogList().any { it.content == "友盟创角上报后" })
        assertTrue(logs("TurboAgent").contains("onGameCreateRole hero"))
        assertTrue(logs("GDTAction").contains("CREATE_ROLE {\"role_name\":\"hero\"}"))
        // The collect post finishes later, so the test polls for the form carrying both the series
        // and the role id.
        idleUntil { backend.posts("sdk/collect").any { it["series"] == "sdk_role_create" && it["role_id"] == "r1" } }
    }

    @Test
    fun changeGameIsRecordedByTheBackend() {
        initSdk()
        LoginSp.uid = "1000"
        GameSDkConstant.updateGameId("2")
        // Waits for UpdateGameIdCallback's success line before reading the posted form.
        idleUntil { logs(GameSDkConstant.TAG).contains("切换游戏成功") }
        assertEquals("2", backend.posts("sdk/change_game")[0]["game_id"])
        // user_id comes from LoginSp.uid, which was set just before the call.
        assertEquals("1000", backend.posts("sdk/change_game")[0]["user_id"])
    }

    @Test
    fun antiCheatSendsTheRoleWithTheDeviceSession() {
        initSdk()
        GameSDkConstant.AntiPlugIn("r1", "hero", "s1", "1")
        // AntiPlugIn posts from its own thread, so the form is awaited.
        idleUntil { backend.posts("sdk/anti").isNotEmpty() }
        val form = backend.posts("sdk/anti")[0]
        assertEquals("session-saf-1001", form["session"])
        assertEquals("hero", form["role_name"])
        assertEquals("stand-in-1.0", GameSDkConstant.getAliCode())
    }

    @Test
    fun initLoginAndTrackingStepsAreLogged() {
        initSdk()
        GameSDkConstant.login(game, loginCallback)
        // The login steps are logged along the way, so the log list is read only after the login
        // callback has fired.
        idleUntil { lastLogin != null }
        val log = GameSDkConstant.getLogList().map { it.content }
        assertTrue(log.contains("友盟SDK初始化后"))
        assertTrue(log.any { it.startsWith("DEVICE_ID：") })
        // The OAID line must match whatever HttpConstant.OAID holds at that moment.
        assertTrue(log.contains("信通院SDK获取的OAID：${HttpConstant.OAID}"))
        assertTrue(log.contains("友盟登录上报后"))
    }
}
