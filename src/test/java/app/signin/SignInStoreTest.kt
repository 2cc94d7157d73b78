package app.signin

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInStoreTest {
    @Test
    fun readsBackAndClearsAStoredAccount() {
        val context = RuntimeEnvironment.getApplication()
        val store = SignInStore.getInstance(context)
        assertSame(store, SignInStore.getInstance(context))
        val key = SignInStore.makeKey("googleSignInAccount", "42")
        assertEquals("googleSignInAccount:42", key)
        store.mPrefs.edit().putString(key, "{\"id\":\"42\"}").commit()
        assertEquals("{\"id\":\"42\"}", store.getString(key))
        store.removeKey(key)
        assertNull(store.getString(key))
    }
}
