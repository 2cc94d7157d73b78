package app.model;

import app.sdk.SdkEnvironment;

import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.IntegritySwitches;

/**
 * 检测 Feature Integrity 功能状态的任务。
 * 将 FBSDKFeatureIntegritySample 功能开关的结果写入对应的布尔字段。
 *
 * Enables Feature Integrity and records whether its sampling gatekeeper is on.
 */
public final class FeatureIntegrityTask implements Runnable {
    @Override
    public final void run() {
        IntegritySwitches.enabled = true;
        // The final false is the value used when no gatekeeper for this key and application id is
        // known.
        IntegritySwitches.sampleEnabled = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", SdkEnvironment.getApplicationId(), false);
    }
}
