/*
 * Drives a Material FloatingActionButton's visuals. It builds visibility animators for opacity,
 * scale and icon scale, and installs a state-list animator that changes elevation and translationZ
 * per view state. It also computes shadow and touch-size padding that insets the content
 * background. updateIconMatrix writes into the shared iconMatrix that both visibility animators
 * read, and updateStateListAnimator calls updatePadding under the same condition updatePadding
 * uses. updatePadding passes contentBackground to w3_2.j with a message about initialization, so
 * contentBackground is expected to be set before it runs.
 */
package fab;

import app.notify.params.j_2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import app.kotlin.DrawableUtils;

import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatix.android.gaiagps.pro.R;

import i9.k;
import i9.p_2;
import i9.z_2;

import java.util.ArrayList;

public final class FloatingActionButtonImpl {

  /**
   * The interpolator applied to every elevation animator built here.
   */
  public static final y1.a_2 motionInterpolator;
  /**
   * These hold attribute resource ids taken from R.attr, not durations or interpolators
   * themselves.
   */
  public static final int durationLong;
  public static final int durationMedium;
  public static final int emphasizedAccelerateInterpolator;
  public static final int emphasizedInterpolator;
  /**
   * State sets for the state-list animator. emptyState matches any state, so it must be registered
   * last or it would shadow the others.
   */
  public static final int[] emptyState;
  public static final int[] enabledState;
  public static final int[] focusedState;
  public static final int[] hoveredFocusedState;
  public static final int[] hoveredState;
  public static final int[] pressedState;

  /**
   * Receives shape updates in setShapeAppearance when non-null; a null value is skipped.
   */
  public BorderDrawable borderDrawable;
  public Animator currentAnimator;
  /**
   * The background that updatePadding installs on the button, wrapped in an InsetDrawable whenever
   * padding applies.
   */
  public RippleDrawable contentBackground;
  public final j_2 host;
  public float hoveredZ;
  /**
   * Edge length of the square the icon is fitted into, in the same units as the drawable's
   * intrinsic size; 0 leaves the icon matrix as identity.
   */
  public int iconSize;
  /**
   * Scratch matrix rewritten by every updateIconMatrix call; readers copy it before use.
   */
  public final Matrix iconMatrix;
  public final RectF iconBounds;
  /**
   * Touch-size floor: when shouldAddPadding is set and the button is smaller, half the shortfall
   * is padded on each side.
   */
  public int minSize;
  public int mode;
  public p8.e_2 hideMotionSpec;
  /**
   * Current icon scale, starting at 1; createCombinedAnimator captures it as a starting value.
   */
  public float imageScale;
  public final FloatingActionButton fab;
  public boolean shouldAddPadding;
  public p_2 shapeAppearance;
  public FabShapeDrawable shapeDrawable;
  public RippleDrawable rippleDrawable;
  public p8.e_2 showMotionSpec;
  public float focusedZ;
  /**
   * Per-side padding computed by updatePadding and then copied into the button's q rect and its
   * view padding.
   */
  public final Rect shadowPaddingRect;
  /**
   * Added to the button's elevation in updatePadding to size the shadow padding.
   */
  public float pressedZ;
  /**
   * Starts true; when false, elevation adds nothing to the shadow padding.
   */
  public boolean useElevation;
  /**
   * The animator this class last installed, initially null. updateStateListAnimator rebuilds only
   * while the button still holds this same object, so an animator set on the button by other code
   * is left alone.
   */
  public StateListAnimator stateListAnimator;
  public final RectF drawableBounds;

  static {
    durationLong = R.attr.motionDurationLong2;
    emphasizedInterpolator = R.attr.motionEasingEmphasizedInterpolator;
    durationMedium = R.attr.motionDurationMedium1;
    emphasizedAccelerateInterpolator = R.attr.motionEasingEmphasizedAccelerateInterpolator;
    motionInterpolator = p8.a_2.c;
    pressedState = new int[]{16842919, 16842910};
    hoveredFocusedState = new int[]{16843623, 16842908, 16842910};
    focusedState = new int[]{16842908, 16842910};
    hoveredState = new int[]{16843623, 16842910};
    enabledState = new int[]{16842910};
    emptyState = new int[0];
  }

  /**
   * iconSize, minSize and the Z values keep Java's default of 0 until a caller assigns them.
   */
  public FloatingActionButtonImpl(FloatingActionButton floatingActionButton, j_2 host) {
    this.shapeAppearance = null;
    this.useElevation = true;
    this.stateListAnimator = null;
    this.imageScale = 1.0F;
    this.mode = 0;
    this.shadowPaddingRect = new Rect();
    this.drawableBounds = new RectF();
    this.iconBounds = new RectF();
    this.iconMatrix = new Matrix();
    this.currentAnimator = null;
    this.fab = floatingActionButton;
    this.host = host;
  }

  /**
   * Resets matrix, then maps the drawable's intrinsic rect centered into an iconSize square and
   * scales it by f around the square's center. Example: a 48x24 drawable with iconSize 24 scales
   * by 0.5 to 24x12, offset 6 vertically; f 0.5 then halves it about (12,12) to 12x6.
   */
  public final void updateIconMatrix(float f, Matrix matrix) {
    matrix.reset();
    Drawable drawable2 = this.fab.getDrawable();
    // With no drawable or an iconSize of 0, matrix stays at identity after the reset.
    if (drawable2 != null && this.iconSize != 0) {
      float intrinsicWidth = drawable2.getIntrinsicWidth();
      float intrinsicHeight = drawable2.getIntrinsicHeight();
      RectF rectF = this.drawableBounds;
      rectF.set(0.0f, 0.0f, intrinsicWidth, intrinsicHeight);
      int i = this.iconSize;
      RectF rectF2 = this.iconBounds;
      rectF2.set(0.0f, 0.0f, i, i);
      Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.CENTER;
      matrix.setRectToRect(rectF, rectF2, scaleToFit);
      float f2 = this.iconSize / 2.0f;
      matrix.postScale(f, f, f2, f2);
    }
  }

  /**
   * Builds one AnimatorSet that plays four animators together: alpha to f, scaleX and scaleY to
   * f2, and the icon matrix for icon scale f3. Each animator is passed to the entry that
   * motionSpec returns for opacity, scale or iconScale.
   */
  public final AnimatorSet createVisibilityAnimator(p8.e_2 motionSpec, float f, float f2, float f3) {
    ArrayList arrayList = new ArrayList();
    FloatingActionButton floatingActionButton = this.fab;
    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(floatingActionButton, View.ALPHA, f);
    motionSpec.d("opacity").a(ofFloat);
    arrayList.add(ofFloat);
    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(floatingActionButton, View.SCALE_X, f2);
    motionSpec.d("scale").a(ofFloat2);
    arrayList.add(ofFloat2);
    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(floatingActionButton, View.SCALE_Y, f2);
    motionSpec.d("scale").a(ofFloat3);
    arrayList.add(ofFloat3);
    // The matrix is copied because iconMatrix is shared and the next updateIconMatrix call would
    // overwrite it. The single-element array gives ofObject only an end value, so the start comes
    // from the property's current value.
    Matrix[] matrixArr = new Matrix[1];
    Matrix matrix = this.iconMatrix;
    updateIconMatrix(f3, matrix);
    matrixArr[0] = new Matrix(matrix);
    ObjectAnimator ofObject = ObjectAnimator.ofObject(floatingActionButton, new p8.d_2(), new IconMatrixEvaluator(this), matrixArr);
    motionSpec.d("iconScale").a(ofObject);
    arrayList.add(ofObject);
    AnimatorSet animatorSet = new AnimatorSet();
    DrawableUtils.playTogether(animatorSet, arrayList);
    return animatorSet;
  }

  /**
   * Animates a single 0-to-1 fraction. CombinedUpdateListener receives the current alpha, scaleX,
   * scaleY, imageScale and a copy of iconMatrix, together with f, f2 and f3 in the order shown,
   * and does the blending itself.
   */
  public final AnimatorSet createCombinedAnimator(float f, float f2, float f3, int i, int i2) {
    ArrayList arrayList = new ArrayList();
    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
    View view = this.fab;
    float alpha = view.getAlpha();
    float scaleX = view.getScaleX();
    float scaleY = view.getScaleY();
    float f4 = this.imageScale;
    Matrix matrix = this.iconMatrix;
    Matrix matrix2 = new Matrix();
    matrix2.set(matrix);
    ofFloat.addUpdateListener(new CombinedUpdateListener(this, alpha, f, scaleX, f2, scaleY, f4, f3, matrix2));
    arrayList.add(ofFloat);
    AnimatorSet animatorSet = new AnimatorSet();
    DrawableUtils.playTogether(animatorSet, arrayList);
    // Duration is resolved by a.a_2.x from attribute i, the context and the
    // material_motion_duration_long_1 integer resource. The interpolator comes from a.a_2.y using
    // attribute i2 and p8.a_2.b.
    animatorSet.setDuration(a.a_2.x(i, view.getContext(), view.getContext().getResources().getInteger(R.integer.material_motion_duration_long_1)));
    animatorSet.setInterpolator(a.a_2.y(view.getContext(), i2, p8.a_2.b));
    return animatorSet;
  }

  /**
   * Sets elevation to f immediately (duration 0) while translationZ animates to f2 over 100 ms;
   * play().with() starts both together.
   */
  public final AnimatorSet createElevationAnimator(float f, float f2) {
    AnimatorSet animatorSet = new AnimatorSet();
    FloatingActionButton floatingActionButton = this.fab;
    animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, f2).setDuration(100));
    animatorSet.setInterpolator(motionInterpolator);
    return animatorSet;
  }

  /**
   * f is the resting elevation, f2 the hover/focus translationZ and f3 the pressed translationZ.
   * Example: f 6, f2 2, f3 6 gives translationZ 6 when pressed, 2 when hovered or focused, 0 when
   * merely enabled, and elevation and translationZ 0 when no other set matches.
   */
  public final void updateStateListAnimator(float f, float f2, float f3) {
    FloatingActionButton floatingActionButton = this.fab;
    // The identity check lets the first call replace a null animator, and it skips the rebuild
    // once the button carries an animator this class did not install.
    if (floatingActionButton.getStateListAnimator() == this.stateListAnimator) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      // Order matters because a StateListAnimator uses the first entry whose state set matches:
      // pressed outranks hover and focus, which outrank plain enabled.
      stateListAnimator.addState(pressedState, createElevationAnimator(f, f3));
      stateListAnimator.addState(hoveredFocusedState, createElevationAnimator(f, f2));
      stateListAnimator.addState(focusedState, createElevationAnimator(f, f2));
      stateListAnimator.addState(hoveredState, createElevationAnimator(f, f2));
      // For the plain enabled state the two steps run sequentially rather than together as in
      // createElevationAnimator.
      AnimatorSet animatorSet = new AnimatorSet();
      ArrayList arrayList = new ArrayList();
      arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0));
      arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100));
      animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
      animatorSet.setInterpolator(motionInterpolator);
      stateListAnimator.addState(enabledState, animatorSet);
      stateListAnimator.addState(emptyState, createElevationAnimator(0.0f, 0.0f));
      this.stateListAnimator = stateListAnimator;
      floatingActionButton.setStateListAnimator(stateListAnimator);
    }
    // The same condition updatePadding uses to decide on an inset: the host button's p flag, or
    // shouldAddPadding with the button smaller than minSize.
    if (((FloatingActionButton) this.host.a).p || (this.shouldAddPadding && this.fab.getSizeDimension() < this.minSize)) {
      updatePadding();
    }
  }

  public final void onPaddingChanged() {
  }

  /**
   * Stores the model and pushes it to each drawable that exists: shapeDrawable, rippleDrawable
   * only when it is a z_2, and borderDrawable. Null drawables are skipped, so this can run before
   * they are created.
   */
  public final void setShapeAppearance(p_2 shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    k materialShapeDrawable2 = this.shapeDrawable;
    if (materialShapeDrawable2 != null) {
      materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
    }
    RippleDrawable rippleDrawable = this.rippleDrawable;
    if (rippleDrawable instanceof z_2) {
      ((z_2) rippleDrawable).setShapeAppearanceModel(shapeAppearanceModel);
    }
    BorderDrawable borderDrawable = this.borderDrawable;
    if (borderDrawable != null) {
      borderDrawable.shapeAppearanceModel = shapeAppearanceModel;
      // The border stores the model as a plain field, so it is invalidated explicitly to redraw
      // with the new shape.
      borderDrawable.invalidateSelf();
    }
  }

  public final void updatePadding() {
    j_2 delegate = this.host;
    FloatingActionButton floatingActionButton = (FloatingActionButton) delegate.a;
    FloatingActionButton floatingActionButton2 = (FloatingActionButton) delegate.a;
    int i = 0;
    // With the host's p flag set, each side covers the larger of the touch-size shortfall and the
    // shadow. Left and right use ceil(elevation + pressedZ), top and bottom use ceil of 1.5 times
    // that. Example: elevation 6 and pressedZ 6 with no shortfall give 12 and 18.
    if (floatingActionButton.p) {
      // Half the shortfall per side, using integer division and clamped at 0: minSize 48 and size
      // 41 give 3.
      int max = this.shouldAddPadding ? Math.max((this.minSize - this.fab.getSizeDimension()) / 2, 0) : 0;
      float f = 0.0f;
      if (this.useElevation) {
        f = this.fab.getElevation() + this.pressedZ;
      }
      int max2 = Math.max(max, (int) Math.ceil(f));
      int max3 = Math.max(max, (int) Math.ceil(f * 1.5f));
      this.shadowPaddingRect.set(max2, max3, max2, max3);
    } else if (this.shouldAddPadding) {
      int sizeDimension = this.fab.getSizeDimension();
      int i2 = this.minSize;
      if (sizeDimension < i2) {
        i = (i2 - this.fab.getSizeDimension()) / 2;
      }
      this.shadowPaddingRect.set(i, i, i, i);
    } else {
      this.shadowPaddingRect.set(0, 0, 0, 0);
    }
    w3_2.j(this.contentBackground, "Didn't initialize content background");
    // When padding is needed, the background is wrapped in an InsetDrawable using the padding
    // rect; otherwise the raw background is installed if it exists.
    if (((FloatingActionButton) delegate.a).p || (this.shouldAddPadding && this.fab.getSizeDimension() < this.minSize)) {
      InsetDrawable insetDrawable = new InsetDrawable(this.contentBackground, this.shadowPaddingRect.left, this.shadowPaddingRect.top, this.shadowPaddingRect.right, this.shadowPaddingRect.bottom);
      FloatingActionButton.b(floatingActionButton2, insetDrawable);
    } else {
      RippleDrawable rippleDrawable = this.contentBackground;
      if (rippleDrawable != null) {
        FloatingActionButton.b(floatingActionButton2, rippleDrawable);
      }
    }
    int i3 = this.shadowPaddingRect.left;
    int i4 = this.shadowPaddingRect.top;
    int i5 = this.shadowPaddingRect.right;
    int i6 = this.shadowPaddingRect.bottom;
    // The padding rect is copied into the button's q rect, and the view padding adds the button's
    // m value to every side: shadow padding 12 with m 4 gives 16.
    Rect rect = floatingActionButton2.q;
    rect.set(i3, i4, i5, i6);
    int i7 = floatingActionButton2.m;
    floatingActionButton2.setPadding(i3 + i7, i4 + i7, i5 + i7, i6 + i7);
  }
}
