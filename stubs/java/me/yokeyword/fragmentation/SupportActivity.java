// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation, not served by any registry).
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/** An AppCompatActivity that may host {@link SupportFragment}s. */
public class SupportActivity extends AppCompatActivity implements ISupportActivity {
}
