// Stand-in for the B4A runtime's AnimationWrapper: a translate animation; its end raises <eventname>_animationend.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    public static final int REPEAT_REVERSE = Animation.REVERSE;
    private Animation animation;

    /** Moves from (fromDX, fromDY) to (toDX, toDY) pixels off the view's place. */
    public void InitializeTranslate(final BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        animation = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
        final String end = eventName.toLowerCase(BA.cul) + "_animationend";
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                ba.raiseEvent(AnimationWrapper.this, end);
            }
        });
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    /** Animation.RESTART, or REPEAT_REVERSE. */
    public void setRepeatMode(int mode) {
        animation.setRepeatMode(mode);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
