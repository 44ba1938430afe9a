/*
 * Abstract data-binding base that keeps an action text, an icon, a message text and their
 * constraint layout for a subclass to use.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that only holds the snackbar's views. It declares no variables or setters.
 */
public abstract class ToolbarTitleBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * Passes the binding component, root and local field count to the base class, then keeps each
     * view in a final field.
     */
    public ToolbarTitleBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView actionText
        , AppCompatImageView iconImage
        , AppCompatTextView messageText
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }
}
