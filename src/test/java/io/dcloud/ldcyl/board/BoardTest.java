package io.dcloud.ldcyl.board;

import android.app.Activity;
import android.widget.EditText;

import io.dcloud.ldcyl.AppTest;

/** Helpers of the board tests. */
abstract class BoardTest extends AppTest {

    /** Presses the keyboard's search key in a search box. */
    protected static void search(Activity activity, int id, String keyword) {
        EditText box = activity.findViewById(id);
        box.setText(keyword);
        // The search key press starts the search, not the text change.
        pressKey(box);
    }
}
