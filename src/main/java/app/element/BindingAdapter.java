/*
 * Contract for an adapter that recognises items through canHandle, creates a binding inside a
 * parent view group, and binds an item to that binding or clears it.
 */
package app.element;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindingAdapter {
   boolean canHandle(@Nullable final Object obj);

   @NotNull
   ViewDataBinding createBinding(@NotNull final ViewGroup parent);

   int getLayoutId();

   void bind(@NotNull final ViewDataBinding binding, @Nullable final Object obj);

   void unbind(@NotNull final ViewDataBinding binding);
}
