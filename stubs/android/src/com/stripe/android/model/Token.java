// Stand-in for the Stripe Android SDK's com.stripe.android.model.Token: a token id read from the
// token JSON ({"id": "tok_..."}).
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
    private final String id;

    private Token(String id) {
        this.id = id;
    }

    /** Null when the text is not token JSON with an id. */
    public static Token fromString(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            String id = new JSONObject(jsonString).optString("id", null);
            return id == null ? null : new Token(id);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }
}
