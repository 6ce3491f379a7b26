package app.databinding;

import android.view.View;

import androidx.databinding.l_2;
import androidx.lifecycle.l0_2;

import app.elementpage2.ElementPageViewModel;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.SelectableTextView;

/**
 * One class serves two layouts picked by variant. Variant 0 shows an error message; any other
 * value shows an element name whose bottom padding depends on a subtitle. The dirty-flag bits mean
 * different things in each branch.
 */
public final class ElementTextBinding extends l_2 {
    public final int variant;
    public final SelectableTextView summaryText;

    public ElementTextBinding(View root, int variant) {
        this(root, variant, l_2.h0(root, 1, null, null));
    }
    public ElementPageViewModel viewModel;
    public long pendingFlags;

    private ElementTextBinding(View root, int variant, Object[] objects) {
        // Only variant 1 passes 2 here. The non-zero branch of V uses slots 0 and 1, while variant
        // 0 uses slot 0 only.
        super(variant == 1 ? 2 : 1, root, null);
        this.variant = variant;
        // All bits are set, so any mask tested in V matches until the first pass clears them.
        this.pendingFlags = -1L;
        // Only index 0 of the array is read.
        summaryText = (SelectableTextView) objects[0];
        summaryText.setTag(null);
        q0(root);
        d0();
    }

    @Override
    public final void V() {
        // Each branch copies and clears the flags under the lock. A change that arrives during the
        // pass sets its bit again and is handled on the next pass.
        switch (variant) {
            case 0: {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = this.pendingFlags;
                    this.pendingFlags = 0L;
                }

                ElementPageViewModel model = viewModel;
                // Variant 0 bits: 1 is the error message value, 2 is a new view model and 4 is the
                // initial pass. Mask 7 covers all three.
                long changed = dirtyFlags & 7L;
                String sErrorMessage = null;
                if (changed != 0L) {
                    l0_2 viewModelErrorMessage;
                    if (model != null) {
                        viewModelErrorMessage = model.errorMessageLiveData;
                    } else {
                        viewModelErrorMessage = null;
                    }

                    s0(0, viewModelErrorMessage);
                    if (viewModelErrorMessage != null) {
                        sErrorMessage = (String) viewModelErrorMessage.getValue();
                    }
                }

                if (changed != 0L) {
                    // With no model or no LiveData the text is set to null.
                    q1_2.N(summaryText, sErrorMessage);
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
                // Bits here: 1 is the element name, 2 the subtitle, 4 a new view model and 8 the
                // initial pass. Mask 0xd (1|4|8) covers name inputs, 0xe (2|4|8) subtitle inputs,
                // and 0xf covers both.
                if ((dirtyFlags & 0xfL) != 0L) {
                    boolean subtitleMissing = false;
                    if ((dirtyFlags & 0xdL) != 0L) {
                        l0_2 viewModelElementName;
                        if (model != null) {
                            viewModelElementName = model.elementName;
                        } else {
                            viewModelElementName = null;
                        }

                        s0(0, viewModelElementName);
                        if (viewModelElementName != null) {
                            elementName = (String) viewModelElementName.getValue();
                        } else {
                            elementName = null;
                        }
                    } else {
                        elementName = null;
                    }

                    long subtitleChanged = dirtyFlags & 0xeL;
                    if (subtitleChanged != 0L) {
                        l0_2 viewModelSubtitle;
                        if (model != null) {
                            viewModelSubtitle = model.subtitle;
                        } else {
                            viewModelSubtitle = null;
                        }

                        s0(1, viewModelSubtitle);
                        // A null model, null LiveData or null value all count as a missing
                        // subtitle.
                        if ((viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null) == null) {
                            subtitleMissing = true;
                        }

                        if (subtitleChanged != 0L) {
                            // Bits 16 and 32 only record the branch taken. They fall outside 0xd
                            // and 0xe, so the checks below are unaffected.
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
                    // bottomPadding stays 0 when a subtitle is present, so a subtitle arriving
                    // later removes padding set earlier.
                    int padding = i_2.G(bottomPadding);
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
                }

                if ((dirtyFlags & 0xdL) != 0L) {
                    // Both calls get the same name, which is null when there is no model.
                    q1_2.N(summaryText, elementName);
                    y4_2.U(summaryText, elementName, null);
                }
                return;
            }
        }
    }

    @Override
    public final boolean a0() {
        // True while any bit is set, including bits set after the last pass.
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
    public final void d0() {
        // Resets to the initial-pass bit only: 4 for variant 0 and 8 otherwise. Every mask in V
        // includes that bit.
        switch (variant) {
            case 0:
                synchronized (this) {
                    pendingFlags = 4L;
                }

                n0();
                return;
            default:
                synchronized (this) {
                    pendingFlags = 8L;
                }

                n0();
                return;
        }
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        switch (variant) {
            case 0:
                if (localFieldId == 0) {
                    l0_2 errorMessage = (l0_2) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            pendingFlags |= 1L;
                            return true;
                        }
                    }
                }
                return false;
            default:
                if (localFieldId != 0) {
                    if (localFieldId == 1) {
                        l0_2 subtitle = (l0_2) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                pendingFlags |= 2L;
                                return true;
                            }
                        }
                    }
                } else {
                    l0_2 elementName = (l0_2) object;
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
    public final boolean r0(int variableId, Object value) {
        switch (variant) {
            case 0:
                if (10 == variableId) {
                    viewModel = (ElementPageViewModel) value;
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }

                    I(10);
                    n0();
                    return true;
                }
                return false;
            default:
                if (10 == variableId) {
                    viewModel = (ElementPageViewModel) value;
                    synchronized (this) {
                        pendingFlags |= 4L;
                    }

                    I(10);
                    n0();
                    return true;
                }
                return false;
        }
    }
}
