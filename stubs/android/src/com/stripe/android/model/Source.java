// Stand-in for the Stripe Android SDK's com.stripe.android.model.Source: a payment source read from
// its JSON ({"id", "type", "card": {"brand", "last4"}}). No source is ever picked here.
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Source {
    public static final String CARD = "card";

    private final String id;
    private final String type;
    private final SourceCardData sourceTypeModel;

    private Source(String id, String type, SourceCardData sourceTypeModel) {
        this.id = id;
        this.type = type;
        this.sourceTypeModel = sourceTypeModel;
    }

    /** Null when the text is not source JSON. */
    public static Source fromString(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            String type = json.optString("type", null);
            SourceCardData card = null;
            JSONObject cardJson = json.optJSONObject(CARD);
            if (CARD.equals(type) && cardJson != null) {
                card = new SourceCardData(cardJson.optString("brand", null), cardJson.optString("last4", null));
            }
            return new Source(json.optString("id", null), type, card);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** The card details of a card source, else null. */
    public SourceCardData getSourceTypeModel() {
        return sourceTypeModel;
    }
}
