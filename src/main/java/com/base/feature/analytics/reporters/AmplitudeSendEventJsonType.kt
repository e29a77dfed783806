/*
 * Gson type token for a string-keyed map whose values can be of any type.
 */
package com.base.feature.analytics.reporters

import com.google.gson.reflect.TypeToken

class AmplitudeSendEventJsonType : TypeToken<Map<String, *>>()
