/*
 * Turns each emitted state of the post-onboarding chart flow into view changes on the fragment:
 * title and body text, which buttons are shown, their click listeners, the price tag colour and
 * the chart animation. Each call to emit picks one branch, either by type or by comparing with a
 * singleton, and updates the binding. It then calls tail, which runs ChartStateBlock. Several
 * branches share state through the fragment: WaitForEndStep reads chartSource and stores
 * chartAnimator, and WinningStep cancels that animator and clears it. Loading puts back the views
 * that later states change, so the flow can start again from the beginning.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.first
import unnamed.PostOnboardingChartSteps.Loading
import unnamed.PostOnboardingChartSteps.WinningStep

class PostOnboardingChartController(
    coroutineScope: LaunchScope,
    private val fragment: PostOnboardingChartFragment
) : StateCollector<ErrorBase> {

    /**
     * emit returns only after its branch and tail have finished. It suspends in Loading at
     * awaitLoaded, in WinningStep at first(), and in tail. A state that matches no branch changes
     * no views but still reaches tail.
     */
    override suspend fun emit(state: ErrorBase) {
        when (state) {
            is Loading -> {
                // This launch is not awaited, so ChartPreloadBlock runs on the Default dispatcher
                // at the same time as the await below.
                CoroutineLauncher.launch(CoroutineDispatchers2.Default, block = ChartPreloadBlock(fragment, null))
                // None of the views below are touched until awaitLoaded returns.
                SuspendHelpers.awaitLoaded(fragment)
                fragment.binding.postOnboardingChartTitle.setText(StringResources.price_chart_title)
                fragment.binding.postOnboardingChartText.setText(StringResources.price_chart_text)
                // OneAccountOnboardingStep makes this text clickable, so Loading makes it
                // unclickable again.
                fragment.binding.postOnboardingChartText.setClickable(false)
                fragment.binding.postOnboardingChartNextButton.setOnClickListener(
                    IndexedClickListener(fragment, 0)
                )
                // WaitForEndStep disables the button and sets its alpha to 0.5, so both are
                // restored here.
                fragment.binding.postOnboardingChartNextButton.isEnabled = true
                fragment.binding.postOnboardingChartNextButton.alpha = 1.0f
                // Hides the price tag shown by WinningStep and brings back the asset and close
                // icon that TradeReady and OneAccountOnboardingStep hide.
                fragment.binding.postOnboardingChartPriceTag.visibility = View.GONE
                fragment.binding.postOnboardingChartAsset.visibility = View.VISIBLE
                fragment.binding.postOnboardingCloseIcon.visibility = View.VISIBLE
                fragment.binding.postOnboardingChartNextButton.visibility = View.VISIBLE
                fragment.binding.postOnboardingChartUpButton.visibility = View.GONE
                fragment.binding.postOnboardingChartDownButton.visibility = View.GONE
                fragment.binding.postOnboardingChartNextButton.setText(
                    fragment.getString(StringResources.next_text)
                )
                // The finish button and the background illustration are shown only by
                // OneAccountOnboardingStep, and the illustration only by TradeReady, so both are
                // hidden again here.
                fragment.binding.postOnboardingChartFinishButton.visibility = View.GONE
                fragment.binding.postOnboardingChartBackgroundIllustration.visibility = View.GONE
                fragment.binding.postOnboardingChartIllustration.visibility = View.GONE
                // TradeReady and OneAccountOnboardingStep make the chart INVISIBLE, so it is shown
                // again here.
                fragment.binding.postOnboardingLineChart.visibility = View.VISIBLE
            }

            is ErrorFailure -> {
                fragment.binding.postOnboardingChartTitle.setText(StringResources.right_direction_title)
                fragment.binding.postOnboardingChartText.setText(StringResources.right_direction_text)
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
                // up and down buttons elsewhere.
                fragment.binding.postOnboardingChartNextButton.visibility = View.INVISIBLE
                fragment.binding.postOnboardingChartUpButton.visibility = View.VISIBLE
                fragment.binding.postOnboardingChartDownButton.visibility = View.VISIBLE
                // The up and down buttons get the same listener type as the next button, with
                // indices 1 and 2 where the next button in Loading gets 0.
                fragment.binding.postOnboardingChartUpButton.setOnClickListener(
                    IndexedClickListener(fragment, 1)
                )
                fragment.binding.postOnboardingChartDownButton.setOnClickListener(
                    IndexedClickListener(fragment, 2)
                )
            }
            is WaitForEndStep -> {
                fragment.binding.postOnboardingChartTitle.setText(StringResources.wait_end_trading_text)
                fragment.binding.postOnboardingChartText.setText(StringResources.wait_for_the_end_text)
                fragment.binding.postOnboardingChartNextButton.visibility = View.VISIBLE
                // The button stays on screen but is disabled and dimmed to half alpha until
                // WinningStep enables it and sets alpha back to 1.0.
                fragment.binding.postOnboardingChartNextButton.isEnabled = false
                fragment.binding.postOnboardingChartNextButton.alpha = 0.5f
                fragment.binding.postOnboardingChartUpButton.visibility = View.GONE
                fragment.binding.postOnboardingChartDownButton.visibility = View.GONE
                // With a single value of 0 the animated value carries no range; what is used here
                // is the per-frame callback into ChartAnimatorUpdate.
                val animator = ValueAnimator.ofInt(0)
                // The holders start at the last point of the series and are passed as mutable
                // objects, so the same instances are shared by every update call. The !! throws if
                // chartSource is null when this state arrives.
                val lastYHolder = FloatHolder()
                lastYHolder.value = fragment.chartSource!!.series.lastPoint().y()
                val lastXHolder = LongHolder()
                lastXHolder.value = fragment.chartSource!!.series.lastPoint().x()
                animator.addUpdateListener(
                    ChartAnimatorUpdate(
                        fragment,
                        lastXHolder,
                        lastYHolder
                    )
                )
                animator.interpolator = LinearInterpolator()
                // The cycle lasts 60,000 ms and repeats without end, so the animation never stops
                // by itself; only the cancel in WinningStep ends it.
                animator.duration = 60_000L
                animator.repeatCount = ValueAnimator.INFINITE
                // The animator is kept on the fragment so that WinningStep can reach it and cancel
                // it.
                fragment.chartAnimator = animator
                animator.start()
            }

            is WinningStep -> {
                // won decides the title and text, the tint of the price tag (secondary when won,
                // red when lost) and which price-tag string is shown.
                val won = state.won

                if (won)  {
                    fragment.binding.postOnboardingChartTitle.setText(StringResources.winning_title)
                    fragment.binding.postOnboardingChartText.setText(StringResources.winning_text)
                    fragment.binding.postOnboardingChartPriceTag.visibility = View.VISIBLE
                    val wonColor = ContextCompat.getColor(
                        fragment.requireContext(),
                        ColorResources.secondary
                    )
                    val color = ColorStateList.valueOf(wonColor)
                    fragment.binding.postOnboardingChartPriceTag.setBackgroundTintList(color)
                    fragment.binding.postOnboardingChartPriceTag.setText(R.string.won_price_tag)
                } else  {
                    fragment.binding.postOnboardingChartTitle.setText(StringResources.losing_title)
                    // The losing text is a format string, filled in with the app name.
                    val text = fragment.getString(
                        StringResources.losing_text,
                        fragment.getString(AppStringRes.app_name)
                    )
                    fragment.binding.postOnboardingChartText.setText(text)
                    fragment.binding.postOnboardingChartPriceTag.visibility = View.VISIBLE
                    val lostColor = ContextCompat.getColor(
                        fragment.requireContext(),
                        ColorResources.red
                    )
                    val color = ColorStateList.valueOf(lostColor)
                    fragment.binding.postOnboardingChartPriceTag.setBackgroundTintList(color)
                    fragment.binding.postOnboardingChartPriceTag.setText(R.string.lost_price_tag)
                }

                // This undoes the disabled, half-alpha state that WaitForEndStep set.
                fragment.binding.postOnboardingChartNextButton.isEnabled = true
                fragment.binding.postOnboardingChartNextButton.alpha = 1.0f

                // Suspends until the way in (the first-time state) yields its first value, so the
                // next button's listener is only set once that value is known.
                val reason = fragment.postOnboardingFirstTimeShownProvider.stateFlow.first()

                // The flag passed to the handler is true for any way in other than
                // EmissionState.Other.
                fragment.binding.postOnboardingChartNextButton.setOnClickListener(
                    PostOnboardingNextClickListener(fragment, reason != EmissionState.Other)
                )

                // The cancel runs only after first() above has returned, so the animator keeps
                // running until that value arrives. Setting the field to null makes any later
                // ?.cancel() do nothing.
                fragment.chartAnimator?.cancel()
                fragment.chartAnimator = null
            }

            // This branch has no "is": it matches by equality with the INSTANCE singleton, and the
            // OneAccountOnboardingStep branch below does the same with instance.
            TradeReady.INSTANCE -> {
                fragment.binding.postOnboardingLineChart.visibility = View.INVISIBLE
                fragment.binding.postOnboardingChartNextButton.setText(StringResources.start_trading)
                // Index 3 replaces the listener that WinningStep put on the next button.
                fragment.binding.postOnboardingChartNextButton.setOnClickListener(
                    IndexedClickListener(fragment, 3)
                )
                fragment.binding.postOnboardingChartPriceTag.visibility = View.GONE
                fragment.binding.postOnboardingChartAsset.visibility = View.GONE
                fragment.binding.postOnboardingCloseIcon.visibility = View.GONE
                fragment.binding.postOnboardingChartTitle.setText(StringResources.you_can_trade_now_title)
                fragment.binding.postOnboardingChartText.setText(StringResources.you_can_trade_now_text)
                fragment.binding.postOnboardingChartIllustration.visibility = View.VISIBLE
                // The illustration was hidden in Loading; here it is shown and given the
                // final-slide drawable.
                ImageHelper.setImage(
                    fragment.binding.postOnboardingChartIllustration,
                    DrawableIds2.post_onboarding_final_slide
                )
            }

            OneAccountOnboardingStep.instance -> {
                // currentUser may hold null, and then email is an empty string, which still goes
                // to both listeners and to the highlight below.
                val user = fragment.appData.currentUser.value
                val email = user?.email ?: ""
                fragment.binding.postOnboardingLineChart.visibility = View.INVISIBLE
                val title = fragment.getString(
                    StringResources.try_platform,
                    fragment.getString(AppStringRes.platform_name)
                )
                fragment.binding.postOnboardingChartNextButton.setText(title)
                // The next button and the body text both get EmailCopyClickListener with the same
                // email, told apart by the indices 0 and 1.
                fragment.binding.postOnboardingChartNextButton.setOnClickListener(
                    EmailCopyClickListener(fragment, email, 0)
                )
                fragment.binding.postOnboardingChartFinishButton.visibility = View.VISIBLE
                // The finish button, hidden by Loading, is shown here and gets index 4.
                fragment.binding.postOnboardingChartFinishButton.setOnClickListener(
                    IndexedClickListener(fragment, 4)
                )
                fragment.binding.postOnboardingChartPriceTag.visibility = View.GONE
                fragment.binding.postOnboardingChartAsset.visibility = View.GONE
                fragment.binding.postOnboardingCloseIcon.visibility = View.GONE
                fragment.binding.postOnboardingChartTitle.setText(StringResources.get_new_experience_platform)
                val subtitleText = fragment.getString(
                    StringResources.sign_in_on_platform,
                    fragment.getString(AppStringRes.platform_name),
                    email,
                    fragment.getString(AppStringRes.app_name)
                )
                // Marks the email inside the formatted subtitle with the white colour and the true
                // flag, using the fragment's context.
                val subtitleSpannable = unnamed.ClickableSpanHelper.highlight(
                    subtitleText, listOf(
                        HighlightedText(
                            email,
                            ColorResources.white,
                            true
                        )
                    ), fragment.requireContext()
                )
                fragment.binding.postOnboardingChartText.setText(subtitleSpannable)
                // Loading sets this back to false.
                fragment.binding.postOnboardingChartText.isClickable = true
                fragment.binding.postOnboardingChartText.setOnClickListener(
                    EmailCopyClickListener(fragment, email, 1)
                )
                fragment.binding.postOnboardingChartBackgroundIllustration.visibility = View.VISIBLE
            }
        }

        // tail runs for every state, including one that matched no branch, and only after any
        // suspension in that branch has ended.
        tail(state)
    }

    // Runs after every state has been applied to the views.
    private suspend fun tail(result: ErrorBase) {
        // withContext suspends until ChartStateBlock has finished on DispatcherHolder.dispatcher,
        // so emit returns only after it.
        CoroutineLauncher.withContext(
            DispatcherHolder.dispatcher,
            ChartStateBlock(fragment, result, null)
        )
    }
}
