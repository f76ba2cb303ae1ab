/*
 * Butterknife-style binder for the product fragment. It assigns the empty-state layout and product
 * grid by resource id and nulls them on unbind.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class EFEnterpriseProductFragment_ViewBinding<T extends EFEnterpriseProductFragment> implements Unbinder {
    protected T target;

    public EFEnterpriseProductFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a LinearLayout.
        target.llNo = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_enterprise_product_ll_no, "field 'llNo'", LinearLayout.class);
        target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_enterprise_product_gv, "field 'noScrollGridView'", NoScrollGridView.class);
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
