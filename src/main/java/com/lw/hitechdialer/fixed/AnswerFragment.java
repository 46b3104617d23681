/*
 * Builds the incoming-call layout in code: a state line, the caller's name and number, a rotating
 * gauge, and a row holding the decline and answer ring buttons. Its presenter is the shared
 * InCallListener taken from InCallPresenter, and the fragment is its own view. showCall fills the
 * name and number from a DisplayCall. It needs onCreateView to have run first, because those text
 * views are created there.
 */
package com.lw.hitechdialer.fixed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechdialer.R;

import app.dialer.ui.CallAnswerListener;
import app.dialer.ui.PermissionRequestListener;
import app.incall.ui.AnimationLoopListener;
import app.incall.ui.LayoutLoopListener;
import app.incall.ui.MvpView;
import app.incall.ui.PresenterFragment;
import app.incall.ui.RestartAnimationListener;
import app.widget.ArcGaugeView;
import app.widget.GreenRingView;
import app.widget.RedRingView;

/**
 * The incoming-call screen: who is calling, and the answer and decline buttons.
 */
public final class AnswerFragment extends PresenterFragment<InCallListener, AnswerFragment> implements MvpView {
    /**
     * These stay null until onCreateView runs.
     */
    public TextView nameView, numberView;
    public GreenRingView answerButton;
    public RedRingView declineButton;

    @Override
    public final InCallListener createPresenter() {
        // Returns the listener InCallPresenter already holds, so every instance of this screen
        // shares one presenter.
        return InCallPresenter.getInstance().inCallListener;
    }

    @Override
    public final AnswerFragment getMvpView() {
        return this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All sizes come from the screen width; at 1080 px the rings are 270 px, the gauge is 540
        // px and the vertical padding is 135 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        int ringSize = width / 4;

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.BLACK);
        root.setPadding(0, width / 8, 0, width / 8);

        TextView stateView = new TextView(getActivity());
        stateView.setTextColor(Color.LTGRAY);
        stateView.setTextSize(16);
        stateView.setText(R.string.incall_state_incoming);
        root.addView(stateView);

        nameView = new TextView(getActivity());
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(30);
        root.addView(nameView);

        numberView = new TextView(getActivity());
        numberView.setTextColor(Color.LTGRAY);
        numberView.setTextSize(18);
        root.addView(numberView);

        // The gauge turns for as long as the call rings.
        ArcGaugeView gaugeView = new ArcGaugeView(getActivity(), "2E7D32");
        // A square half the screen wide, with weight 1, so the gauge also takes the spare height
        // between the text and the buttons.
        LinearLayout.LayoutParams gaugeParams = new LinearLayout.LayoutParams(width / 2, width / 2, 1f);
        gaugeParams.gravity = Gravity.CENTER;
        gaugeView.setLayoutParams(gaugeParams);
        // Clears the will-not-draw flag so the view's onDraw is called; layout containers set that
        // flag by default.
        gaugeView.setWillNotDraw(false);
        root.addView(gaugeView);
        // One full turn about the view's centre every 3 s, at a constant speed because of the
        // linear interpolator.
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(3000);
        rotation.setInterpolator(new LinearInterpolator());
        // The rotation sets no repeat count, so it plays one turn unless its listener starts it
        // again.
        rotation.setAnimationListener(new AnimationLoopListener(gaugeView));
        gaugeView.startAnimation(rotation);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        root.addView(buttons);

        declineButton = new RedRingView(getActivity(), "C62828");
        // Decline is added first, so in a left-to-right layout it sits on the left and answer on
        // the right.
        addRingButton(buttons, declineButton, ringSize, R.drawable.ic_cancel, R.string.incall_decline);
        declineButton.setOnClickListener(new PermissionRequestListener(this, getActivity()));

        answerButton = new GreenRingView(getActivity(), "2E7D32");
        addRingButton(buttons, answerButton, ringSize, R.drawable.fab_ic_call, R.string.incall_answer);
        answerButton.setOnClickListener(new CallAnswerListener(this, getActivity()));

        // Both buttons pulse: each ended pulse starts again.
        ScaleAnimation answerPulse = pulse();
        answerPulse.setAnimationListener(new LayoutLoopListener(answerButton));
        answerButton.startAnimation(answerPulse);
        ScaleAnimation declinePulse = pulse();
        declinePulse.setAnimationListener(new RestartAnimationListener(declineButton, declinePulse));
        declineButton.startAnimation(declinePulse);
        return root;
    }

    /**
     * Wraps the ring in a weighted column with its label underneath; the icon is centred at half
     * the ring's size, and the label text also becomes the ring's content description.
     */
    public final void addRingButton(LinearLayout row, RelativeLayout ring, int size, int iconRes, int labelRes) {
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // Zero width with weight 1 gives each button column an equal share of the row.
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        column.setLayoutParams(columnParams);
        ring.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // The rings are drawn by their own onDraw, which needs this flag cleared, as for the
        // gauge.
        ring.setWillNotDraw(false);
        ring.setContentDescription(getString(labelRes));
        ImageView icon = new ImageView(getActivity());
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size / 2, size / 2);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        ring.addView(icon);
        column.addView(ring);
        TextView label = new TextView(getActivity());
        label.setTextColor(Color.WHITE);
        label.setText(labelRes);
        column.addView(label);
        row.addView(column);
    }

    /**
     * Grows to 110% about the centre over 700 ms, then REVERSE with one repeat shrinks it back, so
     * one pulse takes 1.4 s before its listener sees it end.
     */
    public static ScaleAnimation pulse() {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(700);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        return animation;
    }

    public final void showCall(DisplayCall call) {
        // getName is given the hosting activity, which is null if the fragment is not attached.
        nameView.setText(call.getName(getActivity()));
        numberView.setText(call.getNumber());
    }
}
