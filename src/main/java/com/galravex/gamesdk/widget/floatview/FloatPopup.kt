/*
 * Orange round button in a PopupWindow, placed near the top-left of an activity, that opens
 * AccountActivity when tapped. The companion keeps one shared instance together with the activity
 * it belongs to. setContext should be called with the current activity before getInstance.
 * Changing the activity dismisses the old popup, so the next getInstance builds one for the new
 * activity. release dismisses the popup and clears the instance.
 */
package com.galravex.gamesdk.widget.floatview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.galravex.gamesdk.ui.account.AccountActivity
import com.galravex.gamesdk.utils.GameSDkConstant

/**
 * The SDK's button floating over the game: a tap opens the account screen.
 */
class FloatPopup private constructor(private val context: Context) :
    PopupWindow(View(context), SIZE, SIZE) {

    init {
        contentView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.rgb(255, 136, 0))
        }
        contentView.setOnClickListener { context.startActivity(Intent(context, AccountActivity::class.java)) }
    }

    fun show() {
        // Anchored to the decor view at x 0 and y SIZE * 2, which is 240 px down.
        showAtLocation((context as Activity).window.decorView, Gravity.START or Gravity.TOP, 0, SIZE * 2)
    }

    fun release() {
        dismiss()
        instance = null
    }

    companion object {
        /**
         * Width and height in pixels, because PopupWindow takes raw pixel sizes.
         */
        private const val SIZE = 120
        private var activity: Activity? = null

        @SuppressLint("StaticFieldLeak")
        private var instance: FloatPopup? = null

        @JvmStatic
        fun setContext(activity: Activity) {
            // Reference comparison: the same activity keeps its popup, while a different one
            // throws it away.
            if (this.activity !== activity) {
                instance?.dismiss()
                instance = null
            }
            this.activity = activity
        }

        /**
         * Built lazily from the stored activity, or from the SDK context when no activity has been
         * set.
         */
        @JvmStatic
        fun getInstance(): FloatPopup =
            instance ?: FloatPopup(activity ?: GameSDkConstant.getContext()).also { instance = it }
    }
}
