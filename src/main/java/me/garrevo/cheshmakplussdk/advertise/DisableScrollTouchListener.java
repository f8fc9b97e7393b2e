package me.garrevo.cheshmakplussdk.advertise;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a web ad from scrolling: it takes the moves of a touch, and lets taps through.
 */
final class DisableScrollTouchListener implements View.OnTouchListener {

    DisableScrollTouchListener(AdWebView webView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_MOVE is consumed; down and up still reach the view, so taps keep working.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
