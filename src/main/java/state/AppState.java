package state;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Process-wide screen state shared by the activities, fragments and listeners. Each overlay is
 * the full-screen layout of the screen that created it last: the main screen's dialog layout,
 * the contact details panel and the recent-call details overlay.
 */
public final class AppState {

    public static RelativeLayout dialogLayout;
    public static RelativeLayout panelView;
    public static RelativeLayout overlayView;
    public static View searchBarView;

    public static String dialNumber = "";
    public static int simCount;
    public static String firstSimName;
    public static String secondSimName;
    public static String simOperator;

    public static boolean permissionsGranted;
    public static boolean settingsRequested;
    public static boolean settingsReopened;
    public static boolean configDone;
    public static boolean needsRefresh;
    public static boolean refreshOnResume;
    public static boolean dialogShown;
}
