package com.api.core.backend.repositories.trading.models.common;

import java.util.List;

/**
 * A page ({@code limit} rows from {@code offset}) of the balance {@code balanceId}'s trades closed
 * between {@code fromId} and {@code toId} (milliseconds), over the instruments the app trades.
 */
public final class CommonTradingHistoryRequest {
    private final long balanceId;
    private final int limit;
    private final int offset;
    private final long fromId;
    private final long toId;

    public CommonTradingHistoryRequest(long balanceId, int limit, int offset, long fromId, long toId) {
        this.balanceId = balanceId;
        this.limit = limit;
        this.offset = offset;
        this.fromId = fromId;
        this.toId = toId;
    }

    public long getBalanceId() {
        return balanceId;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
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
