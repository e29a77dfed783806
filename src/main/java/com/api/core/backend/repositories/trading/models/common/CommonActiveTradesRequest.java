package com.api.core.backend.repositories.trading.models.common;

import java.util.List;

/** A page ({@code limit} rows from {@code offset}) of the balance {@code balanceId}'s open trades. */
public final class CommonActiveTradesRequest {
    private final long balanceId;
    private final int limit;
    private final int offset;

    public CommonActiveTradesRequest(long balanceId, int limit, int offset) {
        this.balanceId = balanceId;
        this.limit = limit;
        this.offset = offset;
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

    /** Turbo and binary options, the instruments the app trades. */
    public List<CommonCommissionChangedRequest.InstrumentType> getInstrumentTypes() {
        return List.of(CommonCommissionChangedRequest.InstrumentType.TURBO, CommonCommissionChangedRequest.InstrumentType.BINARY);
    }
}
