/*
 * Stand-in for the billing library the app was built with; no billing service can be had here.
 * It answers unpaid. Only a test's own call to setPaidForTest makes it say paid.
 */
package b.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    /**
     * a(): the purchases are loaded and can be asked about. b(): billing failed.
     */
    public interface p {
        void a();

        void b();
    }

    private static boolean paid;
    private final p listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public i(Context context, p listener) {
        this.listener = listener;
        handler.post(listener::a);
    }

    public boolean isPurchased(String productId) {
        return paid;
    }

    /**
     * The purchase ends with the purchases loaded again.
     */
    public void purchase(Activity activity, String productId) {
        handler.post(listener::a);
    }
}
