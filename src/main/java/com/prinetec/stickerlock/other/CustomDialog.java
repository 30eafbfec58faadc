/*
 * Inflates dialog_custom into a plain Dialog and makes btnDialogOk close it.
 */
package com.prinetec.stickerlock.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prinetec.stickerlock.R;

/**
 * The update dialog: its text and one button that dismisses it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, or the button lookup returns null.
        setContentView(R.layout.dialog_custom);
        findViewById(R.id.btnDialogOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
