package com.ad.adas.ui.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * Full-screen number pad that places a phone call.
 */
public final class DialPad extends PopupWindow implements View.OnClickListener {

    private View rootView;

    private EditText numberInput;

    private DialPadCallback listener;

    private Context context;

    /**
     * Each id here gets this click listener. Ids that onClick does not match do nothing.
     */
    private int[] keyIds = new int[]{2131362098, 2131362099, 2131362100,
            2131362102, 2131362103, 2131362104, 2131362106, 2131362107,
            2131362108, 2131362105, 2131362101, 2131362109, 2131362095, 2131362096,
            2131362094, 2131362092};


    public DialPad(Context context, DialPadCallback listener) {
        this.context = context;
        this.listener = listener;

        initViews();

        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews() {
        rootView = View.inflate(context, 2130903083, null);

        numberInput = (EditText) rootView.findViewById(2131362093);
        for (int i = 0; i < this.keyIds.length; i++) {
            rootView.findViewById(this.keyIds[i]).setOnClickListener(this);
        }

        setContentView(rootView);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        String num = numberInput.getText().toString();

        // Dismisses without calling listener.onClose, unlike the close key handled below.
        if (id == 2131362092) {
            DialPad.this.dismiss();
        }

        if (id == 2131362105 || id == 2131362098
                || id == 2131362099 || id == 2131362100 || id == 2131362102 || id == 2131362103
                || id == 2131362104 || id == 2131362106 || id == 2131362107 || id == 2131362108
                || id == 2131362109 || id == 2131362101) {

            // Digit keys carry their character in the view tag. It is inserted at the cursor.
            String tag = (String) v.getTag();

            if (!TextUtils.isEmpty(tag) && numberInput != null) {
                int t = numberInput.getSelectionStart();
                numberInput.getEditableText().insert(t, tag);
            }
        }

        if (id == 2131362095) {
            if (listener != null) {
                listener.onClose();
            }
            DialPad.this.dismiss();
        }

        if (id == 2131362094) {
            if (numberInput.getText().length() > 0) {
                try {
                    // ACTION_CALL dials straight away and needs the CALL_PHONE permission. A
                    // failure is only logged, and the pad still closes.
                    Intent call =
                            new Intent(Intent.ACTION_CALL, Uri.parse((new StringBuilder("tel:"))
                                    .append(Uri.encode(this.numberInput.getText().toString())).toString()));
                    context.startActivity(call);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialPad.this.dismiss();
            } else {
                // For an empty number, a short toast is shown (0 is Toast.LENGTH_SHORT) and the
                // pad stays open.
                Toast.makeText(context, context.getString(2131231313), 0).show();
            }
        }


        if (id == 2131362096) {
            if (num != null && num.length() > 0 && numberInput != null) {
                int t = numberInput.getSelectionStart();
                int t1 = numberInput.getSelectionEnd();
                // Deletes the selection plus one character before it. With the cursor at 5 and no
                // selection, this removes the character from 4 to 5; at the start nothing precedes it.
                numberInput.getEditableText().delete(Math.max(t - 1, 0), t1);
            }
        }
    }
}
