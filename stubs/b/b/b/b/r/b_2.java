/*
 * Stand-in for the dialog builder of the design library the app was built with: it hands each
 * call on to appcompat's AlertDialog.Builder.
 */
package b.b.b.b.r;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class b_2 {
    private final AlertDialog.Builder builder;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** The title. */
    public b_2 b_5(int title) {
        builder.setTitle(title);
        return this;
    }

    /** The message. */
    public b_2 a_6(int message) {
        builder.setMessage(message);
        return this;
    }

    /** The positive button. */
    public b_2 a_7(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** The negative button. */
    public b_2 b_6(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** What a cancel does. */
    public b_2 a_8(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public AlertDialog c() {
        return builder.show();
    }
}
