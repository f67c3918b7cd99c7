package com.galravex.gamesdk.db.entity

/** An order placed and not yet reported as paid. */
data class PayEntity(val orderNo: String, val price: String, val propsName: String)
