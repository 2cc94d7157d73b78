/*
 * Models a fixed set of countries as singleton subclasses of an abstract Parcelable base, each
 * carrying a numeric code, a name string resource and a flag drawable resource. Parceling writes
 * only a marker int, and each CREATOR reads it back and returns that subclass's INSTANCE, so any
 * country crossing an Intent or Bundle arrives as the singleton. Countries.countries gathers the
 * twelve named countries in alphabetical class order and leaves Unknown out. loadFlag turns any
 * country's flag resource into a Drawable.
 */
package app.vpn.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.tatavpn.android.ttword.R;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * 国家分类
 */
public abstract class Country implements Parcelable {
    /**
     * Holds the list apart from Country, so it is built once the singletons are set: a country
     * whose class loads first initializes Country while its own INSTANCE is still null.
     */
    public static final class Countries {
        /**
         * Twelve entries, from index 0 Canada through index 11 Usa; Unknown is not among them.
         */
        public static final ArrayList<Country> countries;
        static {
            // Reading each INSTANCE here runs that subclass's static initializer before the array
            // is built.
            countries = new ArrayList<>(Arrays.asList(new Country[]{Canada.INSTANCE, China.INSTANCE, England.INSTANCE, Germany.INSTANCE, India.INSTANCE, Japan.INSTANCE, Poland.INSTANCE, Russia.INSTANCE, Spain.INSTANCE, Switzerland.INSTANCE, Turkey.INSTANCE, Usa.INSTANCE}));
        }
    }
    /**
     * Resolves flagRes with no theme, and a null drawable makes checkNotNull throw, so a caller
     * never gets null back; a resource id that does not exist already throws inside
     * ResourcesCompat. The country argument itself is not null-checked. Example:
     * loadFlag(Japan.INSTANCE, ctx) returns the ic_country_japan drawable.
     */
    public static final Drawable loadFlag(Country country, Context context) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(context, "context");
        drawable = ResourcesCompat.getDrawable(context.getResources(), country.flagRes, null);
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }
    /**
     * @param countryCode 国家数字代码
     * @param nameRes     国家名称
     * @param flagRes     国旗
     */
    public Country(int countryCode, @StringRes int nameRes, @DrawableRes int flagRes) {
        this.countryCode = countryCode;
        this.nameRes = nameRes;
        this.flagRes = flagRes;
    }
    /**
     * Negative only for Unknown (-1); every named country passes a positive three-digit code.
     */
    public final int countryCode;
    /**
     * Unknown passes 0 here, which is not a valid resource id, so resolving a name needs a check
     * for Unknown first.
     */
    @StringRes
    public final int nameRes;
    /**
     * Non-zero for every subclass, Unknown included, so loadFlag resolves a real resource for all
     * of them.
     */
    public final int flagRes;


    /**
     * Index 0 in Countries.countries; the public constructor allows extra instances, but
     * unparceling always yields INSTANCE.
     */
    public static final class Canada extends Country {
        public Canada() {
            super(124, R.string.Canada, R.drawable.ic_country_canada);
        }
        /**
         * Built during Canada's static initialization, after the Country superclass has been
         * initialized.
         */
        public static final Canada INSTANCE = new Canada();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only a fixed marker goes into the parcel; code and resources need no transfer
            // because the receiver returns the singleton.
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            // 0 because the parcel content holds no file descriptors.
            return 0;
        }


        /**
         * Android looks up this public static field when it reads a Canada back from a parcel.
         */
        public static final Parcelable.Creator<Canada> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Canada> {


            public Canada createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Consumes the marker so the parcel position stays aligned with what writeToParcel
                // wrote; its value is ignored.
                in.readInt();
                return Canada.INSTANCE;
            }


            /**
             * Array factory required by Parcelable.Creator; every slot starts as null.
             */
            public Canada[] newArray(int size) {
                return new Canada[size];
            }
        }
    }

    /**
     * Index 11, the last entry in Countries.countries.
     */
    public static final class Usa extends Country {
        public Usa() {
            super(840, R.string.America, R.drawable.ic_country_usa);
        }
        /**
         * The object every Usa CREATOR call returns, so a parceled Usa is the same reference as
         * Usa.INSTANCE after the trip.
         */
        public static final Usa INSTANCE = new Usa();

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The value 1 does not tell countries apart; which type is read back depends on the
            // CREATOR that reads it.
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Usa> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Usa> {


            public Usa createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Usa.INSTANCE;
            }


            public Usa[] newArray(int size) {
                return new Usa[size];
            }
        }
    }

    /**
     * Index 2 in Countries.countries.
     */
    public static final class England extends Country {
        public England() {
            super(826, R.string.England, R.drawable.ic_country_england);
        }
        public static final England INSTANCE = new England();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<England> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<England> {


            public England createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                // No object is built on unparcel: the marker is skipped and the shared singleton
                // returned.
                return England.INSTANCE;
            }


            public England[] newArray(int size) {
                return new England[size];
            }
        }
    }

    /**
     * Index 5 in Countries.countries.
     */
    public static final class Japan extends Country {
        public Japan() {
            super(392, R.string.Japan, R.drawable.ic_country_japan);
        }
        public static final Japan INSTANCE = new Japan();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes the same marker int as every other subclass; flags are not read.
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Japan> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Japan> {


            public Japan createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Japan.INSTANCE;
            }


            public Japan[] newArray(int size) {
                return new Japan[size];
            }
        }
    }

    /**
     * Index 4 in Countries.countries.
     */
    public static final class India extends Country {
        public India() {
            super(356, R.string.India, R.drawable.ic_country_india);
        }
        public static final India INSTANCE = new India();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<India> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<India> {


            public India createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                // Returns India.INSTANCE whatever instance was written; a separately constructed
                // India holds the same values anyway, because the constructor takes no arguments.
                return India.INSTANCE;
            }


            public India[] newArray(int size) {
                return new India[size];
            }
        }
    }

    /**
     * Index 10 in Countries.countries.
     */
    public static final class Turkey extends Country {
        public Turkey() {
            super(792, R.string.Turkey, R.drawable.ic_country_turkey);
        }
        public static final Turkey INSTANCE = new Turkey();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Turkey> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Turkey> {


            public Turkey createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Turkey.INSTANCE;
            }


            public Turkey[] newArray(int size) {
                // Allocates a Turkey array of the requested size with every entry null.
                return new Turkey[size];
            }
        }
    }

    /**
     * Index 7 in Countries.countries.
     */
    public static final class Russia extends Country {
        public Russia() {
            super(643, R.string.Russian, R.drawable.ic_country_russian);
        }
        public static final Russia INSTANCE = new Russia();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Russia> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Russia> {


            public Russia createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Skipping this read would leave the marker in the parcel and shift every later
                // read by one int.
                in.readInt();
                return Russia.INSTANCE;
            }


            public Russia[] newArray(int size) {
                return new Russia[size];
            }
        }
    }

    /**
     * Index 6 in Countries.countries.
     */
    public static final class Poland extends Country {
        public Poland() {
            super(616, R.string.Poland, R.drawable.ic_country_poland);
        }
        public static final Poland INSTANCE = new Poland();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Flags such as PARCELABLE_WRITE_RETURN_VALUE make no difference to what is written.
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Poland> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Poland> {


            public Poland createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Poland.INSTANCE;
            }


            public Poland[] newArray(int size) {
                return new Poland[size];
            }
        }
    }

    /**
     * Index 3 in Countries.countries.
     */
    public static final class Germany extends Country {
        public Germany() {
            super(276, R.string.Germany, R.drawable.ic_country_germany);
        }
        /**
         * The only instance that Germany's CREATOR returns.
         */
        public static final Germany INSTANCE = new Germany();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Germany> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Germany> {


            public Germany createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Germany.INSTANCE;
            }


            public Germany[] newArray(int size) {
                return new Germany[size];
            }
        }
    }

    /**
     * Index 1 in Countries.countries, right after Canada.
     */
    public static final class China extends Country {
        public China() {
            super(156, R.string.China, R.drawable.ic_country_china);
        }
        public static final China INSTANCE = new China();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<China> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<China> {


            public China createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                // Hands back the same object that Countries.countries holds at index 1.
                return China.INSTANCE;
            }


            public China[] newArray(int size) {
                return new China[size];
            }
        }
    }

    /**
     * Index 8 in Countries.countries.
     */
    public static final class Spain extends Country {
        public Spain() {
            super(724, R.string.Spain, R.drawable.ic_country_spain);
        }
        public static final Spain INSTANCE = new Spain();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Spain> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Spain> {


            public Spain createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                // Returns Spain.INSTANCE, the object Countries.countries holds at index 8.
                return Spain.INSTANCE;
            }


            public Spain[] newArray(int size) {
                return new Spain[size];
            }
        }
    }

    /**
     * Index 9 in Countries.countries, before Turkey.
     */
    public static final class Switzerland extends Country {
        public Switzerland() {
            super(756, R.string.Switzerland, R.drawable.ic_country_switzerland);
        }
        public static final Switzerland INSTANCE = new Switzerland();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Switzerland> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Switzerland> {


            public Switzerland createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                // The object returned here is the one Countries.countries holds at index 9.
                return Switzerland.INSTANCE;
            }


            public Switzerland[] newArray(int size) {
                return new Switzerland[size];
            }
        }
    }

    /**
     * Fallback country with code -1, no name resource and the ic_unknown flag. It is not in
     * Countries.countries, and UnknownCountryHolder builds per-thread copies of it besides
     * INSTANCE.
     */
    public static final class Unknown extends Country {
        public Unknown() {
            super(-1, 0, R.drawable.ic_unknown);
        }
        /**
         * Unparceling any Unknown yields this object, even when the one written was a per-thread
         * copy from UnknownCountryHolder, so before parceling those copies are not the same
         * reference as INSTANCE.
         */
        public static final Unknown INSTANCE = new Unknown();


        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }


        @Override
        public int describeContents() {
            return 0;
        }


        public static final Parcelable.Creator<Unknown> CREATOR = new Creator();
        public static final class Creator implements Parcelable.Creator<Unknown> {


            public Unknown createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return Unknown.INSTANCE;
            }


            public Unknown[] newArray(int size) {
                return new Unknown[size];
            }
        }
    }


}
