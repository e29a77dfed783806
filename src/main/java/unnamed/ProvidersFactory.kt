/*
 * Builds one of six kinds of value on demand, chosen by caseIndex: the package manager, onboarding
 * pages, tutorial pages, a Room database, a DelegateRegistry or a StatesProvider. Each get() call
 * fetches its dependency from contextProvider and casts it to the type that case expects. If the
 * provider hands back the wrong type, the failure is a ClassCastException at get time, not at
 * construction. The companion functions fix caseIndex at 1 and 2. Every other case needs the
 * constructor called directly.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.fensanix.sdk.db.SdkDb
import javax.inject.Provider as ValueFactory
import javax.inject.Provider as ValueProvider
import unnamed.DrawableIds3 as OnboardingDrawables

class ProvidersFactory(
    val source: Any,
    val contextProvider: ValueProvider<*>,
    val caseIndex: Int,
) : ValueFactory<Any> {

    /**
     * Nothing is cached, so every call builds a fresh value, including a new Room database
     * instance in case 3.
     */
    override fun get(): Any = when (caseIndex) {
        0 -> {
            val context = contextProvider.get() as Context
            // Because also returns the package manager itself, registering it with
            // PreferenceKeyFactory is a side effect that repeats on every get().
            context.packageManager.also {
                // A provided value must not be null (the graph's provides contract).
                PreferenceKeyFactory.register(it)
            }
        }
        1 -> {
            val context = contextProvider.get() as Context
            // All four pages share one title, the welcome string formatted with the app name. Only
            // the subtitle and drawable differ, and both boolean flags are false on every page.
            OnboardingData(
                listOf(
                    TutorialPageData(
                        context.getString(StringResources.onb_welcome).format(context.getString(AppStringRes.app_name)),
                        context.getString(StringResources.onb_try_robot).format(context.getString(AppStringRes.platform_name)),
                        false,
                        OnboardingDrawables.onboarding_1,
                        false,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.onb_welcome).format(context.getString(AppStringRes.app_name)),
                        context.getString(StringResources.onb_analysis),
                        false,
                        OnboardingDrawables.onboarding_2,
                        false,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.onb_welcome).format(context.getString(AppStringRes.app_name)),
                        context.getString(StringResources.onb_demo),
                        false,
                        OnboardingDrawables.onboarding_3,
                        false,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.onb_welcome).format(context.getString(AppStringRes.app_name)),
                        context.getString(StringResources.onb_support),
                        false,
                        OnboardingDrawables.onboarding_4,
                        false,
                    ),
                )
            )
        }
        2 -> {
            val context = contextProvider.get() as Context
            // The first page keeps both flags false while the other three set them true. The third
            // page passes app_name as a getString format argument instead of calling format on the
            // result.
            TutorialData(
                listOf(
                    TutorialPageData(
                        context.getString(StringResources.tutorial_tour_1_title),
                        context.getString(StringResources.tutorial_tour_page_2_sub_title).format(context.getString(AppStringRes.platform_name)),
                        false,
                        AnimationIds.ae_anim_money,
                        false,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.autotrading_signals_text),
                        context.getString(StringResources.tutorial_tour_2_sub_title).format(context.getString(AppStringRes.platform_name)),
                        true,
                        AnimationIds.ae_anim_radar,
                        true,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.tutorial_tour_6_title),
                        context.getString(
                            StringResources.tutorial_tour_page_6_sub_title,
                            context.getString(AppStringRes.app_name)
                        ),
                        true,
                        AnimationIds.ae_anim_box,
                        true,
                    ),
                    TutorialPageData(
                        context.getString(StringResources.tutorial_tour_page_4_title),
                        context.getString(StringResources.tutorial_tour_page_4_sub_title),
                        true,
                        AnimationIds.ae_anim_support,
                        true,
                    ),
                )
            )
        }
        3 -> {
            // In this case the provider must supply a WidgetContext rather than a plain Context.
            // Its appContext backs a database with a fixed name, so every built instance opens the
            // same database.
            val sdkContext = contextProvider.get() as WidgetContext
            Room.databaseBuilder(
                sdkContext.appContext,
                SdkDb::class.java, "jivo-sdk-db"
            ).build()
        }
        4 -> {
            // The cast checks only that the value is a Map, because the key and value types are
            // erased at runtime.
            val mutMap = contextProvider.get() as Map<Key<Any>, CallbackObject>
            DelegateRegistry(mutMap)
        }
        else -> {
            // Any caseIndex outside 0 to 4, including negative values, lands here and expects a
            // map of providers.
            val map = contextProvider.get() as Map<Any, ValueProvider<Any>>
            StatesProvider(map)
        }
    }

    companion object {
        /**
         * Pins caseIndex to 1 and keeps the module as source.
         */
        @JvmStatic
        fun ofOnboarding(module: OnboardingModule, contextProvider: ValueProvider<*>) = ProvidersFactory(
            module,
            contextProvider,
            1,
        )

        /**
         * Pins caseIndex to 2 and keeps the module as source.
         */
        @JvmStatic
        fun ofTutorial(module: AppModule, contextProvider: ValueProvider<*>) = ProvidersFactory(
            module,
            contextProvider,
            2,
        )
    }
}
