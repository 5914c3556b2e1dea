// Plain stand-in for Minecraft's GsonHelper: typed reads from JSON that fail on a missing member.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) {
            throw new JsonSyntaxException("Missing " + name);
        }
        return json.get(name);
    }

    /**
     * A member of the wrong type throws Gson's own exception here, not Minecraft's
     * JsonSyntaxException.
     */
    public static int m_13927_(JsonObject json, String name) {
        return member(json, name).getAsInt();
    }

    public static String m_13906_(JsonObject json, String name) {
        return member(json, name).getAsString();
    }

    public static JsonObject m_13930_(JsonObject json, String name) {
        return member(json, name).getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String name) {
        return member(json, name).getAsJsonArray();
    }
}
