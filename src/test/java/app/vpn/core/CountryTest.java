package app.vpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryTest {
    @Test
    public void survivesParcelWithNameAndFlag() {
        Context context = RuntimeEnvironment.getApplication();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Country.Japan.INSTANCE, 0);
        parcel.writeParcelable(Country.Usa.INSTANCE, 0);
        parcel.setDataPosition(0);
        assertSame(Country.Japan.INSTANCE, parcel.readParcelable(Country.class.getClassLoader()));
        Country usa = parcel.readParcelable(Country.class.getClassLoader());
        assertSame(Country.Usa.INSTANCE, usa);
        assertEquals("United States", context.getString(usa.nameRes));
        assertNotNull(Country.loadFlag(usa, context));
    }
}
