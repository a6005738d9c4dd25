// Stand-in: a title/message dialog with up to two buttons, under its short name, built on the
// framework's AlertDialog. It may be set up and shown from any thread; the AlertDialog itself is
// made, shown and dismissed on the main thread.
package me.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class a {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private boolean cancelOnTouchOutside = true;
    private AlertDialog dialog;

    public a(Context context) {
        this.context = context;
    }

    public void a(String title) {
        this.title = title;
    }

    public void b(String message) {
        this.message = message;
    }

    public void a(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void b(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void a(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void a() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    public void b() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, forward(positiveListener));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, forward(negativeListener));
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    // The AlertDialog closes itself after a button click; the listener gets the button's view.
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) d).getButton(which));
                }
            }
        };
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
