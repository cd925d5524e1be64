package com.obsara.haoqi;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.f_2;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.z;

public class ResolutionHeaderModel extends f_2
        implements r<f_2.a_2>, ResolutionHeaderModelBuilder {

    private z<ResolutionHeaderModel, f_2.a_2> boundListener;
    private aa<ResolutionHeaderModel, f_2.a_2> unboundListener;

    @Override
    protected void a(ViewDataBinding dataBinding) {
    }

    @Override
    protected void a(ViewDataBinding dataBinding, o previousModel) {
        if (!(previousModel instanceof ResolutionHeaderModel)) {
            a(dataBinding);
            return;
        }

        ResolutionHeaderModel that = (ResolutionHeaderModel) previousModel;

    }

    @Override
    public void a(f_2.a_2 holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(m holder) {
        b((f_2.a_2) holder);
    }

    @Override
    public void b(f_2.a_2 holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(Object holder) {
        b((f_2.a_2) holder);
    }

    @Override
    public void a(q totalSpanCount, f_2.a_2 holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int f() {
        return R.layout.view_holder_resolution_header;
    }

    public ResolutionHeaderModel withNumericId(long id) {
        super.a(id);
        return this;
    }

    public ResolutionHeaderModel withSpanSizeOverride(o.a_2 spanSizeOverride) {
        super.a(spanSizeOverride);
        return this;
    }

    public ResolutionHeaderModel withId(CharSequence id) {
        super.a(id);
        return this;
    }

    // Base-class and builder entry points delegate to the typed setters above.
    @Override
    public o a(long id) {
        return withNumericId(id);
    }

    @Override
    public o a(o.a_2 spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public o a(CharSequence id) {
        return withId(id);
    }

    @Override
    public ResolutionHeaderModelBuilder id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResolutionHeaderModel)) return false;
        if (!super.equals(o)) return false;

        ResolutionHeaderModel that = (ResolutionHeaderModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ResolutionHeaderBindingModel_{"
                + "}" + super.toString();
    }
}
