package com.veltebex.services.commons.geojson;

/**
 * A GeoJSON object whose coordinates have type T, fixed by each implementation.
 */
public interface Geometry<T> extends GeoJSON {

  /**
   * Retrieves the coordinates of this geometry.
   *
   * @return the coordinates of this geometry.
   */
  T getCoordinates();

  /**
   * Sets the coordinates of this Geometry.
   *
   * @param coordinates the coordinates of this geometry.
   */
  void setCoordinates(T coordinates);
}
