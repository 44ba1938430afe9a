// Plain stand-in for the crash-report kit (not served): it starts, reports nothing and sends nothing.
package com.crashlytics.android;

import android.content.Context;

import app.lifecycle.Kit;

public class Crashlytics extends Kit {
    @Override
    public Object onStart(Context context) {
        return this;
    }
}
