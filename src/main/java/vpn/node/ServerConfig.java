/*
 * Holds the five connection strings for a node, any of which may be null, and parcels them as five
 * strings in the order address, port, cipher, username, secret.
 */
package vpn.node;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ServerConfig implements Parcelable {
    public final String address;
    public final String port;
    public final String cipher;
    public final String username;
    public final String secret;

    public ServerConfig(String address, String port, String cipher, String username, String secret) {
        this.address = address;
        this.port = port;
        this.cipher = cipher;
        this.username = username;
        this.secret = secret;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels carry no field names, so this order must match the order of the constructor
     * arguments in createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(address);
        out.writeString(port);
        out.writeString(cipher);
        out.writeString(username);
        out.writeString(secret);
    }

    public static final class ServerConfigCreator implements Parcelable.Creator<ServerConfig> {
        public ServerConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads five strings in the write order. NodeInfo's parcel embeds these right after
            // its presence marker, so any added field must be written and read here in the same
            // position.
            return new ServerConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        public ServerConfig[] newArray(int size) {
            return new ServerConfig[size];
        }
    }

    public static final Parcelable.Creator<ServerConfig> CREATOR = new ServerConfigCreator();

}
