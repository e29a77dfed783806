package com.fensanix.sdk.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The support chat SDK's own database ("jivo-sdk-db", opened by ProvidersFactory 3 for the chat's
 * mapper). Nothing in the app reads a table of it, so its schema (version 1) has none.
 */
abstract class SdkDb : RoomDatabase()

/** The implementation Room's builder looks up by the database's name (`SdkDb_Impl`), as its code generator would write it. */
@Suppress("ClassName")
class SdkDb_Impl : SdkDb() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = Unit
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)

    override fun clearAllTables() = Unit
}
