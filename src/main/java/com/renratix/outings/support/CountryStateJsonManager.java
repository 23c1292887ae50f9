package com.renratix.outings.support;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the country and state list shipped with the app (assets/country_state.json: an array of
 * {"name", "states": [{"name", "abbreviation"}]}) for the country and state pickers.
 */
public class CountryStateJsonManager {

    private static final String FILE_NAME = "country_state.json";

    /** The country names, in file order. */
    public ArrayList<String> getCountriesStringList(Context context) {
        ArrayList<String> countries = new ArrayList<>();
        for (JsonElement country : readCountries(context)) {
            countries.add(country.getAsJsonObject().get("name").getAsString());
        }
        return countries;
    }

    /** The state names of the named country (matched ignoring case); empty when it has none. */
    public ArrayList<String> getStates(Context context, String country) {
        return statesOf(context, country, "name");
    }

    /** The state abbreviations (e.g. "NJ") of the named country; empty when it has none. */
    public ArrayList<String> getStatesByStateAbbrev(Context context, String country) {
        return statesOf(context, country, "abbreviation");
    }

    private ArrayList<String> statesOf(Context context, String country, String key) {
        ArrayList<String> states = new ArrayList<>();
        for (JsonElement element : readCountries(context)) {
            JsonObject object = element.getAsJsonObject();
            if (object.get("name").getAsString().equalsIgnoreCase(country)) {
                for (JsonElement state : object.getAsJsonArray("states")) {
                    states.add(state.getAsJsonObject().get(key).getAsString());
                }
                break;
            }
        }
        return states;
    }

    private JsonArray readCountries(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            return new JsonArray();
        }
    }
}
