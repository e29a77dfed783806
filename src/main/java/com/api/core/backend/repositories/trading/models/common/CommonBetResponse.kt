package com.api.core.backend.repositories.trading.models.common

/**
 * A reply to a placed bet on the bet's flow: it opened ([BetOpenedResponse]), closed at expiry
 * ([BetClosedResponse]), was closed by the user ([BetClosedByUserResponse]) or was refused
 * ([BetErrorResponse] and its kinds). The trading panel branches on the kind.
 */
interface CommonBetResponse
