/*
 * Adapts the zzhy interface onto the single p2_2 held in service: every overridden method forwards
 * its arguments to that object and keeps no state of its own. Queries that return a value either
 * call a service method directly or create a fresh q0_2 receiver, wrap it with the service in a
 * task object passed to service.f, and then read the result from that same receiver. The void
 * methods that build a task object pass it to service.f and read nothing back.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzhy {
    /**
     * The one delegate for every method below, fixed at construction.
     */
    public final p2_2 service;

    public AnalyticsBridge(p2_2 service) {
        this.service = service;
    }

    @Override
    public final int zza(String source) {
        return service.g(source);
    }

    @Override
    public final long zzb() {
        return service.h();
    }

    @Override
    public final Object zzg(int type) {
        // A new receiver is made on each call, so one query never reads a result meant for
        // another.
        q0_2 receiver = new q0_2();
        // The y1_2 task gets both the service and this receiver along with type, so the receiver
        // must exist before this call and is only read after it.
        service.f(new y1_2(service, receiver, type));
        // The value read through o with 15000L is passed through q0_2.D with Object.class before
        // being returned.
        return q0_2.D(Object.class, receiver.o(15000L));
    }

    @Override
    public final String zzh() {
        q0_2 receiver = new q0_2();
        service.f(new q1_2(service, receiver));
        // Reads with 50L, while zzi, zzj and zzk read with 500L; in each case the receiver read is
        // the one handed to the task.
        return receiver.p(50L);
    }

    @Override
    public final String zzi() {
        q0_2 receiver = new q0_2();
        service.f(new t1_2(service, receiver));
        return receiver.p(500L);
    }

    @Override
    public final String zzj() {
        q0_2 receiver = new q0_2();
        service.f(new s1_2(service, receiver));
        return receiver.p(500L);
    }

    @Override
    public final String zzk() {
        q0_2 receiver = new q0_2();
        service.f(new p1_2(service, receiver));
        return receiver.p(500L);
    }

    @Override
    public final List zzm(String conditionalUserProperty, String conditionalUserPropertyFilter) {
        return service.j(conditionalUserProperty, conditionalUserPropertyFilter);
    }

    @Override
    public final Map zzo(String userId, String conditionalUserPropertyPrefix, boolean searchAllApps) {
        return service.k(userId, conditionalUserPropertyPrefix, searchAllApps);
    }

    @Override
    public final void zzp(String conditionalUserProperty) {
        // zzp and zzr both wrap one string into a task for service.f, but through different task
        // classes, m1_2 here and n1 there.
        service.f(new m1_2(service, conditionalUserProperty));
    }

    @Override
    public final void zzq(String appId, String conditionalUserProperty, Bundle defaultConditionalUserProperty) {
        service.f(new g1_2(service, appId, conditionalUserProperty, defaultConditionalUserProperty));
    }

    @Override
    public final void zzr(String conditionalUserProperty) {
        service.f(new n1(service, conditionalUserProperty));
    }

    @Override
    public final void zzs(String appId, String conditionalUserProperty, Bundle defaultConditionalUserProperty) {
        // Same call as zzt, except that the fifth argument is true and the last one is null
        // instead of a timestamp.
        service.e(appId, conditionalUserProperty, defaultConditionalUserProperty, true, true, null);
    }

    @Override
    public final void zzt(String appId, String conditionalUserPropertyName, Bundle defaultConditionalUserProperty, long timestampOverride) {
        // The caller's timestampOverride goes in the last position and the fifth flag is false;
        // the fourth flag is true in both zzs and zzt.
        service.e(appId, conditionalUserPropertyName, defaultConditionalUserProperty, true, false, timestampOverride);
    }

    @Override
    public final void zzu(zzgs listener) {
        // zzu and zzx take the same listener type but forward it to a and c respectively, so they
        // are separate operations on the service.
        service.a(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        service.f(new f1_2(service, bundle));
    }

    @Override
    public final void zzw(zzgr handler) {
        service.b(handler);
    }

    @Override
    public final void zzx(zzgs listener) {
        service.c(listener);
    }
}
