/*
 * Gson deserializer for the Geometry interface: it reads the JSON object's "type" member, loads
 * the class of that simple name in the com.mapbox.services.commons.geojson package, and hands
 * deserialization to the context for that concrete class.
 */
package com.veltebex.services.commons.geojson.custom;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.veltebex.services.commons.geojson.Geometry;

import java.lang.reflect.Type;

public class GeometryDeserializer implements JsonDeserializer<Geometry> {

  @Override
  public Geometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    // For example, {"type":"Point",...} resolves to com.mapbox.services.commons.geojson.Point.
    String geometryType = json.getAsJsonObject().get("type").getAsString();
    try {
      Type classType = Class.forName("com.mapbox.services.commons.geojson." + geometryType);
      return context.deserialize(json, classType);
    } catch (ClassNotFoundException classNotFoundException) {
      // An unknown type name is rethrown as JsonParseException.
      throw new JsonParseException(classNotFoundException);
    }
  }
}
