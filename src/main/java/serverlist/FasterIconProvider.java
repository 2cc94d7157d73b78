/*
 * Loads the faster-server badge drawable from the adapter's context for ServerAdapter's lazy
 * fasterIcon.
 */
package serverlist;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.tatavpn.android.ttword.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FasterIconProvider extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter adapter;

    public FasterIconProvider(ServerAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = AppCompatResources.getDrawable(adapter.getContext(), R.drawable.ic_server_faster_with_bg);
        // Fails with a NullPointerException when the drawable can't be resolved, instead of
        // caching null for every row that later reads the icon.
        Objects.requireNonNull(drawable);
        return drawable;
    }
}
