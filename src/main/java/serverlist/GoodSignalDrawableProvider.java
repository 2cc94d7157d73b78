/*
 * Builds the good-signal icon for ServerAdapter's lazy goodSignalIcon. It loads the drawable from
 * the adapter's context and may tint it with the matching signal colour.
 */
package serverlist;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.tatavpn.android.ttword.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodSignalDrawableProvider extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter adapter;

    public GoodSignalDrawableProvider(ServerAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = AppCompatResources.getDrawable(adapter.getContext(), R.drawable.ic_signal_strength_good);
        // Throws a NullPointerException when the drawable can't be resolved, instead of caching a
        // null icon.
        Objects.requireNonNull(drawable);
        // The alpha byte decides the tint. 0xFF4CAF50 gives alpha 255 and is applied, while
        // 0x004CAF50 gives 0 and keeps the drawable's own colours.
        int color = adapter.getContext().getColor(R.color.color_signal_strength_good);
        // 颜色不透明时才着色
        if ((color >> 24 & 0xff) != 0) {
            // A single-colour ColorStateList tints the drawable the same way in every view state.
            drawable.setTintList(ColorStateList.valueOf(color));
        }
        return drawable;
    }
}
