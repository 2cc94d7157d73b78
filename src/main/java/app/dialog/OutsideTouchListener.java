/*
 * Touch listener for a dialog's decor view that treats touches in the transparent inset margin as
 * outside touches. It rebuilds the content view's box shifted by the left and top insets. Touches
 * inside the box return false so normal dispatch continues. Others are copied, relabelled and
 * passed to Dialog.onTouchEvent, whose result is returned.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        this.touchSlop =
                ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        View dialogView =
                view.findViewById(android.R.id.content);
        // Only the left and top insets are added because right and bottom follow from the width
        // and height; for example left 0, insetLeft 24 and width 300 give an x-range of 24 to 324.
        float dialogLeft = (float) dialogView.getLeft() + (float) this.insetLeft;
        float dialogRight = dialogLeft + (float) dialogView.getWidth();
        float dialogTop = (float) this.insetTop + (float) dialogView.getTop();
        float dialogBottom = dialogTop + (float) dialogView.getHeight();
        RectF dialogRect = new RectF(dialogLeft, dialogTop, dialogRight,
                dialogBottom);
        if (dialogRect.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            // A release outside the box becomes ACTION_OUTSIDE; other actions keep their type.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Before API 28 the copy is rewritten as a DOWN at a point more than the touch slop
            // above and left of the origin, so the dialog's bounds check sees it as outside its
            // window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                cancelEvent.setLocation(-(float) this.touchSlop - 1.0F,
                        -(float) this.touchSlop - 1.0F);
            }

            view.performClick();
            return this.dialog.onTouchEvent(cancelEvent);
        }
    }
}
