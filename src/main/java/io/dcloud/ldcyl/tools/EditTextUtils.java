package io.dcloud.ldcyl.tools;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input field utility
 */
public class EditTextUtils {

    /**
     * True when any of the fields is empty or holds only blanks.
     */
    public static boolean isNulls(EditText... editTexts) {
        // With no arguments the loop never runs, and the result is false.
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }
}
