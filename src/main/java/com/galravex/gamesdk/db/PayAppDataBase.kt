/*
 * Opens pay.db, which holds one pay table keyed by order number, and hands out one shared helper
 * plus a DAO over it.
 */
package com.galravex.gamesdk.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.galravex.gamesdk.db.dao.PayDao
import com.galravex.gamesdk.utils.GameSDkConstant

/**
 * The orders placed on this device.
 */
class PayAppDataBase private constructor(private val context: Context) : SQLiteOpenHelper(context, "pay.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE pay (order_no TEXT PRIMARY KEY, price TEXT, props_name TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun payDao() = PayDao(this)

    companion object {
        private var instance: PayAppDataBase? = null

        @JvmStatic
        fun getPayAppData(): PayAppDataBase {
            val context = GameSDkConstant.getContext().applicationContext
            // The cached helper is reused while the application context is unchanged; a different
            // context builds and caches a new one.
            return instance?.takeIf { it.context == context } ?: PayAppDataBase(context).also { instance = it }
        }
    }
}
