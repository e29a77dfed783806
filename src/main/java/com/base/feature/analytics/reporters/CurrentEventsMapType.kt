/*
 * Gson type token for a map from string keys to Long values.
 */
package com.base.feature.analytics.reporters

import com.google.gson.reflect.TypeToken

class CurrentEventsMapType : TypeToken<Map<String, Long>>()
