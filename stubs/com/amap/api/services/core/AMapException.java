// Stand-in for AMap's com.amap.api.services.core.AMapException (AMap's search SDK needs AMap's
// servers); the app names it only in @Throws.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
