/*
 * Pairs support question categories with popular questions in one value.
 */
package com.api.core.backend.repositories.support.models.common

data class CommonKnowledgeBaseValues(
    val categories: List<CommonQuestionCategoryItem>,
    val questions: List<CommonPopularQuestionItem>
)
