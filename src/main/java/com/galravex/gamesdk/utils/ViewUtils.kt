package com.galravex.gamesdk.utils

import android.app.Activity
import android.view.View

/** Sets the named layout as the screen's content. */
fun Activity.setContentLayout(name: String) = setContentView(ProxyUtils.getLayout(this, name))

/** The view with the given id name. */
fun <T : View> Activity.view(name: String): T = findViewById<T>(ProxyUtils.getId(this, name))!!
