/*
 * Declares one stateless singleton, so this deeplink carries no fields at all.
 */
package com.api.core.deeplinks.models

object SupportChatDeeplinkData
