package com.robot.iq

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import unnamed.AccessibilityDelegateHolder
import unnamed.AppApi
import unnamed.WebSocketBinder

/** The application (the manifest names it). */
class AppImpl : Application(), AppApi {

    /**
     * Set when the process starts; the main activity reports SESSION_START while it is set and
     * clears it, so a session is reported once per process, not on every activity recreation.
     */
    var isReady = false

    /** The WebSocketService while the app is bound to it (MainActivity.stopBackgroundServices clears it). */
    var boundService: Service? = null

    /** Hands the bound WebSocketService to the trading panel. */
    val webSocketServiceProvider = AccessibilityDelegateHolder()

    /** The connection the app binds WebSocketService with, and unbinds it with. */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            boundService = (binder as? WebSocketBinder)?.service
            webSocketServiceProvider.service = boundService
        }

        override fun onServiceDisconnected(name: ComponentName) {
            boundService = null
            webSocketServiceProvider.service = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        isReady = true
    }
}
