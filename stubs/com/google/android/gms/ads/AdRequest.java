// Stand-in for Google Play services (ads): a request that only holds its test devices.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    /**
     * Public here; the real AdRequest exposes no such field.
     */
    public final Set<String> testDevices = new HashSet<>();

    public static class Builder {
        private final AdRequest mRequest = new AdRequest();

        public Builder addTestDevice(String aDeviceId) {
            mRequest.testDevices.add(aDeviceId);
            return this;
        }

        public AdRequest build() {
            return mRequest;
        }
    }
}
