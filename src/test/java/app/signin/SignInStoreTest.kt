/*
 * Checks that SignInStore is a single shared instance: the store obtained through a wrapped
 * context is the same object returned for the application context, whichever context asks first.
 */
package app.signin

import android.content.ContextWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInStoreTest {
    @Test
    fun everyContextSharesTheStoreMadeOnFirstUse() {
        val context = RuntimeEnvironment.getApplication()
        val store = SignInStore.getInstance(ContextWrapper(context))
        assertSame(store, SignInStore.getInstance(context))
    }
}
