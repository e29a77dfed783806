/*
 * Inflates four onboarding layouts through their binding inflaters and checks that each binding
 * field maps to the expected layout id. A themed context wraps the application context so that
 * Material3 attributes resolve during inflation. The have-account screen is inflated attached to a
 * parent, while the others are inflated detached with a null parent. The have-account test also
 * checks that the layout id matches the one CaptchaLayouts holds.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Onboarding: the part's screens are built through the first commit's own binding inflaters,
 * as its fragments hand them to their base classes (the fragments themselves are not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensInflationTest {

    /**
     * Material widgets in these layouts read theme attributes, so the context carries the
     * Material3 DayNight theme.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        com.google.android.material.R.style.Theme_Material3_DayNight,
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun haveAnAccountScreenAttachesToItsParentAndBindsBothVariants() {
        val parent = FrameLayout(context)
        // With attachToParent set to true, the root is added to parent, which the assertSame below
        // relies on.
        val binding = SelectHaveAccountBindingInflater.invoke(inflater, parent, true)

        assertSame(parent, binding.root.parent)
        assertEquals(R.id.tutorial_group, binding.tutorialGroup.id)
        assertEquals(R.id.onboarding_group, binding.onboardingGroup.id)
        // The buttons of both variant groups are bound at once, whichever group the screen later
        // shows.
        assertEquals(R.id.select_have_account_sign_in_button, binding.selectHaveAccountSignInButton.id)
        assertEquals(R.id.i_am_new_here_button, binding.iAmNewHereButton.id)
        // The layout keeps the id the first commit's CaptchaLayouts holder gives it.
        assertEquals(CaptchaLayouts.select_have_account_fragment, R.layout.select_have_account_fragment)
    }

    @Test
    fun tutorialPagerScreenBindsPagerDotsAndButtons() {
        // A null parent with false leaves the root unattached, which the next line checks as a
        // null parent.
        val binding = TutorialBindingInflater.invoke(inflater, null, false)

        assertEquals(null, binding.root.parent)
        assertEquals(R.id.tutorialPager, binding.tutorialPager.id)
        assertEquals(R.id.tutorialDotsIndicator, binding.tutorialDotsIndicator.id)
        assertEquals(R.id.next_on_boarding_screen_button, binding.nextOnBoardingScreenButton.id)
        assertEquals(R.id.tutorialSkipButton, binding.tutorialSkipButton.id)
    }

    @Test
    fun tutorialSlideKeepsTitleAndSubtitleApart() {
        // OnboardingItemFragment inflates slides through FragmentTutorialPageBinding::inflate.
        val binding = FragmentTutorialPageBinding.inflate(inflater, null, false)

        // The binding's field names differ from the ids (title, subtitle), so these checks pin
        // that mapping.
        assertEquals(R.id.tutorialItemTitle, binding.title.id)
        assertEquals(R.id.tutorialItemSubTitle, binding.subtitle.id)
        assertEquals(R.id.tutorialImage, binding.tutorialImage.id)
    }

    @Test
    fun stubResultsScreenBindsTryAgainAndLearnMore() {
        // Only ids are compared here, so the results screen's texts and visibility are not
        // covered.
        val binding = StubResultsFragmentBindingInflater.invoke(inflater, null, false)

        assertEquals(R.id.stub_results_try_again_button, binding.stubResultsTryAgainButton.id)
        assertEquals(R.id.stub_results_learn_more_button, binding.stubResultsLearnMoreButton.id)
        assertEquals(R.id.stub_results_title_text, binding.stubResultsTitleText.id)
        assertEquals(R.id.stub_results_subtitle_text, binding.stubResultsSubtitleText.id)
    }
}
