/*
 * Builds the single Room database that Dagger shares across the app, registering a Gson-backed
 * converter instance. fallbackToDestructiveMigration drops and recreates the tables when no
 * migration path exists, so stored rows are lost on a schema upgrade.
 */
package com.syribex.wcflyakeed.di

import android.app.Application

import androidx.room.Room

import com.google.gson.Gson
import com.syribex.wcflyakeed.data.converter.AppDatabaseConverters
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.utils.parser.GsonParser

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(app: Application): AppDatabase {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "FlyAkeed.db")
            .addTypeConverter(AppDatabaseConverters(GsonParser(Gson())))
            .fallbackToDestructiveMigration()
            .build()
        return db
    }
}
