/*
 * Describes one support question category by name, link and SupportQuestionType.
 */
package com.api.core.backend.repositories.support.models.common

import com.api.core.backend.domain.models.responseModels.SupportQuestionType

data class CommonQuestionCategoryItem(val name: String, val categoryUrl: String, val type: SupportQuestionType)
