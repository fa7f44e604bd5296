// Stand-in for Google Play services (app indexing): an action that is only handed on.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static final String TYPE_VIEW = "ViewAction";

    /**
     * All arguments are ignored here.
     */
    public static Action newAction(String aType, String aName, Uri aWebUrl, Uri aAppUri) {
        return new Action();
    }
}
