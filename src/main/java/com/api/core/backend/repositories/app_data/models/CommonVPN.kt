/*
 * Wraps a list of strings as result; equality is element-wise and ordered.
 */
package com.api.core.backend.repositories.app_data.models

data class CommonVPN(val result: List<String>)
