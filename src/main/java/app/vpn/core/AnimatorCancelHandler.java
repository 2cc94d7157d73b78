/*
 * A one-argument function that cancels the animator given at construction and returns Unit,
 * ignoring whatever argument it receives.
 */
package app.vpn.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AnimatorCancelHandler extends Lambda implements Function1 {
    public final Animator animator;

    public AnimatorCancelHandler(ObjectAnimator objectAnimator) {
        super(1);
        this.animator = objectAnimator;
    }

    @Override
    public final Object invoke(Object obj) {
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
