// Stand-in for the kernal OCR SDK's DeviceFP: the device fingerprint handed to the ID card engine's licence.
package com.kernal.lisence;

public class DeviceFP {
    public String deviceid;
}
