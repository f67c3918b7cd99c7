/*
 * Drives the login flows through the SDK's screens and the fake backend, recording results in
 * events. Login entries carry the account and the age status, and refusals carry a code. SdkTest
 * helpers such as passwordLogin, type, click and started fill fields, press buttons and fetch
 * started activities. Toasts and dialogs are read back through Robolectric shadows.
 */
package com.galravex.gamesdk

import android.util.Base64

import com.galravex.gamesdk.login.view.AutoLoginActivity
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.sp.AccountSp
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.ui.realname.RealNameActivity
import com.galravex.gamesdk.utils.CopyUtil
import com.galravex.gamesdk.utils.GameSDkConstant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** One-key and password login, real-name, token check and box login. */
class LoginTest : SdkTest() {

    @Test
    fun oneKeyLoginSavesTheLoginOrFallsBackToPasswordLogin() {
        initSdk()
        GameSDkConstant.login(game, loginCallback)
        idleUntil { lastLogin != null }
        // The token handed to the game is the one saved in LoginSp.
        assertEquals(lastLogin!!.getToken(), LoginSp.token)
        assertEquals(1, lastLogin!!.getAgeStatus())
        // With yidunSwitch at 0, one-key login must hand over to the password screen.
        backend.yidunSwitch = 0
        // Both rounds must open PasswordLoginActivity.
        repeat(2) {
            GameSDkConstant.login(game, loginCallback)
            idleUntil { shadowOf(game).peekNextStartedActivity() != null }
            assertEquals(PasswordLoginActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
            // Then switched on with no business id.
            backend.yidunSwitch = 1
            backend.yidunBusinessId = false
        }
    }

    @Test
    fun passwordLoginRegistersRefusesAWrongPasswordAndNeedsBothFields() {
        initSdk()
        val screen = passwordLogin("alice", "secret")
        // A first password login for a new account registers it and logs in with age status 0.
        assertEquals(listOf("init:1", "login:alice:0"), events)
        assertTrue(screen.isFinishing)
        assertEquals("secret", AccountSp.password)
        // A wrong password is refused with code 1002 and a toast; the screen stays open, so it is
        // reused for the empty-field check.
        val refused = passwordLogin("alice", "wrong")
        assertEquals("defeat:1002", events.last())
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        type(refused, "et_password" to "")
        click(refused, "btn_login")
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast())
        // The empty-field click sends nothing, so only the two earlier attempts reached
        // user/login.
        assertEquals(2, backend.posts("user/login").size)
    }

    @Test
    fun realNameFinishesTheLoginThatNeededIt() {
        initSdk()
        // This password is all digits, which later raises the easy-password dialog checked at the
        // end.
        passwordLogin("bob", "123456")
        GameSDkConstant.setIdentificationCallback { events += "identified:$it" }
        val screen = started(game, RealNameActivity::class.java)
        // An empty submit only toasts, and no request is made.
        click(screen, "btn_submit")
        assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast())
        type(screen, "et_name" to "张三", "et_id_card" to "110101199001011234")
        click(screen, "btn_submit")
        idleUntil { screen.isFinishing }
        // Identification is reported first; the login follows with age status 1, taken from the
        // reply and stamped onto it.
        assertEquals(listOf("identified:1", "login:bob:1"), events.takeLast(2))
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("密码过于简单"))
    }

    @Test
    fun tokenCheckLogsInOrSendsAnExpiredTokenToPasswordLogin() {
        initSdk()
        passwordLogin("carol", "secret")
        // With a valid token, AutoLoginActivity logs the same account in again, which makes the
        // third event.
        GameSDkConstant.checkToken(game, loginCallback)
        started(game, AutoLoginActivity::class.java)
        idleUntil { events.size == 3 }
        assertEquals("login:carol:0", events.last())
        // An expired token fires the refreshToken listener and hands over to the password screen.
        LoginSp.token = "expired"
        GameSDkConstant.refreshToken { events += "expired" }
        GameSDkConstant.checkToken(game, loginCallback)
        val screen = started(game, AutoLoginActivity::class.java)
        idleUntil { screen.isFinishing }
        assertEquals("expired", events.last())
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun boxLoginTakesTheTokenFromTheClipboard() {
        initSdk()
        // With nothing on the clipboard, box login returns false.
        assertFalse(GameSDkConstant.autoLodinBy996Box(game, loginCallback))
        passwordLogin("dave", "secret")
        val token = LoginSp.token
        LoginSp.token = ""
        // The box token is the saved token in Base64; NO_WRAP avoids a trailing newline.
        CopyUtil.copyToClipboard(Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP), game)
        assertTrue(GameSDkConstant.autoLodinBy996Box(game, loginCallback))
        assertEquals(token, LoginSp.token)
        // Box login clears the clipboard after reading the token.
        assertEquals("", CopyUtil.getClipboardContent(game))
        started(game, AutoLoginActivity::class.java)
        idleUntil { events.last() == "login:dave:0" && events.size == 3 }
    }
}
