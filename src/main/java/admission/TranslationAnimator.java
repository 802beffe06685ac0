/*
 * Moves the stored view vertically. For the first list entry whose a.c() has the bit with value 8
 * set, it sets translationY to a_2.c(startValue, 0, a.b()) and then stops, ignoring later entries.
 */
package admission;

import N.h0_2;
import N.x0_2;

import X0.a_2;

import android.view.View;

import java.io.Serializable;
import java.util.List;

public final class TranslationAnimator {
    public Object view;
    public int startIndex;
    public Object target;
    public int startValue;
    public Serializable listener;

    public void applyTranslation(x0_2 state, List<h0_2> visibleInsets) {
        for (h0_2 image : visibleInsets) {
            if ((image.a.c() & 8) != 0) {

                float value = a_2.c(startValue, 0, image.a.b());

                ((View) view).setTranslationY(value);

                break;
            }
        }
    }
}
