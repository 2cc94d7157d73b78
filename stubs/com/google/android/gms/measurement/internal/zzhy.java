/* Stand-in for a Firebase measurement internal (obfuscated, not served): the measurement SDK's interface. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhy {
    int zza(String source);

    long zzb();

    Object zzg(int type);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String name, String prefix);

    Map zzo(String origin, String prefix, boolean includeInternal);

    void zzp(String adUnitId);

    void zzq(String origin, String name, Bundle parameters);

    void zzr(String adUnitId);

    void zzs(String origin, String name, Bundle parameters);

    void zzt(String origin, String name, Bundle parameters, long timestamp);

    void zzu(zzgs listener);

    void zzv(Bundle property);

    void zzw(zzgr interceptor);

    void zzx(zzgs listener);
}
