package com.lw.hitechdialer.fixed;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechdialer.R;

import app.contacts.actions.ClickHandler;
import app.contacts.actions.ViewToggleClickListener;
import app.dialer.ui.CallDisconnectListener;
import app.incall.ui.CallController;
import app.incall.ui.ClickActionListener;
import app.incall.ui.EnableOnAnimationStartListener;
import app.incall.ui.FabAnimator;
import app.incall.ui.HostLongClickListener;
import app.incall.ui.MvpView;
import app.incall.ui.NoOpAnimatorListener;
import app.incall.ui.PresenterFragment;
import app.incall.ui.RestoreCallLabelTask;
import app.incall.ui.TickHandler;

/**
 * The screen of a dialing or active call: state, caller, duration, a held call to switch to,
 * the keypad and the end-call button.
 */
public final class CallScreenFragment extends PresenterFragment<CallInfo, CallScreenFragment> implements MvpView {
    public static final int DEFAULT_VALUE = 0;
    public static final String KEYS = "123456789*0#";

    public LinearLayout callCardView, controlsView;
    public TextView stateLabelView, nameView, numberView, durationView, secondaryView;
    public GridLayout keypadView;
    public ImageButton actionButton;
    /**
     * Visibility of the held-call row, applied by updateCallCardLayout.
     */
    public int callCardLayoutState = View.GONE;
    public String callStateLabel;
    public boolean callStateLabelRestorePending;
    public String dtmfDigits = "";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RestoreCallLabelTask restoreLabelTask = new RestoreCallLabelTask(this);
    public final TickHandler tickHandler = new TickHandler(new DurationUpdate());

    @Override
    public final CallInfo createPresenter() {
        return new CallInfo();
    }

    @Override
    public final CallScreenFragment getMvpView() {
        return this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int width = getResources().getDisplayMetrics().widthPixels;

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        callCardView = new LinearLayout(getActivity());
        callCardView.setOrientation(LinearLayout.VERTICAL);
        callCardView.setGravity(Gravity.CENTER_HORIZONTAL);
        callCardView.setPadding(0, width / 8, 0, width / 20);
        callCardView.setOnClickListener(new ViewToggleClickListener(this, 1));
        callCardView.setOnLongClickListener(new HostLongClickListener(this));
        root.addView(callCardView);

        stateLabelView = addText(callCardView, 16, Color.LTGRAY);
        nameView = addText(callCardView, 30, Color.WHITE);
        numberView = addText(callCardView, 18, Color.LTGRAY);
        durationView = addText(callCardView, 18, Color.WHITE);

        secondaryView = addText(root, 16, Color.WHITE);
        secondaryView.setBackgroundColor(Color.DKGRAY);
        secondaryView.setPadding(width / 20, width / 30, width / 20, width / 30);
        secondaryView.setVisibility(View.GONE);
        secondaryView.setOnClickListener(new ClickActionListener(this, 0));

        keypadView = new GridLayout(getActivity());
        keypadView.setColumnCount(3);
        keypadView.setVisibility(View.GONE);
        for (int i = 0; i < KEYS.length(); i++) {
            char digit = KEYS.charAt(i);
            TextView key = new TextView(getActivity());
            key.setText(String.valueOf(digit));
            key.setTextSize(28);
            key.setTextColor(Color.WHITE);
            key.setGravity(Gravity.CENTER);
            key.setLayoutParams(new ViewGroup.LayoutParams(width / 3, width / 6));
            key.setOnClickListener(v -> sendDtmf(digit));
            keypadView.addView(key);
        }
        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f);
        keypadParams.gravity = Gravity.CENTER_HORIZONTAL;
        keypadView.setLayoutParams(keypadParams);
        root.addView(keypadView);

        View spacer = new View(getActivity());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(1, 0, 1f));
        root.addView(spacer);

        controlsView = new LinearLayout(getActivity());
        controlsView.setGravity(Gravity.CENTER);
        controlsView.setPadding(0, 0, 0, width / 10);
        root.addView(controlsView);

        TextView keypadButton = addText(controlsView, 18, Color.WHITE);
        keypadButton.setText(R.string.incall_keypad);
        keypadButton.setPadding(width / 20, 0, width / 20, 0);
        keypadButton.setOnClickListener(new ClickHandler(this, 1));

        FrameLayout fabContainer = new FrameLayout(getActivity());
        int fabSize = getResources().getDimensionPixelSize(R.dimen.floating_action_button_width) * 3 / 2;
        fabContainer.setLayoutParams(new LinearLayout.LayoutParams(fabSize, fabSize));
        actionButton = new ImageButton(getActivity());
        actionButton.setImageResource(R.drawable.ic_cancel);
        actionButton.setBackgroundColor(Color.parseColor("#C62828"));
        actionButton.setContentDescription(getString(R.string.incall_end_call));
        actionButton.setLayoutParams(new FrameLayout.LayoutParams(fabSize, fabSize));
        actionButton.setOnClickListener(new CallDisconnectListener(this, 2));
        fabContainer.addView(actionButton);
        controlsView.addView(fabContainer);

        // The end-call button scales in and takes clicks once its fade starts.
        actionButton.setEnabled(false);
        new FabAnimator(getActivity(), fabContainer, actionButton).show();
        actionButton.animate().setListener(new EnableOnAnimationStartListener(this));
        return root;
    }

    public final TextView addText(LinearLayout parent, int size, int color) {
        TextView view = new TextView(getActivity());
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        parent.addView(view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        tickHandler.stop();
        handler.removeCallbacks(restoreLabelTask);
        super.onDestroyView();
    }

    public final void showCalls(DisplayCall call, DisplayCall secondary) {
        if (call == null) {
            return;
        }
        callStateLabel = CallInfo.getStateLabel(getActivity(), call.getState());
        if (!callStateLabelRestorePending) {
            setCallStateLabel(callStateLabel);
        }
        nameView.setText(call.getName(getActivity()));
        numberView.setText(call.getNumber());
        if (call.getState() == DisplayCall.ACTIVE) {
            if (!tickHandler.running) {
                tickHandler.periodMillis = 1000;
                tickHandler.nextTimeMillis = SystemClock.uptimeMillis();
                tickHandler.running = true;
                tickHandler.tick();
            }
        } else {
            tickHandler.stop();
            durationView.setText("");
        }
        if (secondary != null) {
            secondaryView.setText(getString(R.string.incall_state_onhold) + ": " + secondary.getName(getActivity()) + "\n" + getString(R.string.incall_swap));
        }
        callCardLayoutState = secondary != null ? View.VISIBLE : View.GONE;
        updateCallCardLayout();
    }

    public final void updateCallCardLayout() {
        secondaryView.setVisibility(callCardLayoutState);
    }

    public final void setCallStateLabel(String label) {
        stateLabelView.setText(label);
    }

    public final void updateDuration() {
        DisplayCall call = presenter.call;
        if (call != null) {
            durationView.setText(DateUtils.formatElapsedTime((System.currentTimeMillis() - call.getConnectTimeMillis()) / 1000));
        }
    }

    /**
     * Plays the digit on the call and shows the digits sent so far in place of the state label
     * for three seconds.
     */
    public final void sendDtmf(char digit) {
        DisplayCall call = presenter.call;
        if (call == null) {
            return;
        }
        CallController.getInstance().playDtmfTone(call.id, digit);
        dtmfDigits += digit;
        callStateLabelRestorePending = true;
        setCallStateLabel(dtmfDigits);
        handler.removeCallbacks(restoreLabelTask);
        handler.postDelayed(restoreLabelTask, 3000);
    }

    public final void showKeypad(boolean show) {
        keypadView.setVisibility(show ? View.VISIBLE : View.GONE);
        keypadView.setAlpha(0);
        keypadView.animate().alpha(1).setListener(new NoOpAnimatorListener());
    }

    public final void onFullscreenModeChanged(boolean fullscreen) {
        controlsView.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    public final class DurationUpdate implements Runnable {
        @Override
        public void run() {
            updateDuration();
        }
    }
}
