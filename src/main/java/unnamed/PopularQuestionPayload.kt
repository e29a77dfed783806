package unnamed

import com.api.core.backend.domain.models.responseModels.SupportQuestionType

/** The popular question tap's report (AnalyticsEvent.POPULAR_QUESTION_CLICK): the question's type and its place in the list. */
data class PopularQuestionPayload(val type: SupportQuestionType, val position: Int)
