/*
 * Shows the item and price from the intent's PayBean and posts the order with the saved uid and
 * the role and server details. On success it stores the order locally, reports it to UMConfigUtil,
 * starts the status check through GameSDkConstant and closes. On failure it shows a toast and
 * stays.
 */
package com.galravex.gamesdk.ui.pay

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.db.PayAppDataBase
import com.galravex.gamesdk.db.entity.PayEntity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.ui.pay.bean.PayBean
import com.galravex.gamesdk.ui.pay.bean.PayResponseBean
import com.galravex.gamesdk.utils.GameSDkConstant
import com.galravex.gamesdk.utils.UMConfigUtil
import com.galravex.gamesdk.utils.setContentLayout
import com.galravex.gamesdk.utils.toast
import com.galravex.gamesdk.utils.view

/**
 * Shows the item and price; the pay button places the order and starts checking whether it is paid.
 */
class PayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout("activity_pay")
        // The cast requires the intent to carry a PayBean under "payBean".
        val payBean = intent.getSerializableExtra("payBean") as PayBean
        view<TextView>("tv_props").text = payBean.props_name
        // The price text is shown as given, after a "¥" sign.
        view<TextView>("tv_price").text = "¥" + payBean.price
        view<Button>("btn_pay").setOnClickListener {
            val request = PayRequest()
            request.setCallback(object : BaseHttpRequest.Callback<ResponseBean<PayResponseBean>>() {
                override fun onRequestSuccess(data: ResponseBean<PayResponseBean>) {
                    val order = data.getData().getOrder_no()
                    // The order is stored before the status check starts, and a null item name is
                    // kept as "".
                    PayAppDataBase.getPayAppData().payDao().insert(PayEntity(order, payBean.price, payBean.props_name ?: ""))
                    // The price string is parsed as a double and then truncated, so "6.99" is
                    // reported as 6.
                    UMConfigUtil.instance().setSubmitPayment(LoginSp.uid, order, payBean.props_name, payBean.price.toDouble().toInt())
                    GameSDkConstant.selectOrderStatus(order, payBean)
                    finish()
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    toast(data.getMsg())
                }
            })
            // Each tap posts a new order request.
            request.sendPostRequest(
                mapOf(
                    "uid" to LoginSp.uid,
                    "price" to payBean.price,
                    "props_name" to payBean.props_name,
                    "role_id" to payBean.role_id,
                    "role_name" to payBean.role_name,
                    "server_id" to payBean.server_id,
                    "server_name" to payBean.server_name
                )
            )
        }
    }
}
