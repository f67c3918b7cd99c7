/*
 * Tests the pay path from gamePay through to the status polling done by
 * CheckOrderPayStatusCallback. placeOrder registers a result callback, opens PayActivity with a
 * complete PayBean, presses pay and waits for the first pay/status post. It returns the order
 * number taken from that post. Each test then has the fake backend mark the order paid, or leaves
 * it unpaid.
 */
package com.galravex.gamesdk

import com.galravex.gamesdk.callback.IPaySuccessCallback
import com.galravex.gamesdk.db.PayAppDataBase
import com.galravex.gamesdk.ui.pay.PayActivity
import com.galravex.gamesdk.ui.pay.bean.PayBean
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.view

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Pay. */
class PayTest : SdkTest() {
    private val payBean = PayBean().apply {
        price = "6.5"
        role_id = "r1"
        role_name = "hero"
        server_id = "s1"
        server_name = "一区"
        props_name = "60钻石"
    }

    private fun placeOrder(): String {
        initSdk()
        GameSDkConstant.pauSuccess(object : IPaySuccessCallback {
            override fun payResultSuccess(payBean: PayBean) {
                events += "paid:${payBean.props_name}"
            }

            override fun payResultError(msg: String) {
                events += "error:$msg"
            }
        })
        GameSDkConstant.gamePay(game, payBean)
        val screen = started(game, PayActivity::class.java)
        // The price string is shown as is after a yuan sign, with its decimals kept.
        assertEquals("¥6.5", screen.view<TextView>("tv_price").text)
        click(screen, "btn_pay")
        idleUntil { backend.posts("pay/status").isNotEmpty() }
        // The status form carries the order number under order_no.
        return backend.posts("pay/status")[0]["order_no"]!!
    }

    @Test
    fun paidOrderIsReportedOnceAndTheGameTold() {
        val order = placeOrder()
        // Marking the order paid makes the next status poll succeed.
        backend.markPaid(order)
        idleUntil { events.size > 1 }
        assertEquals(listOf("init:1", "paid:60钻石"), events)
        // A single success report and the deleted stored order show that the purchase was reported
        // only once.
        assertEquals(1, GameSDkConstant.getLogList().count { it.content == "友盟支付成功上报后" })
        assertNull(PayAppDataBase.getPayAppData().payDao().findOne(order))
        assertEquals("hero", backend.posts("pay/order")[0]["role_name"])
    }

    @Test
    fun unpaidOrderEndsInAPayError() {
        val order = placeOrder()
        // Without markPaid, polling stops after five status posts and the game receives the error.
        idleUntil { events.size > 1 }
        assertEquals("error:支付失败", events.last())
        assertEquals(5, backend.posts("pay/status").size)
        // A failed payment leaves the stored order in place, props name included.
        assertEquals("60钻石", PayAppDataBase.getPayAppData().payDao().findOne(order)!!.propsName)
    }

    @Test
    fun missingFieldIsToastedAndNoPayScreenOpens() {
        initSdk()
        // Only price is set, so gamePay rejects the bean before PayActivity is started.
        GameSDkConstant.gamePay(game, PayBean().apply { price = "6" })
        assertEquals("支付参数不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
