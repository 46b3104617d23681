/*
 * A d_2 subclass that drives elevation through a StateListAnimator on the view r. Method l builds
 * one animator for each state set defined on d_2. States z, A, B and C animate elevation to f and
 * translation Z to the third argument (for z) or the second (for the others). D runs a sequence
 * that ends with translation Z at 0, and E sets both values to 0. Methods f and q share one
 * padding condition: the n flag of the outer FloatingActionButton, or b set with a negative size
 * dimension.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import ui.shadow.ShadowDelegate;

import java.util.ArrayList;

public final class PreLollipopFabImpl extends d_2 {

    public PreLollipopFabImpl(FloatingActionButton view, ShadowDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final void f(Rect rect) {
        // When n on the outer FloatingActionButton is set, the padding rule of the parent class
        // applies.
        if (((FloatingActionButton.b_2) this.s).this$0.n) {
            super.f(rect);
        } else if (this.b && this.r.getSizeDimension() < 0) {
            // Half of the negated size dimension. For example, a size of -40 gives 20 on every
            // side.
            int minPadding = (0 - this.r.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            // In all other cases no padding is added.
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final float e() {
        // Reads the view's current elevation instead of a stored value.
        return this.r.getElevation();
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
        t();
        throw null;
    }

    @Override
    public final void k(int[] iArr) {
    }

    @Override
    public final void l(float f, float additionalElevation, float additionalElevation2) {
        Animator animator;
        int sdk = Build.VERSION.SDK_INT;
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A StateListAnimator uses the first entry whose state set matches, so the order of these
        // addState calls decides which entry wins when several match.
        stateListAnimator.addState(d_2.z, createElevationAnimator(f, additionalElevation2));
        stateListAnimator.addState(d_2.A, createElevationAnimator(f, additionalElevation));
        stateListAnimator.addState(d_2.B, createElevationAnimator(f, additionalElevation));
        stateListAnimator.addState(d_2.C, createElevationAnimator(f, additionalElevation));
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<Animator>();
        arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", f).setDuration(0L));
        // On API 24 and lower, the sequence first animates translation Z to its current value over
        // 100 ms, then animates it to 0.
        if (sdk <= 24) {
            animator = ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, this.r.getTranslationZ()).setDuration(100L);
            arrayList.add(animator);
        }
        animator = ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0.0F).setDuration(100L);
        arrayList.add(animator);
        // The animators play one after another: elevation jumps to f at once, then translation Z
        // changes over 100 ms per step.
        set.playSequentially(arrayList.toArray(new Animator[0]));
        set.setInterpolator(d_2.y);
        stateListAnimator.addState(d_2.D, set);
        animator = createElevationAnimator(0.0F, 0.0F);
        // State set E sets both elevation and translation Z to 0.
        stateListAnimator.addState(d_2.E, animator);
        this.r.setStateListAnimator(stateListAnimator);
        if (q()) {
            t();
            throw null;
        }
    }

    @Override
    public final void p() {
    }

    @Override
    public final boolean q() {
        // The same condition that f uses to decide whether padding is applied.
        return ((FloatingActionButton.b_2) this.s).this$0.n || (this.b && this.r.getSizeDimension() < 0);
    }

    @Override
    public final void s() {
    }

    /**
     * Elevation is set at once (0 ms), while translation Z animates to hoverZ over 100 ms. Both
     * run together under the shared interpolator y.
     */
    public final Animator createElevationAnimator(float elevation, float hoverZ) {
        AnimatorSet set = new AnimatorSet();
        Animator elevationAnim = ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0L);
        set.play(elevationAnim).with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, hoverZ).setDuration(100L));
        set.setInterpolator(d_2.y);
        return set;
    }
}
