/*
 * Holds the app in the foreground and ties the process to this service's life. onCreate and onBind
 * inject the fields, and onCreate and onStartCommand start the default foreground notification.
 * Destroy and task removal ask the provider's context, if it is a MainActivity, to stop background
 * services.
 */
package com.base.feature.app.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import javax.inject.Inject
import kotlin.system.exitProcess
import unnamed.MainActivity
import unnamed.AppComponentLocator
import unnamed.MainActivityProvider
import unnamed.NotificationHelper2
import unnamed.WebSocketBinder

// Service that shows the robot notification and ends the whole process when it is destroyed.
internal class WebSocketService : Service() {

    @Inject
    lateinit var robotNotificationManager: NotificationHelper2

    @Inject
    lateinit var mainActivityProvider: MainActivityProvider

    private val binder = WebSocketBinder(this)

    override fun onBind(intent: Intent?): IBinder {
        AppComponentLocator.getComponent(applicationContext).injectWebSocketService(this)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        AppComponentLocator.getComponent(applicationContext).injectWebSocketService(this)
        // Started here too, since a service that is only bound never receives onStartCommand.
        robotNotificationManager.startDefaultForeground(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        robotNotificationManager.startDefaultForeground(this)
        // START_STICKY makes the system recreate the service after killing it, calling this again
        // with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        (mainActivityProvider.context as? MainActivity)?.stopBackgroundServices()
        // Ends the process after the cleanup above, taking every component in it down.
        exitProcess(0)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Unlike onDestroy, removing the task does not exit the process.
        super.onTaskRemoved(rootIntent)
        (mainActivityProvider.context as? MainActivity)?.stopBackgroundServices()
    }
}
