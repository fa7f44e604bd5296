// Stand-in for Google Play services: a client that only tracks whether it is connected.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private boolean mConnected = false;

    public void connect() {
        // Connects at once; the real client connects asynchronously.
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public static class Builder {
        public Builder(Context aContext) {
        }

        public Builder addApi(Object aApi) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
