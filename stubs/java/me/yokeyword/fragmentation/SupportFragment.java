// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation, not served by any registry): the
// app only extends it; like the library, it must be attached to an ISupportActivity.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // the host activity is the context a fragment is attached with
        if (!(context instanceof ISupportActivity)) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
    }
}
