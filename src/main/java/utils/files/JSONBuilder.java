/*
 * Each add sets one property on a single JsonObject and returns this, so calls chain; create
 * returns that same object, so later adds still change it.
 */
package utils.files;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Builds one JSON object; keys keep their insertion order.
 */
public class JSONBuilder {

  private JsonObject object = new JsonObject();

  public JSONBuilder add(String key, String value) {
    object.addProperty(key, value);
    return this;
  }

  public JSONBuilder add(String key, Number value) {
    object.addProperty(key, value);
    return this;
  }

  public JSONBuilder add(String key, JsonElement value) {
    object.add(key, value);
    return this;
  }

  public JsonObject create() {
    return object;
  }
}
