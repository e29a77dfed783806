/*
 * Builds SupportFragment inside a Robolectric AppCompatActivity over a signed-out BackendSession.
 * View models come from a ViewModelFactory keyed by class, and parts come from a
 * PartsFragmentRegistry with a provider for each class in PART_CLASSES. Four classes map to real
 * parts built with the same factory, and every other class gets OtherPart, so the screen can be
 * built without those parts' dependencies. After the short user is set, the test waits until the
 * issue categories and popular questions lists hold items, then checks the screen's visibility and
 * its five placeholders. The second test builds SupportFaqViewModel on its own and waits for its
 * state to pick a FAQ item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The support screen on the stand-in backend: SupportFragment puts its five parts into its
 * placeholders through the parts registry and shows its main content; once the user is known the
 * help centre loads the knowledge base (the knowledge-base experiment's test group), and the
 * popular questions part and the issue categories part list it (SupportFromAppTest opens an article
 * from the started app). The parts of the other screens,
 * and the FAQ part (its view model needs the deposit values), are plain parts here.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own session, closed
     * in stop.
     */
    private val session = BackendSession.signedOut()

    @After
    fun stop() = session.close()

    /**
     * An empty part: its view is a bare FrameLayout and it needs nothing from the factory.
     */
    class OtherPart : ViewModelScreenFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun theSupportScreenShowsItsPartsAndTheKnowledgeBase() {
        val experiments = ExperimentsProvider()
        // Set before any view model is built, so the help centre and the knowledge base read the
        // group from the start.
        experiments.update(AbTestExperiment.KNOWLEDGE_BASE, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        // One instance is shared by HelpCenterViewModel and SupportViewModel, so both work from
        // the same loaded knowledge base.
        val knowledgeBase = KnowledgeBaseSync(SupportHttpRepository(session.backendApi, session.requests), experiments)
        val factory = ViewModelFactory(mapOf(
            HelpCenterViewModel::class.java to Provider { HelpCenterViewModel(session.appData, experiments, knowledgeBase, PostOnboardingLocalExperiment()) },
            SupportViewModel::class.java to Provider {
                val context = ApplicationProvider.getApplicationContext<android.content.Context>()
                SupportViewModel(session.appData, AppUrls(session.appData, SupportedEventsProvider(), context), knowledgeBase,
                    object : SupportCallbacks { override fun openUrl(url: String) {} }, analyticsReporter(session.backend))
            },
            StaticContentViewModel::class.java to StaticContentFactory.provider,
        ))
        // The ContextHolder key builds IssueCategoriesFragment, so the registry's slot for that
        // class holds the issue categories list.
        val supportParts = mapOf<Class<*>, () -> PartsFragment>(
            PageStore::class.java to { PageStore(factory) },
            PopularQuestionsFragment::class.java to { PopularQuestionsFragment(factory) },
            ContextHolder::class.java to { IssueCategoriesFragment(factory) },
            StrategyFragment::class.java to { StrategyFragment(factory) },
        )
        // Each Provider call looks its class up in supportParts and falls back to OtherPart,
        // building a new fragment on every get.
        @Suppress("UNCHECKED_CAST")
        val parts = PartsFragmentRegistry(PART_CLASSES.associate { part ->
            (part as Class<out PartsFragment>) to Provider<PartsFragment> { (supportParts[part] ?: { OtherPart() })() }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the views created while the activity starts already
        // use the Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val screen = SupportFragment(factory, FragmentParts(parts, FragmentIfAbsentAdder()))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        session.appData.shortUser.value = CommonShortUser("a@b.c", "a", "US", false, false)
        // Returns null until the RecyclerView exists and its adapter has items; a missing adapter
        // counts as zero items.
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, awaitValue("the issue categories") { list(R.id.issue_categories_recycler) }.adapter!!.itemCount)
        assertEquals(5, awaitValue("the popular questions") { list(R.id.popular_questions_recycler) }.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.strings.mainContent.visibility)
        assertEquals(View.GONE, screen.strings.progressBar.visibility)
        // Exactly one child in each placeholder shows that its part was added once and not
        // stacked.
        for (placeholder in listOf(screen.strings.needHelpPlaceholder, screen.strings.faqPlaceholder, screen.strings.popularQuestionsPlaceholder,
                screen.strings.issueCategoriesPlaceholder, screen.strings.tutorialsPlaceholder)) {
            assertEquals(1, placeholder.childCount)
        }
    }

    /** The FAQ part's view model keeps its state: the questions, and for a user on the real account a deposit question picked out. */
    @Test
    fun theFaqStateHoldsTheQuestionsAndThePickedOne() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Set before the view model is built, as the picked deposit question depends on this
        // account state.
        session.appData.isEnabled.value = true
        val faq = SupportFaqViewModel(object : SupportCallbacks { override fun openUrl(url: String) {} }, session.appData,
            DepositValuesManager(context, session.appData, DepositValuesProviderImpl(session.appData), LocalExperiment()),
            analyticsReporter(session.backend), SupportBottomSheetDataProvider())
        // The state is polled until an item has been picked; the next line checks that it is a
        // deposit question.
        val state = awaitValue("the FAQ state") { faq.stateFlow.value.takeIf { it.selectedFaqItem != null } }
        assertEquals(ItemType.DEPOSITWITHDRAW, state.selectedFaqItem!!.type)
        assertTrue(state.faqItems.contains(state.selectedFaqItem))
    }

    /**
     * Every class listed here gets a provider in the registry; only the four keys of supportParts
     * build real parts.
     */
    private companion object {
        /** The parts registry's 27 part classes. */
        val PART_CLASSES = listOf(ActivationStepsFragment::class.java, BigStoriesFragment::class.java, StoryViewFragment::class.java,
            StateFragment::class.java, AccountSelectionFragment::class.java, UnavailableTradingFragment::class.java, TutorialFragment::class.java,
            PartsFragmentEight::class.java, ShimmerInvestmentFragment::class.java, IndicatorChartFragment::class.java, PartsFragmentEleven::class.java,
            VpnInstructionFragment::class.java, AmountInputFragment::class.java, ProfitLimitFragment::class.java, AssetLoadingFragment::class.java,
            PartsFragmentSixteen::class.java, ChatFragment::class.java, PartsFragmentEighteen::class.java, PageStore::class.java,
            PartsFragmentTwenty::class.java, PopularQuestionsFragment::class.java, ContextHolder::class.java, StrategyFragment::class.java,
            ActivationStepFragment::class.java, AccountBalancePartFragment::class.java, InAppReviewSettingsFragment::class.java, LogoutFragment::class.java)
    }
}
