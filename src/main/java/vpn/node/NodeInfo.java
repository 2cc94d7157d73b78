/*
 * Describes a VPN node: an id, an optional ServerConfig, a Country, a display name, coordinates
 * and a mutable connectedTime. It is passed around as a Parcelable, writing its fields in a fixed
 * order that NodeInfoCreator reads back in the same order, and offers a lazily computed hex digest
 * of the server settings. NodeInfoFactory turns a ServerInfo into a NodeInfo, resolving its
 * country code against Country.Countries.countries, and returns EMPTY when the result fails
 * isValid.
 */
package vpn.node;

import app.vpn.core.Country;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.util.Iterator;

import model.ServerInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import hashing.DigestHolder;

public final class NodeInfo implements Parcelable {
    /**
     * Sentinel with no server settings and no country; isValid is false for it, and fromServer
     * returns it in place of a rejected node.
     */
    public static final NodeInfo EMPTY = new NodeInfo("", null, null, "", "", "");
    public final String nodeId;
    public final ServerConfig serverConfig;
    public final String name;
    public final String latitude;
    public final String longitude;
    public final Country country;
    /**
     * The only non-final field. It is written to and read from the parcel, so it survives a round
     * trip, but it plays no part in the digest.
     */
    public long connectedTime;
    /**
     * Kotlin's lazy delegate evaluates this at most once per instance, on first access to its
     * value.
     */
    public final Lazy<String> lazyHash;

    // Constructor
    public NodeInfo(String nodeId, ServerConfig serverConfig, Country country, String name, String latitude, String longitude, long connectedTime) {
        this.nodeId = nodeId;
        this.serverConfig = serverConfig;
        this.country = country;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.connectedTime = connectedTime;


        // Hex digest of the joined server settings, computed on first use.
        this.lazyHash = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                String result;

                // Each missing config or null field becomes an empty string, so a null
                // serverConfig still yields a digest instead of throwing.
                String address = (serverConfig != null && (result = serverConfig.address) != null) ? result : "";
                String port = (serverConfig != null && (result = serverConfig.port) != null) ? result : "";
                String cipher = (serverConfig != null && (result = serverConfig.cipher) != null) ? result : "";
                String username = (serverConfig != null && (result = serverConfig.username) != null) ? result : "";
                String secret = (serverConfig != null && (result = serverConfig.secret) != null) ? result : "";

                String joined = address + "_" + port + "_" + cipher + "_" + username + "_" + secret;
                // getBytes() with no argument encodes with the platform default charset.
                byte[] bytes = joined.getBytes();
                String hex;
                // The MessageDigest in DigestHolder is shared and MessageDigest is not
                // thread-safe, so update and digest run under the class lock; digest() also resets
                // it for the next caller.
                synchronized (DigestHolder.class) {
                    MessageDigest digest = DigestHolder.digest;
                    digest.update(bytes);
                    byte[] hash = digest.digest();
                    StringBuilder builder = new StringBuilder(hash.length * 2);
                    for (int i = 0; i < hash.length; i++) {
                        byte b = hash[i];
                        char[] digits = DigestHolder.hexDigits;
                        // Each byte becomes two hex characters, high nibble first; e.g. byte 0xA3
                        // (-93) gives index 10, then 3. Masking with 0xf0 before the shift keeps
                        // the sign bits of a negative byte out of the index.
                        builder.append(digits[(b & 0xf0) >> 4]);
                        builder.append(digits[b & 0xf]);
                    }
                    hex = builder.toString();
                }
                return hex;
            }
        });
    }

    // Constructor with default connectedTime
    public NodeInfo(String nodeId, ServerConfig serverConfig, Country country, String name, String latitude, String longitude) {
        this(nodeId, serverConfig, country, name, latitude, longitude, 0L);
    }




    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        // Requires a serverConfig with either all of address, port, cipher and username non-empty
        // or a non-empty secret alone, plus a non-null country and a non-empty name. nodeId,
        // coordinates and connectedTime are not checked.
        return (serverConfig != null && (
                ((serverConfig.address != null && serverConfig.address.length() > 0)
                        && (serverConfig.port != null && serverConfig.port.length() > 0)
                        && (serverConfig.cipher != null && serverConfig.cipher.length() > 0)
                        && (serverConfig.username != null && serverConfig.username.length() > 0)
                ) || (serverConfig.secret != null && serverConfig.secret.length() > 0))
        ) && (country != null && (name != null && name.length() > 0));
    }


    @Override
    public String toString() {
        return "NodeInfo("
                + "id=" + this.nodeId + ", "
                + "serverConfig=" + this.serverConfig + ", "
                + "country=" + this.country + ", "
                + "name=" + this.name + ", "
                + "lat=" + this.latitude + ", "
                + "lng=" + this.longitude + ", "
                + "connectedTime=" + this.connectedTime
                + "')";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(nodeId);
        // A 0 or 1 marker comes before the optional config so the reader knows whether
        // ServerConfig fields follow.
        if (serverConfig == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverConfig.writeToParcel(out, flags);
        }
        out.writeParcelable(country, flags);
        out.writeString(name);
        out.writeString(latitude);
        out.writeString(longitude);
        out.writeLong(connectedTime);
    }


    public static final class NodeInfoCreator implements Parcelable.Creator<NodeInfo> {
        public NodeInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which matches the write order in
            // writeToParcel; reordering them would misread the parcel.
            return new NodeInfo(
                    parcel.readString(),
                    (parcel.readInt() == 0) ? null : ServerConfig.CREATOR.createFromParcel(parcel),
                    (Country) parcel.readParcelable(NodeInfo.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
            );
        }
        public NodeInfo[] newArray(int size) {
            return new NodeInfo[size];
        }
    }

    public static final Parcelable.Creator<NodeInfo> CREATOR = new NodeInfoCreator();


    public static final class NodeInfoFactory {
        public static NodeInfo fromServer(ServerInfo server) {
            Intrinsics.checkNotNullParameter(server, "server");

            String nodeId = server.getNodeId();
            String address = server.getAddress();
            String port = server.getPort();
            String cipher = server.getCipher();
            String userName = server.getUsername();
            String secret = server.getSecret();

            ServerConfig serverConfig = new ServerConfig(address, port, cipher, userName, secret);

            int countryCode = server.getCountryCode();
            // The first country whose countryCode equals the server's code wins; if none matches,
            // Country.Unknown.INSTANCE is used, so country is never null below.
            Iterator it = Country.Countries.countries.iterator();
            Country country = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (((Country) next).countryCode == countryCode) {
                    country = (Country) next;
                    break;
                }
            }

            if (country == null) {
                country = Country.Unknown.INSTANCE;
            }

            String name = server.getName();
            String lat = server.getLatitude();
            String lng = server.getLongitude();

            NodeInfo nodeInfo = new NodeInfo(nodeId, serverConfig, country, name, lat, lng);

            // A node that fails isValid is replaced by EMPTY, so the result is never null and
            // callers can compare it with EMPTY to detect rejection.
            if (!nodeInfo.isValid()) {
                nodeInfo = null;
            }
            return nodeInfo == null ? NodeInfo.EMPTY : nodeInfo;
        }
    }




}
