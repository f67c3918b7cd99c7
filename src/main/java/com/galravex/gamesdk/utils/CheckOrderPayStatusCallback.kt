/*
 * Callback for the pay-status request that settles an order kept in payDao. On success it resets
 * the shared retry counter, reports and deletes the stored order, then tells the game. On failure
 * it schedules another check through GameSDkConstant.mHandler until the counter reaches
 * MAX_CHECKS. PayTest expects five status posts for an unpaid order before the error reaches the
 * game.
 */
package com.galravex.gamesdk.utils

import android.util.Log

import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.ui.pay.bean.PayBean
import com.galravex.gamesdk.ui.pay.bean.PayResponseBean

/**
 * Paid: the purchase is reported once and the game told. Not yet paid: checked again until the
 * last check, then the game is told that the payment failed.
 */
internal class CheckOrderPayStatusCallback(private val order: String, private val payBean: PayBean) :
    BaseHttpRequest.Callback<ResponseBean<PayResponseBean>>() {

    override fun onRequestSuccess(data: ResponseBean<PayResponseBean>) {
        GameSDkConstant.checkOrderNum = 0
        // findOne gives null once the order has been reported and deleted, so a repeat success
        // skips the report but still calls the game back.
        GameSDkConstant.payDao.findOne(order)?.let {
            GameSDkConstant.getSubmitPay(payBean, data, it, order)
            GameSDkConstant.payDao.delete(it)
        }
        GameSDkConstant.pauSuccessCallback(payBean)
    }

    override fun onRequestDefeat(data: ResponseBean<*>?) {
        Log.d(GameSDkConstant.TAG, "订单未支付：" + data?.getMsg())
        if (GameSDkConstant.checkOrderNum < MAX_CHECKS) {
            // Message 0 is sent with a one-second delay before the next check.
            GameSDkConstant.mHandler.sendEmptyMessageDelayed(0, 1000)
        } else {
            // Reset so that a later order starts counting from zero.
            GameSDkConstant.checkOrderNum = 0
            GameSDkConstant.pauErrorCallback()
        }
    }

    companion object {
        const val MAX_CHECKS = 5
    }
}
