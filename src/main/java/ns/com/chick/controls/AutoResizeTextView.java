/*
 * A text view fixed to one line with the compat library's uniform auto-sizing, so long text scales
 * down instead of wrapping. Only the constructor used for XML inflation exists.
 */
package ns.com.chick.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A one-line text that shrinks until it fits its box.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
