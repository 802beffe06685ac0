package parsing;

import java.util.ArrayList;

import app.profile.ProfileLoader;

/**
 * Turns the doctor profile's raw visit-fee text (a JSON array of fees) into the fee rows
 * (VisitFeeModel) the fee chooser lists; see ProfileLoader.parseVisitFees.
 */
public final class FeeParser {
    // Which screen made it; only kept for reference
    public final int kind;

    public FeeParser(int kind) {
        this.kind = kind;
    }

    public final ArrayList parseFees(String feesText) {
        return ProfileLoader.parseVisitFees(feesText);
    }
}
