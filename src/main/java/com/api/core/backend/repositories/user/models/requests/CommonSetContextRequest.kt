/*
 * Request model carrying a single required boolean flag named isReal.
 */
package com.api.core.backend.repositories.user.models.requests

class CommonSetContextRequest(
    private var isReal: Boolean
)
