package com.melvolio.dua.data.local.database

import android.database.sqlite.SQLiteDatabase

/**
 * The open dua database connections (one per DuaDbAccessor); closeConnection closes them all, so a
 * database file can be replaced or another language opened afresh.
 */
object DuaDatabase {

    private val connections = mutableListOf<SQLiteDatabase>()

    @Synchronized
    fun register(db: SQLiteDatabase): SQLiteDatabase {
        connections.add(db)
        return db
    }

    @Synchronized
    fun closeConnection() {
        connections.forEach { if (it.isOpen) it.close() }
        connections.clear()
    }
}
