/*
 * Empty marker interface, so implementers take on no members or behaviour.
 */
package com.api.core.backend.domain.models.requestModels

interface BaseJoinRequestApi
