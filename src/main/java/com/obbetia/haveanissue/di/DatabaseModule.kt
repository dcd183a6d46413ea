package com.obbetia.haveanissue.di

import android.content.Context
import androidx.room.Room
import com.obbetia.haveanissue.roomdb.config.AtherDB
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One self-serve database for the app. It only caches the CMS tree, so a schema change drops it
 * and the next sync fills it again.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAtherDB(@ApplicationContext context: Context): AtherDB =
        Room.databaseBuilder(context, AtherDB::class.java, "self_serve.db")
            .fallbackToDestructiveMigration()
            .build()
}
