package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.a52;
import com.google.android.gms.internal.ads.c12;
import com.google.android.gms.internal.ads.e52;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.ex2;
import com.google.android.gms.internal.ads.f12;
import com.google.android.gms.internal.ads.f22;
import com.google.android.gms.internal.ads.fn1;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.ix2;
import com.google.android.gms.internal.ads.jb2;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.sc2;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.u12;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.y12;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.ads.zn0;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.json.JSONObject;

public class MediaStagingHelper implements barcode.Encoder, sc2, zn0, ex2, yu {

    @Override
    public void encode(barcode.EncodeContext encodeContext) {
        StringBuilder buffer = new StringBuilder();
        while (encodeContext.hasMoreCharacters()) {
            char currentChar = encodeContext.currentChar();
            encodeContext.pos++;
            int lastCharSize = encodeChar(currentChar, buffer);
            int length = (buffer.length() / 3) << 1;
            int codewordCount = encodeContext.codewordCount() + length;
            encodeContext.updateSymbolInfo(codewordCount);
            int available = encodeContext.symbolInfo.dataCapacity - codewordCount;
            if (!encodeContext.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                    lastCharSize = flushPending(encodeContext, buffer, removed, lastCharSize);
                }
                while (buffer.length() % 3 == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                    lastCharSize = flushPending(encodeContext, buffer, removed, lastCharSize);
                }
                break;
            } else if (buffer.length() % 3 == 0) {
                int pos = encodeContext.pos;
                int codeLength = getCodeLength();
                if (em0.k(encodeContext.message, pos, codeLength) != getCodeLength()) {
                    encodeContext.newEncoding = 0;
                    break;
                }
            } else {
                continue;
            }
        }
        finishEncoding(encodeContext, buffer);
    }

    public static void initRegistry(ic reflector) throws IllegalAccessException, InvocationTargetException {
        if (primitiveSet != null) {
            return;
        }
        mk setting = tk.z2;
        String str = (String) zzba.zzc().a(setting);
        if (str == null || str.length() == 0) {
            if (reflector == null) {
                return;
            }
            Method method = reflector.c("L2vZ2OO3rwdvrPw7w8gxoc6uBumpVgtFZaDCD4UMQe7ip3FstmhcWfdbGlrdar2/", "ZBu/zDVJcH0s7e1wI2CAP7CbHihYO+AvFuVQbZgL9s8=");
            if (method == null) {
                return;
            }
            str = (String) method.invoke(null, new Object[0]);
            if (str == null) {
                return;
            }
        }
        byte[] keysetBytes;
        try {
            keysetBytes = va_2.a(str, true);
        } catch (IllegalArgumentException e) {
            return;
        }
        try {
            u12 handle = y12.d(keysetBytes);
            Iterator it = ((Iterable) a52.a.y()).iterator();
            while (it.hasNext()) {
                jb2 entry = (jb2) it.next();
                if (entry.z().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                } else if (entry.y().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                } else if (entry.x().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                } else if (!entry.x().equals("TinkAead") && !entry.x().equals("TinkMac") && !entry.x().equals("TinkHybridDecrypt") && !entry.x().equals("TinkHybridEncrypt") && !entry.x().equals("TinkPublicKeySign") && !entry.x().equals("TinkPublicKeyVerify") && !entry.x().equals("TinkStreamingAead") && !entry.x().equals("TinkDeterministicAead")) {
                    c12 catalogue = f22.a(entry.x());
                    f22.j(catalogue.zza());
                    f22.h(catalogue.zzb(), entry.A());
                }
            }
            f22.j(e52.a);
            primitiveSet = (f12) handle.c(f12.class);
        } catch (GeneralSecurityException ignored) {
        }
    }

    public static final GraphRequest buildStagingRequest(AccessToken credentials, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        String path = imageUri.getPath();
        if (kotlin.jvm.internal.Intrinsics.areEqual("file", imageUri.getScheme()) && path != null) {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), 268435456);
            GraphRequest.ParcelableResourceWithMimeType resource = new GraphRequest.ParcelableResourceWithMimeType<>(descriptor, "image/png");
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new GraphRequest(credentials, "me/staging_resources", bundle, HttpMethod.POST, callback);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual("content", imageUri.getScheme())) {
            GraphRequest.ParcelableResourceWithMimeType resource2 = new GraphRequest.ParcelableResourceWithMimeType<>(imageUri, "image/png");
            Bundle bundle2 = new Bundle(1);
            bundle2.putParcelable("file", resource2);
            return new GraphRequest(credentials, "me/staging_resources", bundle2, HttpMethod.POST, callback);
        } else {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
    }

    // Packs three C40 values into two codewords.
    public static void appendTriplet(barcode.EncodeContext encodeContext, StringBuilder buffer) {
        int value = ((buffer.charAt(0) * (1600)) + (buffer.charAt(1) * '(') + buffer.charAt(2)) + 1;
        StringBuilder pair = new StringBuilder();
        pair.append((char) (value / 256));
        pair.append((char) (value % 256));
        encodeContext.codewords.append(pair.toString());
        buffer.delete(0, 3);
    }

    public static final File getModelDirectory() {
        File file = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

    public int encodeChar(char c, StringBuilder buffer) {
        char value;
        if (c == ' ') {
            value = 3;
        } else if (c >= '0' && c <= '9') {
            value = (char) ((c - '0') + 4);
        } else if (c >= 'A' && c <= 'Z') {
            value = (char) ((c - 'A') + 14);
        } else if (c < ' ') {
            buffer.append((char) 0);
            buffer.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            buffer.append((char) 1);
            buffer.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            buffer.append((char) 1);
            buffer.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            buffer.append((char) 2);
            buffer.append((char) (c - '`'));
            return 2;
        } else {
            buffer.append("\u0001\u001e");
            return encodeChar((char) (c - 128), buffer) + 2;
        }
        buffer.append(value);
        return 1;
    }

    public int flushPending(barcode.EncodeContext encodeContext, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        buffer.delete(buffer.length() - lastCharSize, buffer.length());
        encodeContext.pos--;
        int size = encodeChar(encodeContext.currentChar(), removed);
        encodeContext.symbolInfo = null;
        return size;
    }

    public void finishEncoding(barcode.EncodeContext encodeContext, StringBuilder buffer) {
        int length = (buffer.length() / 3) << 1;
        int remainder = buffer.length() % 3;
        int codewordCount = encodeContext.codewordCount() + length;
        encodeContext.updateSymbolInfo(codewordCount);
        int available = encodeContext.symbolInfo.dataCapacity - codewordCount;
        if (remainder == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                appendTriplet(encodeContext, buffer);
            }
            if (encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe');
            }
        } else if (available == 1 && remainder == 1) {
            while (buffer.length() >= 3) {
                appendTriplet(encodeContext, buffer);
            }
            if (encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe');
            }
            encodeContext.pos--;
        } else if (remainder == 0) {
            while (buffer.length() >= 3) {
                appendTriplet(encodeContext, buffer);
            }
            if (available > 0 || encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        encodeContext.newEncoding = 0;
    }

    public int getCodeLength() {
        return 1;
    }

    @Override
    public Object a(JSONObject jsonObject) {
        return new s10(jsonObject);
    }

    @Override
    public Constructor zza() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ix2.class).getConstructor(new Class[0]);
    }

    @Override
    public void zza(Object obj) {
        ((vr) obj).zzb();
    }

    public void stopPlayback() {
        throw null;
    }

    public void setMuted(boolean muted) {
    }

    public void setLooping(boolean looping) {
        throw null;
    }

    public void clearState() {
        throw null;
    }

    @Override
    public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }

    public static final CancellableContinuationImpl asCancellableContinuation(Continuation delegate) {
        if (delegate instanceof DispatchedContinuation) {
            CancellableContinuationImpl continuation = ((DispatchedContinuation) delegate).claimReusableCancellableContinuation$kotlinx_coroutines_core();
            if (continuation != null) {
                if (!continuation.resetStateReusable()) {
                    continuation = null;
                }
                if (continuation != null) {
                    return continuation;
                }
            }
            return new CancellableContinuationImpl(delegate, 2);
        }
        return new CancellableContinuationImpl(delegate, 1);
    }

    public MediaStagingHelper() {
    }

    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    public static final MediaStagingHelper primary = new MediaStagingHelper();

    public static f12 primitiveSet = null;

    public static final ex0 fallbackFactory = new ex0(0);

    public static final vk defaultBuilder = new vk(2);

    public static final MediaStagingHelper secondary = new MediaStagingHelper();

    public static final fn1 defaultSupplier = new fn1(0);

    public static final MediaStagingHelper tertiary = new MediaStagingHelper();
    
    public static MediaStagingHelper lastInstance;
}
