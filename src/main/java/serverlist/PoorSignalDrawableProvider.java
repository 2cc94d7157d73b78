/*
 * Supplies the poor-signal icon for ServerAdapter's lazy poorSignalIcon. It loads the drawable
 * from the adapter's context and may tint it with the poor-signal colour.
 */
package serverlist;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.tatavpn.android.ttword.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PoorSignalDrawableProvider extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter adapter;

    public PoorSignalDrawableProvider(ServerAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = AppCompatResources.getDrawable(adapter.getContext(), R.drawable.ic_signal_strength_poor);
        // A missing drawable throws a NullPointerException now instead of leaving a null icon
        // cached.
        Objects.requireNonNull(drawable);
        // Only a colour whose top byte is non-zero tints the icon. A resource like 0x00000000
        // gives alpha 0 and leaves the drawable untouched.
        int color = adapter.getContext().getColor(R.color.color_signal_strength_poor);
        // 颜色不透明时才着色
        if ((color >> 24 & 0xff) != 0) {
            // Tints every view state with this one colour.
            drawable.setTintList(ColorStateList.valueOf(color));
        }
        return drawable;
    }
}
