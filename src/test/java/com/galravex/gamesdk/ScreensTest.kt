/*
 * Runs the SDK's screens end to end against a local BackendStub. Each test calls a GameSDkConstant
 * entry point on the plain game activity and builds whatever screen that call started. It then
 * types and clicks through the screen and checks the callbacks recorded in events, the saved login
 * state, toasts and window flags. Waits go through idleUntil because the answers come from a real
 * HTTP server on another thread. Most tests need initSdk and passwordLogin to run first, so that a
 * token and the chat-service fields from the login answer exist.
 */
package com.galravex.gamesdk

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.galravex.backend.BackendStub
import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.callback.IChangeCallback
import com.galravex.gamesdk.callback.SplashCallback
import com.galravex.gamesdk.dialog.PrivacyDialogActivity
import com.galravex.gamesdk.dialog.SPUtils
import com.galravex.gamesdk.login.bean.ChangePhoneBean
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.ui.account.AccountActivity
import com.galravex.gamesdk.ui.customerservice.CustomerService
import com.galravex.gamesdk.ui.forgetpssword.SetNewPasswordActivity
import com.galravex.gamesdk.ui.forgetpssword.VerifitionActivity
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.view
import com.galravex.gamesdk.widget.floatview.FloatPopup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Privacy, account, customer service, forgot password, lifecycle and the screen base. */
class ScreensTest : SdkTest() {
    /**
     * Records each splash outcome in events, so the last assertion can check the order of all four
     * calls.
     */
    private val splash = object : SplashCallback {
        override fun splashSuccess() {
            events += "splash"
        }

        override fun splashError() {
            events += "splashError"
        }
    }

    @Test
    fun privacyIsAskedOnceThenSplashSucceedsAtOnce() {
        // SdkTest clears isPRIVACY_AGREE, so the first call is expected to open
        // PrivacyDialogActivity rather than report splash at once.
        GameSDkConstant.splashAction(game, "1", splash)
        idleUntil { shadowOf(game).peekNextStartedActivity() != null }
        // The protocol address comes from the sdk/privacy answer, which BackendStub builds as
        // url() plus "protocol".
        assertEquals(backend.url() + "protocol", HttpConstant.protocol)
        val dialog = started(game, PrivacyDialogActivity::class.java)
        assertTrue(dialog.view<TextView>("tv_privacy").text.contains(backend.url() + "privacy_agree"))
        // Agreeing is expected to save "1" under isFirstPrivacy and to finish the first splash,
        // which gives the first "splash" event.
        click(dialog, "btn_agree")
        assertEquals("1", SPUtils.get(game, "isFirstPrivacy", ""))
        // With the agreement saved, the second call should succeed without the dialog, and the
        // wait ends on the second event.
        GameSDkConstant.splashAction(game, "1", splash)
        idleUntil { events.size == 2 }
        // Now sdk/privacy answers success with null data, and splash is still expected to succeed.
        backend.privacyData = false
        GameSDkConstant.splashAction(game, "1", splash)
        idleUntil { events.size == 3 }
        // A server that is started and stopped at once leaves a local URL with nothing listening.
        // The request fails, so the fourth call should report splashError.
        HttpConstant.rootUrl = BackendStub.start().apply { stop() }.url()
        GameSDkConstant.splashAction(game, "1", splash)
        idleUntil { events.size == 4 }
        assertEquals(listOf("splash", "splash", "splash", "splashError"), events)
    }

    @Test
    fun accountShowsTheLoginAndLogsOut() {
        // BackendStub does not know "erin", so user/login registers the account and logs it in in
        // one step.
        initSdk()
        passwordLogin("erin", "secret")
        GameSDkConstant.addLogoutCallback { events += "logout" }
        GameSDkConstant.gameAccount(game)
        val screen = started(game, AccountActivity::class.java)
        assertEquals("erin", screen.view<TextView>("tv_account").text)
        // Logging out is expected to fire the logout callback, clear the saved token and finish
        // the account screen.
        click(screen, "btn_logout")
        assertEquals("logout", events.last())
        assertEquals("", LoginSp.token)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customerServiceShowsTheSavedChatServiceOnlyWhenOpen() {
        initSdk()
        passwordLogin("frank", "secret")
        // The login answer carries open_chat_service 1 and chat_service "QQ 800800800", and the
        // screen should show that text.
        GameSDkConstant.gameService(game)
        assertEquals("QQ 800800800", started(game, CustomerService::class.java).view<TextView>("tv_service").text)
        // Without a saved login, the same screen should fall back to its fixed closed-service
        // text.
        LoginSp.clearLogin()
        GameSDkConstant.gameService(game)
        assertEquals("客服暂未开放", started(game, CustomerService::class.java).view<TextView>("tv_service").text)
    }

    @Test
    fun forgottenPasswordIsResetThroughTheMobileCode() {
        initSdk()
        passwordLogin("gina", "old-secret")
        // The change callback records the username, so the tail of events shows which account the
        // flow ran for.
        GameSDkConstant.setChangeCallback(object : IChangeCallback {
            override fun changeSuccess(data: ChangePhoneBean) {
                events += "change:${data.getUsername()}"
            }

            override fun changeError(code: Int, key: String) {
                events += "changeError:$code"
            }
        })
        GameSDkConstant.setVerificationCallback { events += "verified:$it" }
        // A reported phone lookup is expected to open VerifitionActivity for that mobile, and that
        // screen asks the backend for a code.
        GameSDkConstant.callbackChangeSuccess(ChangePhoneBean(LoginSp.uid, "gina", "13900000000"))
        val verify = started(game, VerifitionActivity::class.java)
        // A non-null codeFor confirms that user/send_code reached the backend.
        idleUntil { backend.codeFor("13900000000") != null }
        // BackendStub draws codes from 100000 to 999999, so 000000 never matches. user/check_code
        // then answers error 1007, and the toast should show its message.
        type(verify, "et_code" to "000000")
        click(verify, "btn_submit")
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // The real code passes check_code, which removes the code and hands back a tmpToken that
        // set_password consumes next.
        type(verify, "et_code" to backend.codeFor("13900000000"))
        click(verify, "btn_submit")
        idleUntil { verify.isFinishing }
        val reset = started(game, SetNewPasswordActivity::class.java)
        type(reset, "et_password" to "new-secret")
        // set_password needs that tmpToken and an existing account, and it replaces the stored
        // password.
        click(reset, "btn_submit")
        idleUntil { reset.isFinishing }
        // gina now exists, so this login checks the new password. The account was registered
        // through user/login, so ageStatus stays 0 and the event reads login:gina:0.
        passwordLogin("gina", "new-secret")
        // Error 20031 is expected to show the no-bound-phone toast and to reach changeError.
        GameSDkConstant.callbackChangeError(20031, "")
        assertEquals("当前账户未绑定手机号，请联系客服", ShadowToast.getTextOfLatestToast())
        // Only the last four events are compared, since init and the first login recorded events
        // earlier.
        assertEquals(listOf("change:gina", "verified:200", "login:gina:0", "changeError:20031"), events.takeLast(4))
    }

    @Test
    fun floatButtonShowsOverTheGameOnlyWhenLoggedIn() {
        initSdk()
        // Before any login, resuming should leave the float button hidden.
        GameSDkConstant.onResume(game)
        assertFalse(FloatPopup.getInstance().isShowing)
        passwordLogin("hank", "secret")
        GameSDkConstant.onResume(game)
        assertTrue(FloatPopup.getInstance().isShowing)
        // Clicking the button is expected to launch AccountActivity from the game activity.
        FloatPopup.getInstance().contentView.performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        GameSDkConstant.onPause()
        assertFalse(FloatPopup.getInstance().isShowing)
        // Destroying is expected to add the Tracking退出 entry to the SDK's own log list.
        GameSDkConstant.onDestroy(game)
        assertTrue(GameSDkConstant.getLogList().any { it.content == "Tracking退出" })
    }

    @Test
    fun sdkScreensAreFullScreenCentredHideTheKeyboardAndCloseTogether() {
        initSdk()
        // A second screen is built first, so clearAllActivity is shown to close more than the top
        // screen.
        val first = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        val attributes = screen.window.attributes
        assertTrue(attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertEquals(Gravity.CENTER, attributes.gravity)
        val field = screen.view<EditText>("et_account")
        // Focus and a visible keyboard are set up by hand, so the touch below has a keyboard to
        // hide.
        shadowOf(screen).setCurrentFocus(field)
        val keyboard = screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(field, 0)
        val now = SystemClock.uptimeMillis()
        // The touch lands 5 px past the field's width on x and 1 px down, a point meant to fall
        // outside the field. An SDK screen is expected to hide the keyboard on such a touch.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.width + 5f, 1f, 0))
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // Both screens, not only the top one, are expected to be finishing.
        BaseActivity.clearAllActivity()
        assertTrue(first.isFinishing && screen.isFinishing)
    }
}
