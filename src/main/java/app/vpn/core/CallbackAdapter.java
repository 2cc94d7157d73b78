/*
 * Adapts three callback interfaces onto one object that holds two untyped slots and a kind tag.
 * Each method casts the slots to the types it expects rather than checking them. The (s60, r60)
 * constructor sets up the pair that zzb and zza(Throwable) use, and zza(Throwable) ignores the
 * throwable it is given.
 */
package app.vpn.core;

import com.google.android.gms.internal.ads.cn2;
import com.google.android.gms.internal.ads.d02;
import com.google.android.gms.internal.ads.dn2;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.jn1;
import com.google.android.gms.internal.ads.q31;
import com.google.android.gms.internal.ads.r60;
import com.google.android.gms.internal.ads.s60;
import com.google.android.gms.internal.ads.t91;
import com.google.android.gms.internal.ads.zr2;

/*
    通用回调适配器
 */
public final class CallbackAdapter implements d02, jn1, q31 {

    public final int kind;

    public CallbackAdapter(bridge.BridgeRegistry.Callback callback) {
        kind = 0;
        this.first = "map_bridge";
        this.second = callback;
    }

    public CallbackAdapter(s60 s60Var, r60 r60Var) {
        kind = 1;
        this.first = s60Var;
        this.second = r60Var;
    }

    public CallbackAdapter(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    public Object first;
    public Object second;

    /**
     * Requires first to be a t91 and second a jl; an instance built with other types throws
     * ClassCastException here.
     */
    @Override
    public void zza() {
        ((t91) first).c.R0((jl) second);
    }


    @Override
    public void zza(Object obj) {
        // Only kind 5 does anything; every other kind ignores obj.
        switch (kind) {
            case 5:
                ((dn2) obj).e((cn2) first, (zr2) second);
                break;
        }
    }

    @Override
    public void zza(Throwable th) {
        ((r60) second).zza();
    }

    @Override
    public void zzb(Object t) {
        ((s60) first).zza(t);
    }
}
