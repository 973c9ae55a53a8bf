package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the start screen's page container and its bottom tab bar. No variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TabLayout tabLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, FrameLayout container,
            TabLayout tabLayout) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
