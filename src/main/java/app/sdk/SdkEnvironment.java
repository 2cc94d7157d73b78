package app.sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** The Facebook SDK's environment as the app's copies of its parts name it, handed on to FacebookSdk. */
public final class SdkEnvironment {
    private SdkEnvironment() {
    }

    public static Context getApplicationContext() {
        // Each getter reads FacebookSdk's current value on every call; nothing is cached here.
        return FacebookSdk.getApplicationContext();
    }

    public static String getApplicationId() {
        // The id that Graph paths such as "<id>/model_asset" are built from.
        return FacebookSdk.getApplicationId();
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
