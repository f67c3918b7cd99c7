/*
 * Reads and writes pay rows by order number through the helper's databases, using bound arguments.
 */
package com.galravex.gamesdk.db.dao

import android.database.sqlite.SQLiteOpenHelper
import com.galravex.gamesdk.db.entity.PayEntity

class PayDao(private val helper: SQLiteOpenHelper) {

    fun insert(entity: PayEntity) {
        // INSERT OR REPLACE on the order_no key keeps one row per order, so inserting the same
        // order again overwrites its price and name.
        helper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO pay (order_no, price, props_name) VALUES (?, ?, ?)",
            arrayOf(entity.orderNo, entity.price, entity.propsName)
        )
    }

    /**
     * Returns the first matching row or null; use closes the cursor either way.
     */
    fun findOne(orderNo: String): PayEntity? =
        helper.readableDatabase.rawQuery("SELECT order_no, price, props_name FROM pay WHERE order_no = ?", arrayOf(orderNo))
            .use { if (it.moveToFirst()) PayEntity(it.getString(0), it.getString(1), it.getString(2)) else null }

    fun delete(entity: PayEntity) {
        helper.writableDatabase.execSQL("DELETE FROM pay WHERE order_no = ?", arrayOf(entity.orderNo))
    }
}
