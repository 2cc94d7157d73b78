/*
 * Checks that Country singletons come back from a Parcel as the very same instances and that the
 * countries list holds no null even when Japan is initialized before the rest. The first test
 * writes two countries into one parcel and reads them back in write order. The second builds a
 * child class loader that defines every class whose name starts with Country's name afresh from
 * target/classes. This lets class initialization begin from Japan in a clean state.
 */
package app.vpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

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
        // Reading needs the position rewound to zero, and reads must follow write order: Japan
        // first, then Usa.
        parcel.setDataPosition(0);
        // assertSame rather than assertEquals: unparcelling must hand back the singleton itself,
        // not an equal copy.
        assertSame(Country.Japan.INSTANCE, parcel.readParcelable(Country.class.getClassLoader()));
        Country usa = parcel.readParcelable(Country.class.getClassLoader());
        assertSame(Country.Usa.INSTANCE, usa);
        assertEquals("United States", context.getString(usa.nameRes));
        assertNotNull(Country.loadFlag(usa, context));
    }

    @Test
    public void aCountryWhoseClassLoadsFirstStandsInTheList() throws Exception {
        // A fresh loader for the country classes, in which Japan is initialized before Country.
        ClassLoader fresh = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only names starting with Country's name are defined by this loader, so they are
                // new copies that have not been initialized yet; every other class comes from the
                // parent.
                if (!name.startsWith(Country.class.getName())) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                // Reusing a class this loader already defined keeps one copy per name, since
                // defining the same name twice in one loader throws LinkageError.
                return loaded != null ? loaded : findClass(name);
            }
        };
        // Class.forName with true initializes Japan here, before the list's class is touched; the
        // assertions then require that same Japan object in the list and no null entry.
        Object japan = Class.forName(Country.Japan.class.getName(), true, fresh).getField("INSTANCE").get(null);
        List<?> countries = (List<?>) Class.forName(Country.Countries.class.getName(), true, fresh).getField("countries").get(null);
        assertFalse(countries.contains(null));
        assertTrue(countries.contains(japan));
    }
}
