/*
 * Gives every SDK test a fresh BackendStub on a free local port and points HttpConstant at it. It
 * also resets the global flags the SDK keeps between tests and builds a bare Activity to act as
 * the game. The helpers drive the SDK through Robolectric: idleUntil pumps the main looper while
 * network replies arrive, and started turns the last launched intent into a live screen.
 * passwordLogin chains these helpers into a full login that ends once the callback has recorded
 * one more event.
 */
package com.galravex.gamesdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText

import com.galravex.backend.BackendStub
import com.galravex.gamesdk.callback.ILoginCallback
import com.galravex.gamesdk.login.LoginConstants
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.view

import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** A game activity, the backend stand-in and the SDK's callbacks recorded as events. */
@RunWith(RobolectricTestRunner::class)
abstract class SdkTest {
    lateinit var backend: BackendStub
    lateinit var game: Activity
    /**
     * Every callback the tests register appends here, so a test can check the order of outcomes
     * across screens.
     */
    val events = mutableListOf<String>()
    var lastLogin: LoginBean? = null
    /**
     * Success keeps the bean and records login:name:ageStatus, and failure records defeat:code.
     * For example, a new account from user/login gives login:erin:0, and a wrong password gives
     * defeat:1002.
     */
    val loginCallback = object : ILoginCallback {
        override fun loginSuccess(data: LoginBean) {
            lastLogin = data
            events += "login:${data.getUserName()}:${data.getAgeStatus()}"
        }

        override fun loginDefeat(code: Int, msg: String) {
            events += "defeat:$code"
        }
    }

    @Before
    fun startBackend() {
        // A new server per test means users, tokens and codes never carry over from one test to
        // another.
        backend = BackendStub.start()
        HttpConstant.rootUrl = backend.url()
        // These SDK fields are global and keep their values across tests, so each one is reset
        // here. Clearing SDK_KS_KEY means initSdk only passes on a key set by this test's init.
        HttpConstant.SDK_KS_KEY = ""
        HttpConstant.SDK_IS_BAG = "0"
        HttpConstant.isPRIVACY_AGREE = false
        LoginConstants.isLogin = false
        // A plain Activity acts as the game that hosts the SDK and launches its screens.
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Runs the paused main looper 100 ms at a time so posted callbacks run, then sleeps 20 ms of
     * real time so the HTTP server and network threads can answer. After 300 rounds, about 30 s of
     * looper time, the test fails.
     */
    fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    fun initSdk() {
        GameSDkConstant.init(game, "1") { events += "init:$it" }
        // Init counts as done once a key from the sdk/init answer is stored and the SDK has logged
        // its line starting with 阿里反外挂KEY under TAG.
        idleUntil { HttpConstant.SDK_KS_KEY.isNotEmpty() && logs(GameSDkConstant.TAG).any { it.startsWith("阿里反外挂KEY") } }
    }

    fun <T : Activity> started(activity: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call takes the next launch,
        // unlike the peek used in the waits.
        val intent = shadowOf(activity).nextStartedActivity
        // The given type is built with that intent's extras and taken through create, start and
        // resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun type(activity: Activity, vararg fields: Pair<String, String>) =
        fields.forEach { (name, text) -> activity.view<EditText>(name).setText(text) }

    fun click(activity: Activity, name: String) = activity.view<View>(name).performClick()

    /** Password login as a player reaches it: one-key login switched off. */
    fun passwordLogin(account: String, password: String): PasswordLoginActivity {
        // With yidunSwitch 0, the sdk/yidun answer turns one-key login off, so login is expected
        // to open the password screen.
        backend.yidunSwitch = 0
        GameSDkConstant.login(game, loginCallback)
        idleUntil { shadowOf(game).peekNextStartedActivity() != null }
        val screen = started(game, PasswordLoginActivity::class.java)
        type(screen, "et_account" to account, "et_password" to password)
        // Counting the events before the click makes the wait end on this login's own callback,
        // whether success or defeat.
        val before = events.size
        click(screen, "btn_login")
        idleUntil { events.size > before }
        return screen
    }
}
