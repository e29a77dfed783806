package com.api.core.backend.repositories.trading.models.common;

import java.util.List;

/**
 * The closed trades of the balance {@code userBalanceId} between {@code fromId} and {@code toId}
 * (milliseconds), counted over the instruments the app trades.
 */
public final class CommonTradingHistoryStatsRequest {
    private final long userBalanceId;
    private final long fromId;
    private final long toId;

    public CommonTradingHistoryStatsRequest(long userBalanceId, long fromId, long toId) {
        this.userBalanceId = userBalanceId;
        this.fromId = fromId;
        this.toId = toId;
    }

    public long getUserBalanceId() {
        return userBalanceId;
    }

    public long getFromId() {
        return fromId;
    }

    public long getToId() {
        return toId;
    }

    /** Turbo and binary options, the instruments the app trades. */
    public List<CommonCommissionChangedRequest.InstrumentType> getInstrumentTypes() {
        return List.of(CommonCommissionChangedRequest.InstrumentType.TURBO, CommonCommissionChangedRequest.InstrumentType.BINARY);
    }
}
