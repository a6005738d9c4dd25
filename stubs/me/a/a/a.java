// Stand-in: a title/message dialog with up to two buttons, under its short name, built on the
// framework's AlertDialog. Like any dialog, it is shown and dismissed on a thread with a Looper.
package me.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class a {

    private final Context context;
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

    public void b() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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
}
