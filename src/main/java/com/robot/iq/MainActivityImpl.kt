package com.robot.iq

import unnamed.AppDataRepository
import unnamed.AppFragmentFactory
import unnamed.DeepLinkHost
import unnamed.FlowHolder
import unnamed.FragmentLambda
import unnamed.InAppMessageActionHolder
import unnamed.LastSessionStartUseCase
import unnamed.LazyValue
import unnamed.MainActivity
import unnamed.ReconnectPresenter
import unnamed.ResultSender

/**
 * The app's main activity (the manifest's launcher). Its component is built on first use (in
 * DependencyActivity.onCreate) and fills the fields below and MainActivity's own before the
 * activity is created.
 */
class MainActivityImpl : MainActivity(), DeepLinkHost {

    override val lazyComponent: LazyValue<Any> = lazy { checkNotNull(FragmentLambda(this, 4).invoke()) }

    override lateinit var fragmentFactory: AppFragmentFactory

    override lateinit var lifecycleRegistry: InAppMessageActionHolder

    override lateinit var currentUserId: LastSessionStartUseCase

    // The component's names for fields MainActivity declares under other names.

    override var resultSender: ResultSender
        get() = speech
        set(value) { speech = value }

    override var appDataProvider: AppDataRepository
        get() = delegate2
        set(value) { delegate2 = value }

    override var pushHandler: ReconnectPresenter
        get() = push
        set(value) { push = value }

    override var activityLauncher: FlowHolder
        get() = flowHolder
        set(value) { flowHolder = value }
}
