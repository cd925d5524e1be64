package com.obsara.haoqi;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.f_2;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.z;
import com.obsara.haoqi.home.course.ListResolution;

public class ResolutionListModel extends f_2
        implements r<f_2.a_2>, ResolutionListModelBuilder {
    private ListResolution resolution;
    private View.OnClickListener itemClickListener;

    private z<ResolutionListModel, f_2.a_2> boundListener;
    private aa<ResolutionListModel, f_2.a_2> unboundListener;

    @Override
    protected void a(ViewDataBinding dataBinding) {
        if (!dataBinding.a(8, resolution)) {
            throw new IllegalStateException("The attribute resolution was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.a(9, itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void a(ViewDataBinding dataBinding, o previousModel) {
        if (!(previousModel instanceof ResolutionListModel)) {
            a(dataBinding);
            return;
        }

        ResolutionListModel that = (ResolutionListModel) previousModel;

        if (resolution != null ? !resolution.equals(that.resolution) : that.resolution != null) {
            dataBinding.a(8, resolution);
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            dataBinding.a(9, itemClickListener);
        }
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
        return R.layout.view_holder_resolution_list;
    }

    public ResolutionListModel withNumericId(long id) {
        super.a(id);
        return this;
    }

    public ResolutionListModel withSpanSizeOverride(o.a_2 spanSizeOverride) {
        super.a(spanSizeOverride);
        return this;
    }

    public ResolutionListModel withId(CharSequence id) {
        super.a(id);
        return this;
    }

    public ResolutionListModel withResolution(ListResolution resolution) {
        i();
        this.resolution = resolution;
        return this;
    }

    public ResolutionListModel withItemClickListener(View.OnClickListener itemClickListener) {
        i();
        this.itemClickListener = itemClickListener;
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
    public ResolutionListModelBuilder setItemClickListener(View.OnClickListener listener) {
        return withItemClickListener(listener);
    }

    @Override
    public ResolutionListModelBuilder setResolution(ListResolution resolution) {
        return withResolution(resolution);
    }

    @Override
    public ResolutionListModelBuilder id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResolutionListModel)) return false;
        if (!super.equals(o)) return false;

        ResolutionListModel that = (ResolutionListModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (resolution != null ? !resolution.equals(that.resolution) : that.resolution != null) return false;
        return (itemClickListener == null) == (that.itemClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (resolution != null ? resolution.hashCode() : 0);
        result = 31 * result + (itemClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        return "ResolutionListBindingModel_{"
                + "resolution=" + resolution
                + ", itemClickListener=" + itemClickListener
                + "}" + super.toString();
    }
}
