/*
 * Creates the great-signal icon behind ServerAdapter's lazy greatSignalIcon. It loads the drawable
 * from the adapter's context and may tint it with the great-signal colour resource.
 */
package serverlist;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.tatavpn.android.ttword.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GreatSignalDrawableProvider extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter adapter;

    public GreatSignalDrawableProvider(ServerAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = AppCompatResources.getDrawable(adapter.getContext(), R.drawable.ic_signal_strength_great);
        // A drawable that can't be resolved stops here with a NullPointerException rather than
        // being cached as null.
        Objects.requireNonNull(drawable);
        // The shift sign-extends negative colours, but the mask keeps only the alpha byte, so
        // 0xFF00C853 yields 255 and is used for tinting.
        int color = adapter.getContext().getColor(R.color.color_signal_strength_great);
        // 颜色不透明时才着色
        if ((color >> 24 & 0xff) != 0) {
            // The same tint applies to every state of the drawable.
            drawable.setTintList(ColorStateList.valueOf(color));
        }
        return drawable;
    }
}
