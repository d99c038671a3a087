package com.veltebex.services.commons.geojson;

/**
 * Common contract for GeoJSON objects: JSON output and type name.
 */
public interface GeoJSON {

  /**
   * Converts the object to JSON format
   *
   * @return a string that's JSON
   */
  String toJson();

  /**
   * Returns the type of geometry this object defines
   *
   * @return a string that's the type
   */
  String getType();

}
