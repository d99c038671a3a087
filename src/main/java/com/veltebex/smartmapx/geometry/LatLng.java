/*
 * Keeps one latitude and longitude, set only by the constructor and read through getters, with no
 * range checks.
 */
package com.veltebex.smartmapx.geometry;

/**
 * A geographic point in degrees.
 */
public class LatLng {

  private double latitude;
  private double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
