/*
 * Empty marker interface with no members for implementers to supply.
 */
package com.api.core.backend.domain.models.requestModels

interface AccountRequestApi
