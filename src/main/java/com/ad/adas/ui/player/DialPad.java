/*
 * Provides a full-screen phone keypad popup whose keys all route to onClick. Digit, star and pound
 * keys insert their view tag at the cursor, the delete key trims before the cursor, and the call
 * key starts an ACTION_CALL intent with the typed number. The contact key tells the owner's
 * DialPadCallback before dismissing.
 */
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

import com.ad.adas.R;

public final class DialPad extends PopupWindow implements View.OnClickListener {

    private View rootView;

    private EditText numberInput;

    private DialPadCallback listener;

    private Context context;

    /**
     * Every id here gets this pad as its click listener in initViews, so a new key needs both an
     * entry here and a matching branch in onClick.
     */
    private int[] keyIds = new int[]{R.id.btn1, R.id.btn2, R.id.btn3,
            R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
            R.id.btn9, R.id.btn0, R.id.btn_pound, R.id.btn_asterisk, R.id.btn_contact, R.id.btn_del,
            R.id.btn_call, R.id.pw_back};


    public DialPad(Context context, DialPadCallback listener) {
        this.context = context;
        this.listener = listener;

        initViews();

        // Outside taps do not close the pad; the back, contact and call keys dismiss it.
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.activity_phoneboard, null);

        numberInput = (EditText) rootView.findViewById(R.id.phoneNumber);
        for (int i = 0; i < this.keyIds.length; i++) {
            rootView.findViewById(this.keyIds[i]).setOnClickListener(this);
        }

        setContentView(rootView);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // This is read before any branch edits the field, so the delete branch tests the text as
        // it was when the key was pressed.
        String num = numberInput.getText().toString();

        // The checks below are separate ifs, not an else chain; each key has its own id, so one
        // click runs one branch.
        if (id == R.id.pw_back) {
            DialPad.this.dismiss();
        }

        if (id == R.id.btn0 || id == R.id.btn1
                || id == R.id.btn2 || id == R.id.btn3 || id == R.id.btn4 || id == R.id.btn5
                || id == R.id.btn6 || id == R.id.btn7 || id == R.id.btn8 || id == R.id.btn9
                || id == R.id.btn_asterisk || id == R.id.btn_pound) {

            // The inserted text comes from the view's tag, not its id; a key whose tag is missing
            // or empty inserts nothing.
            String tag = (String) v.getTag();

            if (!TextUtils.isEmpty(tag) && numberInput != null) {
                int cursor = numberInput.getSelectionStart();
                numberInput.getEditableText().insert(cursor, tag);
            }
        }

        if (id == R.id.btn_contact) {
            if (listener != null) {
                listener.onClose();
            }
            DialPad.this.dismiss();
        }

        if (id == R.id.btn_call) {
            if (numberInput.getText().length() > 0) {
                try {
                    // The number is URI-encoded after "tel:", so for "12#" the data becomes
                    // "tel:12%23".
                    Intent call =
                            new Intent(Intent.ACTION_CALL, Uri.parse((new StringBuilder("tel:"))
                                    .append(Uri.encode(this.numberInput.getText().toString())).toString()));
                    context.startActivity(call);
                } catch (Exception e) {
                    // If the activity cannot be started, the exception is only printed and the pad
                    // is still dismissed below.
                    e.printStackTrace();
                }
                DialPad.this.dismiss();
            } else {
                // For an empty number, a short toast is shown and the pad stays open.
                Toast.makeText(context, context.getString(R.string.cn_hanzi_49), Toast.LENGTH_SHORT).show();
            }
        }


        if (id == R.id.btn_del) {
            if (num != null && num.length() > 0 && numberInput != null) {
                int start = numberInput.getSelectionStart();
                int end = numberInput.getSelectionEnd();
                // Deletes the selection plus one character before it. With the cursor at 5 and no
                // selection, this removes the character from 4 to 5; at the start nothing precedes it.
                numberInput.getEditableText().delete(Math.max(start - 1, 0), end);
            }
        }
    }
}
