package host

import com.facebook.FacebookSdk
import org.robolectric.RuntimeEnvironment

/** Starts the Facebook SDK as the host would: nothing in the app starts it. */
fun startFacebookSdk() {
    // The SDK needs an application id and a client token set before sdkInitialize.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}
