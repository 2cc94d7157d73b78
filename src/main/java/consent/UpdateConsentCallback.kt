package consent

import com.google.android.ump.FormError

/**
 * The splash's side of the consent flow, which answers with whether consent was obtained: consent
 * arrives as onConsentFormDismissed, a refusal or failure as showConsentUIFailure.
 */
interface UpdateConsentCallback : (Boolean) -> Unit {
    fun showConsentUIFailure(formError: FormError?): Boolean

    fun onConsentFormDismissed(formError: FormError?): Boolean

    override fun invoke(obtained: Boolean) {
        // Both outcomes pass a null error, so implementations cannot tell a refusal from a failure
        // here.
        if (obtained) onConsentFormDismissed(null) else showConsentUIFailure(null)
    }
}
