/*
 * Butterknife-style binder for the honor fragment. It looks up the empty-state layout and the grid
 * by resource id, assigns them to the fragment's fields, and nulls them again on unbind.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class EFAboutHonorFragment_ViewBinding<T extends EFAboutHonorFragment> implements Unbinder {
    protected T target;

    public EFAboutHonorFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has another type; the quoted
        // string names the field in that error.
        target.llNo = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_about_honor_ll_no, "field 'llNo'", LinearLayout.class);
        target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_about_honor_gv, "field 'noScrollGridView'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llNo = null;
        target.noScrollGridView = null;

        this.target = null;
    }
}
