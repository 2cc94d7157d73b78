/*
 * Draws a round button whose fill colour and label follow the connection state, and fades its
 * alpha back and forth while loading. setState, start and stop each end in updatePulse, the one
 * place that decides whether the alpha animator runs. The pulse needs both the started flag, set
 * by start and cleared by stop, and the LOADING state, set by setState. Any other combination
 * cancels the animation and restores full opacity.
 */
package widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.tatavpn.android.ttword.R

/**
 * The home screen's power button: a round button whose colour and label show the connection
 * state. While loading, and between start() and stop(), it pulses.
 */
class PowerButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    enum class State { CONNECTED, LOADING, DISCONNECTED }

    /**
     * Readable from outside but changed only through setState, so the colour, label and pulse
     * always match it.
     */
    var state = State.DISCONNECTED
        private set

    private var started = false

    /**
     * Animates this view's alpha between 1 and 0.5; with REVERSE and INFINITE repeats, one full
     * cycle takes 1.2 s (600 ms down, 600 ms back) and never ends on its own.
     */
    private val pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f).apply {
        duration = 600L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        gravity = Gravity.CENTER
        // Runs after pulse is built, because setState calls updatePulse; started is still false,
        // so no pulse begins here.
        setState(State.DISCONNECTED, null)
    }

    /** Shows the state; label, when given, turns the state's own label into the one shown. */
    fun setState(state: State, label: ((String) -> String)?) {
        this.state = state
        val (text, color) = when (state) {
            State.CONNECTED -> R.string.power_button_connected to R.color.power_button_connected
            State.LOADING -> R.string.power_button_loading to R.color.power_button_loading
            State.DISCONNECTED -> R.string.power_button_disconnected to R.color.power_button_disconnected
        }
        val default = context.getString(text)
        // With a null label the resource string is shown unchanged; otherwise label receives that
        // string and its result is shown.
        setText(label?.invoke(default) ?: default)
        // Each call replaces the background with a new oval filled with the state's colour.
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, color))
        }
        updatePulse()
    }

    fun start() {
        started = true
        updatePulse()
    }

    fun stop() {
        started = false
        updatePulse()
    }

    private fun updatePulse() {
        if (started && state == State.LOADING) {
            // The isStarted check stops repeated setState(LOADING) or start calls from restarting
            // the cycle part way through.
            if (!pulse.isStarted) pulse.start()
        } else {
            pulse.cancel()
            // cancel leaves alpha wherever the animation stopped, so it is set back to fully
            // opaque.
            alpha = 1f
        }
    }
}
