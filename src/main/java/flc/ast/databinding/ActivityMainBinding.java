package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the start screen's page container and its bottom tab bar. No variables.
 */
public class ActivityMainBinding extends NoVariableBinding {
    public final FrameLayout container;
    public final TabLayout tabLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, FrameLayout container,
            TabLayout tabLayout) {
        super(bindingComponent, root);
        this.container = container;
        this.tabLayout = tabLayout;
    }
}
