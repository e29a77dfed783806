package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The support screen's help centre (job 16) on the stand-in backend: HelpCenterViewModel loads the
 * knowledge base for the user's activation state once the user is known (test group of the
 * knowledge-base experiment), the screen shows its main content, and the support parts' view model
 * reads the popular questions and the issue categories from it.
 */
@RunWith(RobolectricTestRunner::class)
class SupportKnowledgeBaseTest {
    private val session = BackendSession.signedOut()

    @After
    fun stop() = session.close()

    @Test
    fun theKnowledgeBaseLoadsForTheUserOnceKnown() = runBlocking {
        val experiments = ExperimentsProvider()
        experiments.update(AbTestExperiment.KNOWLEDGE_BASE, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        val knowledgeBase = KnowledgeBaseSync(SupportHttpRepository(session.backendApi, session.requests), experiments)
        val helpCenter = HelpCenterViewModel(session.appData, experiments, knowledgeBase, PostOnboardingLocalExperiment())
        val support = SupportViewModel(
            session.appData, nothing(), knowledgeBase,
            SupportCallbacksImpl(ApplicationProvider.getApplicationContext()), nothing(),
        )

        awaitValue("the main content") { helpCenter.sectionDisplayState.value.takeIf { it == SectionDisplay.MAIN_CONTENT } }
        assertEquals(emptyList<Any>(), support.title.first())

        session.appData.shortUser.value = CommonShortUser("a@b.c", "a", "US", false, false)
        val questions = awaitValue("the popular questions") { runBlocking { support.knowledgeBaseTitles.first() }.takeIf { it.isNotEmpty() } }
        assertEquals(5, questions.size)
        assertEquals("How do I activate my account?", questions.first().questionText)
        assertEquals(
            listOf("Account activation", "Trading", "Deposit/Withdraw", "Verification"),
            runBlocking { support.issueCategories.first() }.map { it.name },
        )
    }
}
