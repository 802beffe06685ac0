package app.fees;

import app.text2.ApiDateUtils;

/**
 * What the admission recording screen keeps for its visit-fee and slot requests: the date helper
 * used to build and read the request dates.
 */
public final class VisitFeeHelper {
    // Which screen made it; only kept for reference
    public final int kind;
    public final ApiDateUtils dateUtils = new ApiDateUtils();

    public VisitFeeHelper(int kind) {
        this.kind = kind;
    }
}
