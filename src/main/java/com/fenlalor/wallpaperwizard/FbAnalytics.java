/*
 * Wraps Firebase Analytics so callers log an event by name alone; each event carries one parameter
 * whose key and value are both that name.
 */
package com.fenlalor.wallpaperwizard;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FbAnalytics {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Context context;

    public FbAnalytics(Context context) {
        this.context = context;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    public void logEvent(String id){
        Bundle bundle = new Bundle();
        bundle.putString(id, id);
        mFirebaseAnalytics.logEvent(id, bundle);
    }
}
