package app.profile;

import B2.VisitFeeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Helpers for the doctor profile reply.
 */
public final class ProfileLoader {
    private ProfileLoader() {
    }

    /**
     * Parses the profile's visitFees text, a JSON array of fees, into VisitFeeModel rows. Keys are
     * read as the fee lists send them (ID, Fee, Title, Description) or in camel case (id, fee,
     * title, description). Text that is empty, "null" or not an array gives an empty list; a row
     * that is not an object is skipped.
     */
    public static ArrayList parseVisitFees(String visitFees) {
        ArrayList fees = new ArrayList();
        if (visitFees == null || visitFees.isEmpty() || visitFees.equals("null")) {
            return fees;
        }
        try {
            JSONArray array = new JSONArray(visitFees);
            for (int i = 0; i < array.length(); i++) {
                JSONObject fee = array.optJSONObject(i);
                if (fee == null) {
                    continue;
                }
                int id = fee.has("ID") ? fee.optInt("ID") : fee.optInt("id");
                int amount = fee.has("Fee") ? fee.optInt("Fee") : fee.optInt("fee");
                String title = fee.has("Title") ? fee.optString("Title") : fee.optString("title");
                String description = fee.has("Description")
                        ? fee.optString("Description") : fee.optString("description");
                fees.add(new VisitFeeModel(id, amount, title, description));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fees;
    }
}
