/*
 * Holds a knowledge-base reply of questions and categories and maps it into
 * CommonKnowledgeBaseValues, turning each entry into a common item that keeps its text or name,
 * its slug and its type.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.support.models.common.CommonKnowledgeBaseValues
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.api.core.backend.repositories.support.models.common.CommonQuestionCategoryItem

data class KnowledgeBaseValuesResponse(
    private val result: Result?
) : HttpResponse<KnowledgeBaseValuesResponse.Result>() {

    data class Result(
        val questions: List<QuestionResponse>,
        val categories: List<CategoryResponse>
    )

    data class CategoryResponse(
        val name: String,
        val slug: String,
        val type: SupportQuestionType,
    )

    data class QuestionResponse(
        val text: String,
        val type: SupportQuestionType,
        val slug: String,
    )

    /**
     * A null result or a null list gives an empty list, so both lists are always present;
     * categories come first here, though questions come first in Result.
     */
    fun toCommonKnowledgeBaseValues() = CommonKnowledgeBaseValues(
        result?.categories?.map { CommonQuestionCategoryItem(it.name, it.slug, it.type) } ?: emptyList(),
        result?.questions?.map { CommonPopularQuestionItem(it.text, it.slug, it.type) } ?: emptyList(),
    )
}
