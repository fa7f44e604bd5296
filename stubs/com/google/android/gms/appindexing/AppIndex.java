// Stand-in for Google Play services (app indexing): starting or ending a view needs a connected client.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();

    public static final class AppIndexApi {
        /**
         * Static and void here; Play services returns a PendingResult.
         */
        public static void start(GoogleApiClient aClient, Action aAction) {
            zkontroluj(aClient);
        }

        public static void end(GoogleApiClient aClient, Action aAction) {
            zkontroluj(aClient);
        }

        private static void zkontroluj(GoogleApiClient aClient) {
            if (!aClient.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected");
            }
        }
    }
}
