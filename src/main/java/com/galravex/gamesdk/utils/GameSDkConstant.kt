/*
 * Acts as the SDK's central singleton: it loads the asset configs and device identifiers into
 * HttpConstant, starts the analytics, payment and crash helpers, and then drives login, payment
 * polling, logout and the lifecycle hooks. Each setter stores one listener in a private field, and
 * the matching callbackXxx method is what request callbacks and activities call to fire it, so a
 * listener only hears events that happen after it is registered. mContext must be set by init or
 * splashAction before anything else runs, because most members start activities or helpers from
 * it. Payment checks go from selectOrderStatus through mHandler to checkOrderPayStatus, with
 * mOrder and mPayBean holding the order in between, and mLogList collects timestamped entries that
 * getLogList exposes.
 */
package com.galravex.gamesdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.ipaynow.plugin.api.IpaynowPlugin
import com.kwai.monitor.log.TurboAgent
import com.netease.nis.quicklogin.QuickLogin
import com.qq.gdt.action.GDTAction
import com.u2020.sdk.logging.CottonHelper
import com.galravex.gamesdk.base.BaseActivity
import com.galravex.gamesdk.buggly.BugReport
import com.galravex.gamesdk.buggly.DeviceInfo
import com.galravex.gamesdk.callback.IChangeCallback
import com.galravex.gamesdk.callback.IIdentificationCallback
import com.galravex.gamesdk.callback.ILoginCallback
import com.galravex.gamesdk.callback.ILogoutCallback
import com.galravex.gamesdk.callback.IPaySuccessCallback
import com.galravex.gamesdk.callback.InitCallback
import com.galravex.gamesdk.callback.RefreshTokenCallback
import com.galravex.gamesdk.callback.SplashCallback
import com.galravex.gamesdk.callback.VerificationCallback
import com.galravex.gamesdk.db.PayAppDataBase
import com.galravex.gamesdk.db.dao.PayDao
import com.galravex.gamesdk.db.entity.PayEntity
import com.galravex.gamesdk.login.LoginConstants
import com.galravex.gamesdk.login.QuickLoginUiConfig
import com.galravex.gamesdk.login.bean.ChangePhoneBean
import com.galravex.gamesdk.login.bean.LoginBean
import com.galravex.gamesdk.login.request.AppParamRequest
import com.galravex.gamesdk.login.request.ChangeGameRequest
import com.galravex.gamesdk.login.request.InitRequest
import com.galravex.gamesdk.login.request.InitYiDunRequest
import com.galravex.gamesdk.login.view.AutoLoginActivity
import com.galravex.gamesdk.login.view.PasswordLoginActivity
import com.galravex.gamesdk.network.BaseHttpRequest
import com.galravex.gamesdk.network.HttpConstant
import com.galravex.gamesdk.network.base.common.HttpRequestManager
import com.galravex.gamesdk.network.bean.ResponseBean
import com.galravex.gamesdk.sp.AccountSp
import com.galravex.gamesdk.sp.LoginSp
import com.galravex.gamesdk.ui.account.AccountActivity
import com.galravex.gamesdk.ui.customerservice.CustomerService
import com.galravex.gamesdk.ui.forgetpssword.SetNewPasswordActivity
import com.galravex.gamesdk.ui.forgetpssword.VerifitionActivity
import com.galravex.gamesdk.ui.logoutput.LogBean
import com.galravex.gamesdk.ui.pay.PayActivity
import com.galravex.gamesdk.ui.pay.bean.PayBean
import com.galravex.gamesdk.ui.pay.bean.PayResponseBean
import com.galravex.gamesdk.ui.privacy.PrivacyRequest
import com.galravex.gamesdk.ui.realname.RealNameActivity
import com.galravex.gamesdk.utils.bean.AlBean
import com.galravex.gamesdk.utils.bean.RoleBean
import com.galravex.gamesdk.widget.floatview.FloatPopup
import com.galravex.legendbox.oaid.MiitHelper

import net.security.device.api.SecurityDevice

import org.json.JSONObject

object GameSDkConstant {

    /**
     * Internal so the callback classes in this package log under the same tag.
     */
    internal const val TAG = "GameSDKConstant"

    /**
     * Set to true by autoLodinBy996Box once a clipboard token was taken, or changed through
     * setBox; isBox and isBoxLogin read it, and logout leaves it as it is.
     */
    private var isBox = false


    /**
     * 回调接口对象
     */
    private var initCallback: InitCallback? = null //初始化回调
    /**
     * Each slot holds only the latest registration, so a second registration replaces the first; a
     * slot that is still null turns the matching callbackXxx call into a no-op through the ?.
     * call.
     */
    private var splashCallback: SplashCallback? = null //闪屏回调
    private var mLoginCallback: ILoginCallback? = null //登录回调
    private var mILogoutCallback: ILogoutCallback? = null //注销回调
    private var payCallback: IPaySuccessCallback? = null //支付回调
    private var mChangeCallback: IChangeCallback? = null //更换手机回调
    private var mVerCallback: VerificationCallback? = null //设置新密码回调
    private var mRefreshTokenCallback: RefreshTokenCallback? = null //token过期回调
    private var mIIdentificationCallback: IIdentificationCallback? = null //实名回调

    /**
     * The refresh listener is only stored by refreshToken and handed back here; nothing in this
     * object calls it.
     */
    fun getRefreshTokenCallback(): RefreshTokenCallback? {
        return mRefreshTokenCallback
    }


    /**
     * lateinit, so any member that reads it before init or splashAction throws
     * UninitializedPropertyAccessException; onPause and AntiPlugIn cast it to Activity, so on
     * those paths it must be one.
     */
    internal lateinit var mContext: Context
    /**
     * Overwritten on every login success from LoginBean.getBind_phone; getBind and getBindPhone
     * both return it.
     */
    private var bind = 0
    /**
     * Set by LoginYiDunCallback to the same business id it passes to yiDunLogin.
     */
    var yidunkey: String? = null
    /**
     * Assigned on every checkOrderPayStatus call; reading it before the first status check throws.
     */
    internal lateinit var payDao: PayDao


    /**
     * Stays empty until the AppParamRequest in initAll returns a non-empty id with the switch at
     * zero or below; AntiPlugIn does nothing while it is empty.
     */
    private var aliAppKey: String = ""
    /**
     * Set to true by YiDunPreMobileListener when the number prefetch succeeds; nothing here sets
     * it back to false.
     */
    internal var prefetchResult = false
    /**
     * Asset read by both init and splashAction; it must be valid JSON holding every key they read,
     * or JSONObject or getString throws.
     */
    private val filePath = "sdk_info.txt"
    /**
     * Read only by init, for its channel key.
     */
    private val channelPath = "env.json"

    /**
     * Grows without bound: init, the OAID listener, payment results and login success append to it
     * and nothing here clears it; getLogList hands out this same list.
     */
    private val mLogList = ArrayList<LogBean>()

    fun getLogList():List<LogBean> = mLogList

    internal val mHandler: Handler

    init {
        mHandler = @SuppressLint("HandlerLeak")

        // The no-argument Handler binds to the Looper of the thread that first touches this
        // object, so that first access must happen on a thread with a Looper, normally the main
        // thread.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                // Every message, whatever its what value, runs one status check; in this object
                // only selectOrderStatus posts here, after filling mOrder and mPayBean, which the
                // !! requires to be non-null.
                checkOrderPayStatus(mOrder!!, mPayBean!!)
            }
        }
    }

    /**
     * JvmStatic so Java callers reach it as a static method; it throws if neither init nor
     * splashAction has run.
     */
    @JvmStatic
    fun getContext(): Context {
        return mContext
    }


    /**
     * Must be the first call: it sets mContext, builds the HTTP client with LoginSp.token as it
     * stands now as the X-Token header, fills HttpConstant from both asset files and the device
     * identifiers, starts UMConfigUtil and DouYingConfig, then hands over to initAll.
     */
    fun init(context: Context, gameId: String, callback: InitCallback) {

        mContext = context
        initCallback = callback

        HttpRequestManager.init(HttpConstant.rootUrl, getHeaders())

        // A malformed asset or a missing key throws JSONException here and aborts init before
        // initCallback can ever fire.
        val sdkInfo =
            JSONObject(Util.getAssetsString(context, filePath))
        val envInfo =
            JSONObject(Util.getAssetsString(context, channelPath))

        HttpConstant.SDK_APPID = sdkInfo.getString("app_id")
        HttpConstant.SDK_SHA1Key = sdkInfo.getString("sign_key")
        HttpConstant.SDK_PROMOTE_ID = sdkInfo.getString("promote_id")
        HttpConstant.SDK_GAME_ID = gameId
        HttpConstant.SDK_CHANNEL_ID = envInfo.getString("channel")
        HttpConstant.SDK_PACK_NAME = AppName.getAppName()


        /**友盟的appkey和渠道号 */
        HttpConstant.UMKEY = sdkInfo.getString("umeng_appkey")
        HttpConstant.UMCHANNEL = sdkInfo.getString("umeng_channel")

        /**精量的appkey和渠道号 */
        HttpConstant.SDK_JL_KEY = sdkInfo.getString("jl_appkey")
        HttpConstant.SDK_JL_CHANNEL = sdkInfo.getString("jl_channel")

        Log.e(TAG, gameId)
        Log.e(TAG, context.getString(ProxyUtils.getString(context, "version_number")))

        // logo: OAID
        MiitHelper().getDeviceIds(mContext) // 调用获取oaid

        // logo: IMEI
        HttpConstant.IMEI = DeviceInfo.instance(getContext()).imei
        // Each identifier is also appended to mLogList with the current time, so getLogList shows
        // what was collected.
        mLogList.add(LogBean("IMEI：${HttpConstant.IMEI}", System.currentTimeMillis()))
        // logo: Device_id
        HttpConstant.SDK_DEVICE_ID = DeviceUtils.getDeviceId()
        mLogList.add(LogBean("DEVICE_ID：${HttpConstant.SDK_DEVICE_ID}", System.currentTimeMillis()))

        // logo: android_id
        val androidID = DeviceUtils.getAndroidID(mContext)
        mLogList.add(LogBean("AndroidID：$androidID", System.currentTimeMillis()))

        // logo: 向友盟统计派发初始化
        UMConfigUtil.instance().init(mContext, HttpConstant.UMKEY, HttpConstant.UMCHANNEL)
        // logo: 向精量云派发初始化
        DouYingConfig.instance().init(mContext, HttpConstant.SDK_JL_KEY, HttpConstant.SDK_JL_CHANNEL)

        // initAll runs last so its requests and initSDK see the configuration and identifiers set
        // above.
        initAll(context)
    }

    /**
     * Lighter start used before the privacy prompt: it sets mContext, the HTTP client and the four
     * ids from sdk_info.txt, but not the channel, package name or device identifiers, and
     * SplashActionCallback then chooses between the privacy dialog and splashSuccess. It replaces
     * mContext, so whichever of init or splashAction runs last owns it.
     */
    fun splashAction(context: Context, gameId: String, callback: SplashCallback) {
        mContext = context
        splashCallback = callback

        HttpRequestManager.init(HttpConstant.rootUrl, getHeaders())

        val sdkInfo =
            JSONObject(Util.getAssetsString(context, filePath))

        HttpConstant.SDK_APPID = sdkInfo.getString("app_id")
        HttpConstant.SDK_SHA1Key = sdkInfo.getString("sign_key")
        HttpConstant.SDK_PROMOTE_ID = sdkInfo.getString("promote_id")
        HttpConstant.SDK_GAME_ID = gameId

        val request = PrivacyRequest()
        request.setCallback(SplashActionCallback(context, callback))
        request.sendPostRequest()

    }

    /**
     * Runs initSDK, which reports init success straight away, stores the IpaynowPlugin handle that
     * onDestroy later releases, and asks AppParamRequest for the anti-cheat id; that reply is
     * asynchronous, so aliAppKey can still be empty when AntiPlugIn is first called.
     */
    @JvmStatic
    fun initAll(context: Context) {
        initSDK()
        HttpConstant.initPlugin = IpaynowPlugin.getInstance().init(context)
        val request = AppParamRequest()
        request.setCallback(
            object : BaseHttpRequest.Callback<ResponseBean<AlBean>>() {
                override fun onRequestSuccess(data: ResponseBean<AlBean>) {
                    if (data.getData() == null) {
                    } else {
                        // A switch above zero means the feature is off and aliAppKey keeps its
                        // previous value; zero or below with a non-empty id stores the id.
                        // Example: switch 0 and id "abc" sets the key, switch 1 leaves it
                        // untouched.
                        if (data.getData().getSwitch() > 0) {
                            Log.d(TAG, "反外挂关闭")
                        } else {
                            if (data.getData().getSaf_appid() != "") {
                                Log.e(TAG, "阿里反外挂KEY：" + data.getData().getSaf_appid())
                                aliAppKey = data.getData().getSaf_appid()
                            } else {
                                Log.e(TAG, "阿里反外挂数据为空")
                            }
                        }
                    }
                }

                override fun onRequestDefeat(data: ResponseBean<*>) {
                    Log.e(TAG, "反外挂请求失败")
                }
            })
        request.sendPostRequest()

        //logo:腾讯Bugly
        BugReport.register(context)

        // CollectUtils reports only when SDK_IS_BAG is exactly the string "1"; every event carries
        // a series tag and a millisecond timestamp, and the same check guards the later reports.
        if (HttpConstant.SDK_IS_BAG == "1"){
            CollectUtils.initActivate(
                mutableMapOf(
                    "active_time" to "${System.currentTimeMillis()}",
                    "series" to "sdk_act"
                )
            )
        }

    }


    /**
     * Registers the OAID listener, posts InitRequest, whose InitSdkCallback starts KuaiShouConfig
     * and GDTConfig, and then calls callbackInitSuccess(1) without waiting for either, so the game
     * hears code 1 even if that request later fails.
     */
    fun initSDK() {
        //logo: 快手提供的OAIDaPI
        TurboAgent.registerOAIDListener(getContext()) { oaid ->
            // 使用oaid
            Handler(Looper.getMainLooper()).post {
                // Posting to the main Looper keeps these writes to mLogList and HttpConstant.OAID
                // on the main thread, whatever thread the listener is called on.
                mLogList.add(LogBean("快手获取的oaid：$oaid", System.currentTimeMillis()))
                HttpConstant.OAID = oaid
                Log.e(TAG, "Kuaishouoaid===$oaid")
            }

        }
        val request = InitRequest()
        request.setCallback(InitSdkCallback())
        request.sendPostRequest()
        callbackInitSuccess(1)
    }


    /**
     * ProxyUtils.getString returns a resource id here, which Context.getString turns into the
     * version text; it throws if mContext is unset.
     */
    fun getVCode(): String {
        return mContext.getString(ProxyUtils.getString(mContext, "version_number"))
    }

    /**
     * Builds a new map on each call, holding the token LoginSp has at that moment.
     */
    private fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["X-Token"] = LoginSp.token
        return headers
    }

    /**
     * login 登录
     * @param activity Activity
     * @param callback ILoginCallback
     */


    fun login(activity: Activity, callback: ILoginCallback) {
        // Stores the listener, then InitYiDunRequest picks the route: LoginYiDunCallback either
        // continues into yiDunLogin or opens PasswordLoginActivity. The listener is fired later
        // through callbackLoginSuccess or callbackLoginDefeat.
        mLoginCallback = callback
        val request = InitYiDunRequest()
        request.setCallback(LoginYiDunCallback(activity))
        request.sendPostRequest()
    }


    /**
     * 初始化完成后必须执行，才能拉起一键登陆，否则会走默认登录授权流程
     * @param activity
     */
    fun yiDunLogin(activity: Activity, key: String) {
        //logo: 易盾初始化
        if (HttpConstant.YIDUN_KEY != "") {
            // The check reads HttpConstant.YIDUN_KEY, not the key argument; LoginYiDunCallback
            // sets both to the same business id before calling, and an empty YIDUN_KEY falls back
            // to password login.
            Log.d(TAG, "执行易盾初始化")
            // The QuickLogin instance is kept in HttpConstant so YiDunPreMobileListener and the
            // token callbacks reuse it; onePass is only started there after the prefetch below
            // succeeds.
            HttpConstant.quickLogin = QuickLogin.getInstance(mContext, key)
            //设置调试模式
            HttpConstant.quickLogin.setDebugMode(true)
            HttpConstant.quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getDialogUiConfig(mContext))
            //预取号
            HttpConstant.quickLogin.prefetchMobileNumber(YiDunPreMobileListener(activity))
        } else {
            activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
        }
    }

    /**
     * pauSuccess 支付成功结果回调
     * @param callback IPaySuccessCallback
     */
    fun pauSuccess(callback: IPaySuccessCallback) {
        // Only stores the listener; pauSuccessCallback and pauErrorCallback fire it later.
        payCallback = callback
    }

    /**
     * Logs the result to mLogList, tells the game and shows a toast; with no listener registered
     * only the log entry and the toast happen.
     */
    fun pauSuccessCallback(payBean: PayBean) {
        mLogList.add(LogBean("订单验证成功", System.currentTimeMillis()))
        payCallback?.payResultSuccess(payBean)
        ToastUtils.show("支付成功")
        Log.e("onPaySuccess", "支付成功回调")

    }

    fun pauErrorCallback() {
        mLogList.add(LogBean("订单验证失败", System.currentTimeMillis()))
        payCallback?.payResultError("支付失败")
        Log.e("onPaySuccess", "支付失败回调")
    }


    /**
     * addLogoutCallback 注销回调
     * @param callback ILogoutCallback
     */
    fun addLogoutCallback(callbackI: ILogoutCallback) {
        // Fired by logout after the stored login has been cleared.
        mILogoutCallback = callbackI
    }

    /**
     * checkToken 校验token 是否过期
     * @param activity Activity
     */
    fun checkToken(activity: Activity, callback: ILoginCallback) {
        // Does not inspect the token itself: it stores the listener for the callbackXxx methods
        // and opens AutoLoginActivity.
        mLoginCallback = callback
        activity.startActivity(Intent(activity, AutoLoginActivity::class.java))

    }

    /**
     * gameAccount 打开账号管理页面
     * @param context Activity
     */
    fun gameAccount(context: Activity) {
        context.startActivity(Intent(context, AccountActivity::class.java))
    }

    /**
     * gamePay 打开支付页面
     * @param context Activity
     * @param payBean PayBean
     */
    fun gamePay(context: Activity, payBean: PayBean) {
        // Price, role id, role name, server id and server name must all be non-null and non-empty;
        // if any one is missing only a toast appears. Example: a bean with price "6" and an empty
        // server_name shows the toast and opens no payment screen.
        if (payBean.price.isNullOrEmpty()
            || payBean.role_id.isNullOrEmpty()
            || payBean.role_name.isNullOrEmpty()
            || payBean.server_id.isNullOrEmpty()
            || payBean.server_name.isNullOrEmpty()
        ) {
            context.toast(context.getString(ProxyUtils.getString("params_empty")))
        } else {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("payBean", payBean)
            context.startActivity(intent)
        }
    }


    /**
     * Only logs and returns the SecurityDevice version string.
     */
    fun getAliCode(): String {
        val version = SecurityDevice.getInstance().version
        Log.d("Aliyun", "SDK Version: $version")
        return version
    }

    /**
     * gameService 打开客服页面
     * @param context Activity
     */
    fun gameService(context: Activity) {
        context.startActivity(Intent(context, CustomerService::class.java))
    }

    /**
     * 阿里反外挂的配置
     */
    fun AntiPlugIn(roleId: String, roleName: String, serviceId: String, gameId: String) {
        Log.d(TAG, "3333" + aliAppKey)
        // Does nothing until initAll stored an id; after that every call repeats the
        // SecurityDevice setup with mContext, which must be an Activity for the cast, and starts a
        // new AntiPlugInThread with the role data.
        if (aliAppKey != "") {
            SecurityDevice.getInstance().asc(mContext as Activity?)
            SecurityDevice.getInstance().init(mContext, aliAppKey, null)
            val version = SecurityDevice.getInstance().version
            Log.d("Aliyun", "SDK Version: $version")
            AntiPlugInThread(roleId, roleName, serviceId, gameId).start()
        }
    }


    fun onCreate(activity: Activity) {


    }


    fun onResume(activity: Activity) {

        // Called first so the FloatPopup calls below work with the activity being resumed.
        FloatPopup.setContext(activity)
        // Logged in: a popup already showing is dismissed, updated and shown again, so each resume
        // redraws it; logged out: the popup is released.
        if (LoginConstants.isLogin) {

            if (FloatPopup.getInstance().isShowing) {
                FloatPopup.getInstance().dismiss()
            }
            //放到update前面
            FloatPopup.getInstance().update()
            FloatPopup.getInstance().show()
        } else {
            FloatPopup.getInstance().release()
        }

        // logo: 精量云埋点
        DouYingConfig.instance().onResume(mContext)
        KuaiShouConfig.instance().onResume(activity)
        // logo: 广点通
        GDTAction.logAction("START_APP")
        CottonHelper.onStart()
    }


    fun onPause() {
        // The popup is released only when a token is stored; mContext must be an Activity for the
        // KuaiShouConfig cast below.
        if (LoginSp.token.length > 0) {
            FloatPopup.getInstance().release()
        }
        // logo: 精量云埋点
        DouYingConfig.instance().onPause(mContext)
        // logo: 快手
        KuaiShouConfig.instance().onPause(mContext as Activity)
    }


    fun onDestroy(activity: Activity) {
        // initPlugin is set by initAll; before that nothing of the payment plugin is released.
        if (HttpConstant.initPlugin != null) {
            //logo: 聚合支付
            HttpConstant.initPlugin.onActivityDestroy()
        }
        TrackingConfig.instance().exitSdk()
    }

    fun getBind(): Int {
        return bind
    }

    fun setBind(bind: Int) {
        this.bind = bind
    }

    /**
     * Same value as getBind, exposed as a static method for Java callers.
     */
    @JvmStatic
    fun getBindPhone(): Int {
        return bind
    }

    /**
     * 返回登录成功参数
     * @param data LoginBean
     */
    fun callbackLoginSuccess(data: LoginBean) {
        // logo: 专属字段
        mLogList.add(LogBean("信通院SDK获取的OAID：${HttpConstant.OAID}", System.currentTimeMillis()))
        // logo: 精量云专属键
        DouYingConfig.instance().setUserUniqueID()
        // isLogin is set before the game listener runs, so the listener and the next onResume
        // already see the logged-in state.
        LoginConstants.isLogin = true
        mLoginCallback?.loginSuccess(data)
        // The reply must carry bind_phone; the !! throws on null, after the game listener has
        // already been called.
        bind = data.getBind_phone()!!
        Log.e("loginOutToken", "11111222222222")
        Log.d("is_first_login", "" + data.is_first_login())
        Log.d(TAG, "callbackLoginSuccess: " + data.is_first_login())
        // Only a first login sends the register events; the == true comparison treats a null flag
        // as not first.
        if (data.is_first_login() == true) {
            // 先暂时获取用户的ID
            UMConfigUtil.instance().setRegister(data.getUid())
            UMConfigUtil.instance().setLogin(data.getUid())
            // logo: 注册埋点
            DouYingConfig.instance().init(mContext, HttpConstant.SDK_JL_KEY, HttpConstant.SDK_JL_CHANNEL)
            DouYingConfig.instance().onRegister("PassWord", true)
            // logo: 快手
            KuaiShouConfig.instance().onRegister()
            // logo: 广点通
            GDTConfig.instance().setRegister()
            Log.d("ZXSKConfig", "__register")

            if (HttpConstant.SDK_IS_BAG == "1"){
                CollectUtils.initActivate(
                    mutableMapOf(
                        "register_time" to "${System.currentTimeMillis()}",
                        "account_id" to "${data.getUid()}",
                        "series" to "sdk_reg"
                    )
                )
            }

        }
        val ageStatus = data.getAgeStatus()
        // A null ageStatus counts as verified; only an explicit 0 skips the login events and sends
        // the user to RealNameActivity. Example: ageStatus 2 or null takes the first branch, 0 the
        // second.
        if (ageStatus == null || ageStatus != 0) {
            // The bind-phone prompt needs both bind_phone equal to 1 and a mobile equal to ""; a
            // null mobile does not match.
            if (data.getBind_phone() == 1 && data.getMobile() == "") {
                Alert.alertBindPhone(mContext)
            }

            // Runs on every verified login with the account and password stored in AccountSp.
            Alert.AlertPasswordEasy(mContext, AccountSp.password, AccountSp.account)
            // logo: 向广点通派发登陆事件
            GDTConfig.instance().setLogin()
            if (HttpConstant.SDK_IS_BAG == "1") {
                CollectUtils.initActivate(
                    mutableMapOf(
                        "login_time" to "${System.currentTimeMillis()}",
                        "account_id" to "${data.getUid()}",
                        "series" to "sdk_login"
                    )
                )
            }
            // logo: 向友盟统计派发登录完成
            UMConfigUtil.instance().setLogin(data.getUid())
            // logo: 向夜雨派发用户信息
            DouYingConfig.instance().getDyConfig()
        } else {
            mContext.toast(mContext.getString(ProxyUtils.getString("your_is_not_real_name")))
            //去实名认证
            val intent = Intent(mContext, RealNameActivity::class.java)
            intent.putExtra("data", data)
            // mContext need not be an Activity, and starting an activity from any other Context
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

    }

    /**
     * 实名回调处理
     */
    fun callbackIdentificationSuccess(ageStatus: Int) {
        mIIdentificationCallback?.identificationSuccess(ageStatus)
    }

    /**
     * initSDK calls this with 1 right after sending its request.
     */
    fun callbackInitSuccess(code: Int) {
        initCallback?.initSuccess(code)
    }

    fun callbackSplashSuccess() {
        splashCallback?.splashSuccess()
    }

    fun callbackSplashError() {
        splashCallback?.splashError()
    }

    fun callbackLoginDefeat(code: Int, msg: String) {
        mLoginCallback?.loginDefeat(code, msg)
    }

    fun callbackChangeSuccess(data: ChangePhoneBean) {
        mChangeCallback?.changeSuccess(data)
        // uid and username are saved only when present, so a null field keeps the previously
        // stored value that updateGameId later sends.
        data.getUid()?.let {
            LoginSp.uid = it
        }
        data.getUsername()?.let {
            LoginSp.userName = it
        }
        val intent = Intent(mContext, VerifitionActivity::class.java)
        intent.putExtra("mobile", data.getMobile())
        mContext.startActivity(intent)
    }

    fun callbackSetSuccess(code: Int, tmpToken: String) {
        // The listener hears the code first, then SetNewPasswordActivity opens carrying tmpToken.
        mVerCallback?.verificationSuccess(code)
        mContext.startActivity(
            Intent(mContext, SetNewPasswordActivity::class.java)
                .putExtra("tmpToken", tmpToken)
        )
    }

    fun callbackChangeError(code: Int, key: String) {

        mChangeCallback?.changeError(code, key)

        // Every code reaches the listener; only 20001 and 20031 also show a fixed toast.
        if (20001 == code) {
            ToastUtils.show("用户不存在")
        }
        if (20031 == code) {
            ToastUtils.show("当前账户未绑定手机号，请联系客服")
        }
    }

    fun logout() {
        // Stored login and isLogin are cleared before the game is told, then the popup is released
        // and every activity BaseActivity tracks is closed; isBox keeps its value.
        LoginSp.clearLogin()
        LoginConstants.isLogin = false
        mILogoutCallback?.logout()

        if (FloatPopup.getInstance().isShowing) {
        }
        FloatPopup.getInstance().release()
        BaseActivity.clearAllActivity()
    }

    fun updateGameId(gameId: String) {
        // The global game id changes before the request is sent, so every later request uses it
        // even if ChangeGameRequest fails; the body sends LoginSp.userName as both account and
        // nickname.
        HttpConstant.SDK_GAME_ID = gameId
        val request = ChangeGameRequest()
        request.setCallback(UpdateGameIdCallback())
        request.sendPostRequest(
            mutableMapOf(
                "user_id" to LoginSp.uid,
                "user_account" to LoginSp.userName,
                "user_nickname" to LoginSp.userName,
                "game_id" to HttpConstant.SDK_GAME_ID,
                "promote_id" to HttpConstant.SDK_PROMOTE_ID
            )
        )
    }

    fun refreshToken(callback: RefreshTokenCallback){
        mRefreshTokenCallback = callback
    }

    fun setIdentificationCallback(callback: IIdentificationCallback){
        mIIdentificationCallback = callback
    }

    fun setChangeCallback(callback: IChangeCallback) {
        mChangeCallback = callback
    }

    fun setVerificationCallback(callback: VerificationCallback) {
        mVerCallback = callback
    }

    fun isBox():Boolean{
        return isBox
    }

    fun setBox(isBox: Boolean){
        this.isBox = isBox
    }
    /**
     * 读取盒子写入剪贴板的token并自动登录
     */
    fun autoLodinBy996Box(activity: Activity, callback: ILoginCallback):Boolean{
        Log.d(TAG,"11")
        // Returns false with no other effect when the clipboard is null or empty. Otherwise the
        // decoded text becomes LoginSp.token, the clipboard is overwritten with "" so the next
        // call finds it empty and returns false, and checkToken opens AutoLoginActivity with that
        // token.
        val clipboardContent = CopyUtil.getClipboardContent(mContext)
        Log.d(TAG,"222")
        if (clipboardContent.isNullOrEmpty()) {
            Log.d(TAG,"false")
            return false
        } else {
            Log.d(TAG,"333")
            Log.d(TAG,"true")
            LoginSp.token = MD5Util.decodeValue(clipboardContent)
            CopyUtil.copyToClipboard("", mContext)
            checkToken(activity, callback)
            // From here on isBoxLogin reports true.
            isBox = true
            return true
        }

    }

    fun isBoxLogin():Boolean{
        Log.d("isBoxLogin","isBoxLogin:"+isBox)
        return isBox
    }


    fun openIdentification(activity: Activity) {
        activity.startActivity(Intent(activity, RealNameActivity::class.java))
    }

    fun submitRole(bean: RoleBean) {
        // 友盟统计: 提交角色数据
        UMConfigUtil.instance().setCreateRole(bean.getRoleName())
        // 快手统计
        KuaiShouConfig.instance().onGameCreateRole(bean.getRoleName())
        GDTConfig.instance().setCreateRole(bean.getRoleName())


        if (HttpConstant.SDK_IS_BAG == "1"){
            // account_id comes from LoginSp.uid rather than the bean, and server_id is sent as an
            // empty string.
            CollectUtils.initActivate(
                mutableMapOf(
                    "creat_time" to "${System.currentTimeMillis()}",
                    "account_id" to LoginSp.uid,
                    "series" to "sdk_role_create",
                    "role_id" to bean.getRoleId(),
                    "server_id" to ""
                )
            )
        }

    }


    /**
     * Hold the order between selectOrderStatus and mHandler's message; a new selectOrderStatus
     * replaces both, so any pending message checks only the latest order.
     */
    private var mOrder: String? = null
    private var mPayBean: PayBean? = null

    /**
     * Sets the promote id, replacing the value init read from sdk_info.txt.
     */
    fun getPromoteId(promoteId: String) {
        //接收推广id
        HttpConstant.SDK_PROMOTE_ID = promoteId
    }



    /**
     * 第一次提交订单时执行的方法
     */
    fun selectOrderStatus(order: String, payBean: PayBean) {

        mOrder = order
        mPayBean = payBean

        // The first status check runs 500 ms later on mHandler's thread; any further check must be
        // posted again.
        mHandler.sendEmptyMessageDelayed(0, 500)


    }

    /**
     * Incremented on each status check and not reset here; internal, so classes in this module can
     * read or reset it.
     */
    internal var checkOrderNum = 0

    /**
     * 查询订单是否支付
     */
    fun checkOrderPayStatus(order: String, payBean: PayBean) {

        checkOrderNum++

        payDao = PayAppDataBase.getPayAppData().payDao()

        Log.e(TAG, "开始查询订单是否支付")
        val request = PayStatusRequest()
        request.setCallback(CheckOrderPayStatusCallback(order, payBean))
        val params = HashMap<String, String>() //请求参数对象，参数值必须以String修饰
        params["order_no"] = order
        // The reply goes to CheckOrderPayStatusCallback with the same order and bean.
        request.sendPostRequest(params)

    }

    /**
     * 上传组给友盟的支付埋点
     */
    private fun submitUmeng(context: Context, payBean: PayBean?, order: String) {

        // price is parsed as a double and truncated: "6.99" reports 6, and a non-numeric price
        // throws NumberFormatException.
        if (payBean != null) {
            // logo: 埋点-完成支付
            UMConfigUtil.instance().setFinishPayment(
                LoginSp.uid,
                order,
                payBean.props_name,
                payBean.price.toDouble().toInt()
            )
        }

    }

    /**
     * Sends one paid order to every tracker: CollectUtils when the flag is "1", then
     * DouYingConfig, UMConfigUtil, KuaiShouConfig and GDTConfig; only the DouYingConfig call is
     * inside try, so a parse error in the later conversions reaches the caller.
     */
    fun getSubmitPay(
        payBean: PayBean,
        data: ResponseBean<PayResponseBean>,
        findOne: PayEntity,
        order: String
    ) {


        if (HttpConstant.SDK_IS_BAG == "1") {
            CollectUtils.initActivate(
                mutableMapOf(
                    "creat_pay_time" to "${System.currentTimeMillis()}",
                    "account_id" to LoginSp.uid,
                    "series" to "sdk_pay_notify",
                    "order_id" to "${data.getData().getOrder_no()}",
                    "order_amount" to payBean.price,
                    "role_id" to payBean.role_id
                )
            )
        }

        // logo: 上传精量云订单数据


        try {
            // price is truncated to whole units, so "12.5" becomes 12; a failure here is only
            // logged.
            DouYingConfig.instance().setPurchase("", "", "", 1, "支付完成---", "", true, payBean.price.toDouble().toInt())
        } catch (e: Exception) {
            Log.d(TAG, "error: $e")
        }


        // logo: 向友盟派发支付完成
        submitUmeng(getContext(), payBean, order)
        // 快手
        KuaiShouConfig.instance().onGamePay(payBean.price.toDouble())

        // GDTConfig gets the order argument, while CollectUtils above used the order number from
        // the reply.
        payBean.price?.let {
            GDTConfig.instance().onPurchase(order, it.toDouble().toInt())
        }


    }

}
