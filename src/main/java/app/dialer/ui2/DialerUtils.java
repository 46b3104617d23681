/*
 * Static helpers for a dialer's screens: placing calls, SIM discovery, call-log and contact edits,
 * permission and default-dialer requests, fragment navigation and view styling. placeCall is the
 * main path. It checks the default-dialer role and CALL_PHONE, then reads AppState.simCount and
 * the pref_sim_selected preference. From those it either dials through placeCallWithSim or shows
 * the SIM chooser in one of the shared AppState containers. loadSimCount has to run first so the
 * SIM count and names are filled, and PreferenceStore must already be initialised because
 * placeCall calls requireInstance. The permission helpers only ask for a permission, so the caller
 * must repeat its action once it is granted.
 */
package app.dialer.ui2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.dialer.ui.SimChooserLayout;
import state.AppState;
import wallpapers.WallpaperFactory;

/**
 * placeCall reads AppState.simCount, which is set here only by loadSimCount.
 */
public final class DialerUtils
{
    /**
     * Holds the first system locale; updateLocale sets it, and it stays null until then.
     */
    public static Locale locale;

    /**
     * Deletes the call-log row whose _ID equals logId. Without WRITE_CALL_LOG it asks for the
     * permission and deletes nothing, so the caller has to try again after the grant.
     */
    public static void deleteCallLog(Context context, Activity activity, String logId)
    {
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted)
        {
            Uri uri = CallLog.Calls.CONTENT_URI;
            // The id goes in as a selection argument rather than being joined into the selection
            // string, so it is bound as a value.
            context.getContentResolver().delete(uri, CallLog.Calls._ID + " = ? ", new String[]{logId});
        } else
        {
            requestPermission(activity, Manifest.permission.WRITE_CALL_LOG);
        }
    }

    /**
     * Opens the system contact editor prefilled with phoneNumber. If no activity handles the
     * directory MIME type it retries with the single-item type, and if that also fails it shows a
     * toast.
     */
    public static void insertContact(Activity activity, String phoneNumber)
    {
        try
        {
            Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
            contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            // Started for a result with request code 100, so the outcome comes back to the
            // activity's onActivityResult.
            activity.startActivityForResult(contactIntent, 100);
        } catch (ActivityNotFoundException exe)
        {
            try
            {
                Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                contactIntent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
                // The fallback uses plain startActivity, so no result returns from this path.
                activity.startActivity(contactIntent);
            } catch (Exception exp)
            {
                Toast.makeText(activity, "Activity not found", Toast.LENGTH_SHORT).show();
                exp.printStackTrace();
            }
        }
    }

    /**
     * Compares the system's default dialer package with this app's package. Any exception returns
     * false, including the NullPointerException raised when no default dialer is set and
     * getDefaultDialerPackage returns null.
     */
    public static boolean isDefaultDialer(Activity activity)
    {
        String currentApp = activity.getApplication().getPackageName();
        try
        {
            return activity.getSystemService(TelecomManager.class).getDefaultDialerPackage().equals(currentApp);
        } catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Makes a service code usable in a tel: URI. A trailing '#' would otherwise be read as the
     * start of a URI fragment. For example, "*123#" becomes "*123" plus Uri.encode("#"), giving
     * "*123%23". Strings that do not both start with '*' and end with '#' are returned unchanged,
     * and null becomes "".
     */
    public static String encodeDialString(String numberToDial)
    {
        if ((numberToDial != null) && (numberToDial.startsWith("*")) && (numberToDial.endsWith("#")))
        {
            numberToDial = numberToDial.substring(0, numberToDial.length() - 1);
            numberToDial = numberToDial + Uri.encode("#");
        } else if (numberToDial == null)
        {
            numberToDial = "";
        }
        return numberToDial;
    }

    /**
     * Returns a value from 0 to range - 1. Random.nextInt throws IllegalArgumentException when
     * range is zero or negative.
     */
    public static int randomInt(int range)
    {
        Random r = new Random();
        return r.nextInt(range);
    }

    /**
     * Counts active SIM subscriptions and writes the result to AppState.simCount, storing the
     * display names of the first two subscriptions in AppState. The count is 0 when
     * READ_PHONE_STATE is not granted or the list is null. AppState.simCount is written in every
     * case, so a lost permission resets it to 0.
     */
    public static int loadSimCount(Context context)
    {
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        int simCount = 0;
        if (permissionGranted)
        {
            SubscriptionManager localSubscriptionManager = SubscriptionManager.from(context);
            @SuppressLint("MissingPermission") List localList = localSubscriptionManager.getActiveSubscriptionInfoList();
            if (localList != null)
            {
                int iNbSlots = localList.size();
                simCount = iNbSlots;
                // Only indexes 0 and 1 are stored, so with three subscriptions the count is 3 but
                // only two names are kept.
                for (int i = 0; i < iNbSlots; i++)
                {
                    SubscriptionInfo localSubscriptionInfo = (SubscriptionInfo) localList.get(i);
                    if (i == 0)
                    {
                        AppState.firstSimName = (String) localSubscriptionInfo.getDisplayName();
                    }
                    if (i == 1)
                    {
                        AppState.secondSimName = (String) localSubscriptionInfo.getDisplayName();
                    }
                }
            }
        }
        AppState.simCount = simCount;
        return simCount;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels. It
     * returns 0 when the resource id is not found.
     */
    public static int getStatusBarHeight(Context context)
    {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Requests one permission with request code 23. The answer arrives asynchronously in the
     * activity's onRequestPermissionsResult, so nothing is granted when this returns.
     */
    public static void requestPermission(Activity activity, String permission)
    {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 23);
    }

    /**
     * Adds a transparent WallpaperFactory view to relativeLayout2, sized from the real display
     * metrics with the status bar height added to the height.
     */
    public static void addSwipeView(Context context, Activity activity, String callLogId, int listViewResourceId, RelativeLayout relativeLayout2)
    {
        try
        {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics includes the system bar areas, unlike getMetrics, so the view covers
            // the whole physical screen.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int wp = metrics.widthPixels;
            int hp = metrics.heightPixels;
            @SuppressLint("DiscouragedApi") int threeButtonNavigationHeight = wp / hp * getStatusBarHeight(context);
            hp += getStatusBarHeight(context);

            int relWidth = (threeButtonNavigationHeight + wp);

            View view = WallpaperFactory.createWallpaper(listViewResourceId, context, relWidth, hp, callLogId, -1, false);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(relWidth, hp);
            view.setLayoutParams(param);
            view.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout2.addView(view);
        } catch (Exception exe)
        {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int wp = metrics.widthPixels;
            int hp = metrics.heightPixels;
            @SuppressLint("DiscouragedApi") int threeButtonNavigationHeight = wp / hp * getStatusBarHeight(context);
            hp += getStatusBarHeight(context);
            int relWidth = threeButtonNavigationHeight + wp;
            View view = WallpaperFactory.createWallpaper(1, context, relWidth, hp, callLogId, 0, false);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(relWidth, hp);
            view.setLayoutParams(param);
            view.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout2.addView(view);
        }
    }

    /**
     * Places a call to number, or prompts for whatever is missing first: the default-dialer role,
     * then CALL_PHONE, then a SIM choice. openingActivity picks the container for the chooser and
     * must be non-null when the chooser path is reached.
     */
    public static void placeCall(Context context, Activity activity, String number, String openingActivity)
    {
        boolean isDefaultDialer;
        isDefaultDialer = isDefaultDialer(activity);
        if (isDefaultDialer)
        {
            boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted)
            {
                // AppState.simCount comes from the last loadSimCount call, so a stale value leads
                // to a stale decision here.
                boolean noSimAvailable = AppState.simCount == 0;
                boolean singleSimSupported = AppState.simCount == 1;
                if (noSimAvailable)
                {
                    Toast.makeText(context, "No sim card available", Toast.LENGTH_SHORT).show();
                } else
                {
                    if (singleSimSupported)
                    {
                        // With a single SIM the choice is forced to slot 0 and saved, so the
                        // chooser never appears.
                        PreferenceStore.requireInstance().putInt(R.string.pref_sim_selected, 0);
                    }

                    // The default for this key is -1 in PreferenceStore, meaning no choice has
                    // been made. Values other than -1, 0 and 1 fall through and do nothing.
                    int selectedSim = PreferenceStore.requireInstance().getInt(R.string.pref_sim_selected);

                    if ((selectedSim == 0) || (selectedSim == 1))
                    {
                        placeCallWithSim(context, number, selectedSim);
                        return;
                    }
                    // No SIM chosen yet: let the user pick one on the calling screen
                    if ((selectedSim == -1))
                    {
                        // Each caller screen has its own AppState container. A name matching none
                        // of the three strings shows no chooser. The match ignores case.
                        if (openingActivity.equalsIgnoreCase("MainActivity"))
                        {
                            AppState.dialogLayout.removeAllViews();
                            AppState.dialogLayout.addView(SimChooserLayout.createSimChooser(context, number));
                            AppState.dialogLayout.setVisibility(View.VISIBLE);
                        } else if (openingActivity.equalsIgnoreCase("ContactDetails"))
                        {
                            AppState.panelView.removeAllViews();
                            AppState.panelView.addView(SimChooserLayout.createSimChooser(context, number));
                            AppState.panelView.setVisibility(View.VISIBLE);
                        } else if (openingActivity.equalsIgnoreCase("RecentContactDetails"))
                        {
                            AppState.overlayView.removeAllViews();
                            AppState.overlayView.addView(SimChooserLayout.createSimChooser(context, number));
                            AppState.overlayView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else
            {
                requestPermission(activity, Manifest.permission.CALL_PHONE);
            }
        } else
        {
            requestDefaultDialer(context, activity);
            Toast.makeText(context, context.getResources().getString(R.string.make_default_dialer), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same delete as deleteCallLog: a row is removed by _ID when WRITE_CALL_LOG is granted,
     * otherwise the permission is requested.
     */
    public static void removeCallLogEntry(Context context, Activity activity, String logId)
    {
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted)
        {
            Uri uri = CallLog.Calls.CONTENT_URI;
            context.getContentResolver().delete(uri, CallLog.Calls._ID + " = ? ", new String[]{logId});
        } else
        {
            requestPermission(activity, Manifest.permission.WRITE_CALL_LOG);
        }
    }

    /**
     * Dials number on SIM slot sim (0 or 1) with an ACTION_CALL intent. It first hides any visible
     * SIM chooser container, so it also closes the chooser after a pick. Without READ_PHONE_STATE
     * it does nothing at all, with no prompt or message.
     */
    public static void placeCallWithSim(Context context, String number, int sim)
    {
        if ((AppState.dialogLayout != null) && (AppState.dialogLayout.getVisibility() == View.VISIBLE))
        {
            AppState.dialogLayout.setVisibility(View.GONE);
        }

        if ((AppState.panelView != null) && (AppState.panelView.getVisibility() == View.VISIBLE))
        {
            AppState.panelView.setVisibility(View.GONE);
        }

        if ((AppState.overlayView != null) && (AppState.overlayView.getVisibility() == View.VISIBLE))
        {
            AppState.overlayView.setVisibility(View.GONE);
        }
        // Vendor-specific extras used to select the SIM slot
        String[] arrayOfString = {"extra_asus_dial_use_dualsim", "com.android.phone.extra.slot", "slot", "simslot", "sim_slot", "subscription", "Subscription", "phone", "com.android.phone.DialingMode", "simSlot", "slot_id", "simId", "simnum", "phone_type", "slotId", "slotIdx"};
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            // This list is used as if its order matched the SIM slots, with entry 0 for slot 0 and
            // entry 1 for slot 1.
            List<PhoneAccountHandle> phoneAccountHandleList = manager.getCallCapablePhoneAccounts();
            // FLAG_ACTIVITY_NEW_TASK lets the call start from a non-Activity context.
            Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // number is joined into the URI as given; encodeDialString is the helper that escapes
            // '#'.
            callIntent.setData(Uri.parse("tel:" + number));
            callIntent.putExtra("com.android.phone.force.slot", true);
            callIntent.putExtra("Cdma_Supp", true);

            if (sim == 0)
            {
                for (String s : arrayOfString)
                {
                    callIntent.putExtra(s, 0);
                }

                callIntent.putExtra("SELECTED_SIM", 0);

                // The account handle is attached only if enough accounts exist. For slot 1 with
                // one account, the intent carries just the slot extras.
                if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 0)
                {
                    callIntent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList.get(0));
                }
            } else if (sim == 1)
            {
                for (String s : arrayOfString)
                {
                    callIntent.putExtra(s, 1);
                }
                callIntent.putExtra("SELECTED_SIM", 1);

                if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 1)
                {
                    callIntent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList.get(1));
                }
            }

            // A sim other than 0 or 1 still starts the call, with only the two boolean extras set.
            context.startActivity(callIntent);
        }
    }


    /**
     * Pops the top back-stack entry unless the activity's state is already saved. Popping after
     * onSaveInstanceState throws IllegalStateException.
     */
    public static void popBackStack(MainActivity context)
    {

        FragmentManager manager = context.getSupportFragmentManager();
        if (manager != null && !manager.isStateSaved())
        {
            manager.popBackStack();
        }
    }


    /**
     * Replaces the contents of MainActivity's fragmentHolder with fragment and records the
     * replacement on the back stack, so popBackStack can undo it. context must be a MainActivity
     * or the cast throws ClassCastException.
     */
    public static void addFragment(Context context, Fragment fragment)
    {
        MainActivity activity = (MainActivity) context;
        View fragmentHolder = activity.fragmentHolder;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        if (fragmentManager != null && !fragmentManager.isStateSaved())
        {
            int id = fragmentHolder.getId();
            // A zero id means the holder view has no id, and replace needs a real container id.
            if (id == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
            fragmentTransaction.replace(id, fragment, null);
            String name = fragment.getTag();

            fragmentTransaction.addToBackStack(name);
            // commit is asynchronous, so the fragment is attached on a later pass of the main
            // thread. Making the holder visible right away shows it as that happens.
            fragmentTransaction.commit();

            fragmentHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the user to make this app the default dialer. From Android Q the RoleManager dialer
     * role request is used. Earlier versions use ACTION_CHANGE_DEFAULT_DIALER, and only when the
     * app is not already the default. The answer returns to onActivityResult with request code
     * 12541.
     */
    public static void requestDefaultDialer(Context context, Activity activity)
    {
        final int REQUEST_CODE_SET_DEFAULT_DIALER = 12541;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
            Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
            activity.startActivityForResult(roleRequestIntent, REQUEST_CODE_SET_DEFAULT_DIALER);
        } else
        {
            String currentApp = activity.getApplication().getPackageName();

            if (!(activity.getSystemService(TelecomManager.class).getDefaultDialerPackage().equals(currentApp)))
            {
                Intent setDefaultIntent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, currentApp);
                activity.startActivityForResult(setDefaultIntent, REQUEST_CODE_SET_DEFAULT_DIALER);
            }

        }
    }

    /**
     * Applies single-line, end-ellipsized text styling. The size in sp is textSize + sizeDiff, so
     * 14 and 2 give 16sp. textColor is hex without the leading '#'. A null view is ignored.
     */
    public static void styleText(TextView t, int textSize, int sizeDiff, String textColor, Typeface typeface,
                                 int textStyle)
    {
        if (t != null)
        {
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + sizeDiff);
            t.setTextColor(Color.parseColor("#" + textColor));
            t.setMaxLines(1);
            t.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null)
            {
                t.setTypeface(typeface, textStyle);
            } else
            {
                // With no typeface, textStyle is ignored and the plain default typeface is used.
                t.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Sets an oval background filled with bgColor and outlined with stroke, both hex without '#'.
     * width is the stroke width in pixels. A malformed colour makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public static void setCircleBackground(ViewGroup v, String bgColor, String stroke, int width)
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + bgColor));
        shape.setStroke(width, Color.parseColor("#" + stroke));
        v.setBackground(shape);
    }

    /**
     * Same as setCircleBackground but a rectangle whose corners are rounded by cornerRadius
     * pixels.
     */
    public static void setRoundedBackground(ViewGroup v, String bgColor, String stroke, int width, int cornerRadius)
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + bgColor));
        shape.setStroke(width, Color.parseColor("#" + stroke));
        shape.setCornerRadius(cornerRadius);
        v.setBackground(shape);
    }

    public static void setSystemBarColors(Activity activity, String statusColor, String navColor)
    {
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window to paint the status and
        // navigation bar colours set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusColor));
        window.setNavigationBarColor(Color.parseColor("#" + navColor));
    }

    public static void markRatingDone(Context context)
    {
        // Creating the singleton first keeps requireInstance from throwing when no screen has
        // initialised the store yet.
        PreferenceStore.getInstance(context);
        PreferenceStore.requireInstance().putBoolean(R.string.pref_is_rating_done, true);
    }

    /**
     * Gives a 20 ms tap of haptic feedback. It does nothing when the device has no vibrator
     * service.
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(Context context)
    {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null)
        {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
        } else
        {
            // Below Android O only the duration-based vibrate exists.
            v.vibrate(20);
        }
    }

    public static void updateLocale(Context context)
    {
        context.getResources();
        // Resources.getSystem reflects the device configuration rather than any per-app override,
        // so this is the user's first preferred system locale.
        locale = Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
