/*
 * Gives each thread its own Country.Unknown, made on that thread's first get() and separate from
 * Unknown.INSTANCE.
 */
package app.vpn.core;

public final class UnknownCountryHolder{
    public static final ThreadLocal unknownCountry = new ThreadLocal(){
        @Override
        public final Country.Unknown initialValue(){
            return new Country.Unknown();
        }
    };


}
