/*
 * Binds one SelectableTextView to an ElementPageViewModel in two layouts chosen by the variant
 * number. Variant 0 shows the model's error message; any other variant shows the title as markdown
 * and adds bottom padding when the subtitle is missing. setVariable stores the model, and LiveData
 * callbacks arrive through onFieldChange; each sets a bit in pendingFlags. executeBindings takes
 * and clears those bits under the lock, re-registers the LiveData it reads and updates only the
 * parts whose bits were set. Bit meanings differ per variant, so every method switches on variant
 * first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.SelectableTextView;

public final class ElementTextBinding extends ViewDataBinding {
    /**
     * Fixed for the binding's life; it picks both the dirty-bit layout and how many LiveData slots
     * the constructor reserves.
     */
    public final int variant;
    public final SelectableTextView summaryText;

    public ElementTextBinding(View root, int variant) {
        this(root, variant, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    public ElementPageViewModel viewModel;
    /**
     * Bits for variant 0: 1 error LiveData, 2 model, 4 full invalidate. For other variants: 1
     * title LiveData, 2 subtitle LiveData, 4 model, 8 full invalidate.
     */
    public long pendingFlags;

    private ElementTextBinding(View root, int variant, Object[] objects) {
        // Every non-zero variant passes 2 here. The non-zero branch of V uses slots 0 and 1, while variant
        // 0 uses slot 0 only.
        super(null, root, variant == 0 ? 1 : 2);
        this.variant = variant;
        // All bits stay set until invalidateAll below replaces them with the variant's invalidate
        // bit.
        this.pendingFlags = -1L;
        summaryText = (SelectableTextView) objects[0];
        summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        switch (variant) {
            case 0: {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = this.pendingFlags;
                    this.pendingFlags = 0L;
                }

                ElementPageViewModel model = viewModel;
                // 7 covers all three variant-0 bits, so a new error value, a new model or a full
                // invalidate each cause the message to be read again.
                long changed = dirtyFlags & 7L;
                String sErrorMessage = null;
                if (changed != 0L) {
                    MutableLiveData viewModelErrorMessage;
                    if (model != null) {
                        viewModelErrorMessage = model.getErrorMessage();
                    } else {
                        viewModelErrorMessage = null;
                    }

                    // Registering on every pass moves the observer to the current model's
                    // LiveData; with no model the slot gets null and the text is set to null.
                    updateLiveDataRegistration(0, viewModelErrorMessage);
                    if (viewModelErrorMessage != null) {
                        sErrorMessage = (String) viewModelErrorMessage.getValue();
                    }
                }

                if (changed != 0L) {
                    TextViewBindingAdapter.setText(summaryText, sErrorMessage);
                }
                return;
            }
            default: {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = pendingFlags;
                    pendingFlags = 0L;
                }

                ElementPageViewModel model = viewModel;
                float bottomPadding = 0.0F;
                String elementName;
                // 0xf matches any variant bit; when none is set both values keep their defaults
                // and no view is touched.
                if ((dirtyFlags & 0xfL) != 0L) {
                    boolean subtitleMissing = false;
                    // 0xd means title LiveData, model or invalidate, so a change to the subtitle
                    // alone does not read the title again.
                    if ((dirtyFlags & 0xdL) != 0L) {
                        MutableLiveData viewModelElementName;
                        if (model != null) {
                            viewModelElementName = model.getTitle();
                        } else {
                            viewModelElementName = null;
                        }

                        updateLiveDataRegistration(0, viewModelElementName);
                        if (viewModelElementName != null) {
                            elementName = (String) viewModelElementName.getValue();
                        } else {
                            elementName = null;
                        }
                    } else {
                        elementName = null;
                    }

                    // 0xe means subtitle LiveData, model or invalidate. Example: when only the
                    // subtitle changes, dirtyFlags is 2, so the padding is recomputed, while 2 &
                    // 0xd is 0 and the title text is left as it is.
                    long subtitleChanged = dirtyFlags & 0xeL;
                    if (subtitleChanged != 0L) {
                        MutableLiveData viewModelSubtitle;
                        if (model != null) {
                            viewModelSubtitle = model.getSubtitle();
                        } else {
                            viewModelSubtitle = null;
                        }

                        updateLiveDataRegistration(1, viewModelSubtitle);
                        // A missing model, a missing LiveData and a null value all count as no
                        // subtitle.
                        if ((viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null) == null) {
                            subtitleMissing = true;
                        }

                        if (subtitleChanged != 0L) {
                            dirtyFlags |= subtitleMissing ? 32L : 16L;
                        }

                        // Without a subtitle the text gets extra bottom padding
                        if (subtitleMissing) {
                            bottomPadding = summaryText.getResources().getDimension(R.dimen.search_element_padding_medium);
                        }
                    }
                } else {
                    elementName = null;
                }

                if ((0xeL & dirtyFlags) != 0L) {
                    View view = summaryText;
                    // bottomPadding is 0 unless the subtitle was missing, so a subtitle that
                    // arrives later resets the padding to zero.
                    ViewBindingAdapter.setPaddingBottom(view, bottomPadding);
                }

                if ((dirtyFlags & 0xdL) != 0L) {
                    TextViewBindingAdapter.setText(summaryText, elementName);
                    com.dalsatix.util.StringUtils.setMarkdownText(summaryText, elementName);
                }
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (variant) {
            case 0:
                synchronized (this) {
                    return pendingFlags != 0L;
                }
            default:
                synchronized (this) {
                    return pendingFlags != 0L;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (variant) {
            case 0:
                synchronized (this) {
                    // Bit 4 is variant 0's invalidate bit, which the 7 mask in executeBindings
                    // includes.
                    pendingFlags = 4L;
                }

                requestRebind();
                return;
            default:
                synchronized (this) {
                    // Bit 8 lies in both 0xd and 0xe, so the next pass refreshes both the title
                    // and the padding.
                    pendingFlags = 8L;
                }

                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (variant) {
            case 0:
                if (localFieldId == 0) {
                    MutableLiveData errorMessage = (MutableLiveData) object;
                    // Only fieldId 0 marks the error bit; any other id returns false and leaves
                    // the flags unchanged.
                    if (fieldId == 0) {
                        synchronized (this) {
                            pendingFlags |= 1L;
                            return true;
                        }
                    }
                }
                return false;
            default:
                // Slot 0 holds the title LiveData and slot 1 the subtitle LiveData, matching the
                // updateLiveDataRegistration calls in executeBindings; their changes set bits 1
                // and 2.
                if (localFieldId != 0) {
                    if (localFieldId == 1) {
                        MutableLiveData subtitle = (MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                pendingFlags |= 2L;
                                return true;
                            }
                        }
                    }
                } else {
                    MutableLiveData elementName = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            pendingFlags |= 1L;
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variant) {
            case 0:
                // Id 10 is the only variable. A new model sets bit 2 here but bit 4 in the other
                // variants, which are the bits each variant's executeBindings masks treat as model
                // changes.
                if (10 == variableId) {
                    viewModel = (ElementPageViewModel) value;
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }

                    notifyPropertyChanged(10);
                    requestRebind();
                    return true;
                }
                return false;
            default:
                if (10 == variableId) {
                    viewModel = (ElementPageViewModel) value;
                    synchronized (this) {
                        pendingFlags |= 4L;
                    }

                    notifyPropertyChanged(10);
                    requestRebind();
                    return true;
                }
                return false;
        }
    }
}
