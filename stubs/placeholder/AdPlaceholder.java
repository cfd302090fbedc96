// Shared by the ad SDK stand-ins in stubs/: answers posted to the main thread, as a network's come
// later, and the placeholder a stand-in ad shows, a Dialog over the activity whose one view reads
// the ad's id on a solid background.
package placeholder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder {
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static void post(Runnable answer) {
        sMain.post(answer);
    }

    /** A tap on the view is the ad's click; closing the dialog is the ad's close. */
    public static Dialog show(Activity activity, String id, int color, Runnable onClick, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText(id);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(600);
        view.setOnClickListener(v -> onClick.run());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
