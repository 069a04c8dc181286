/*
 * Groups static helpers: preference access, conversions between ints and the b.d0 enums, memory
 * and size formatting, recursive file deletion, intent launching, log wrappers and scroll
 * arithmetic over RecyclerView helpers. The only shared state is three static fields. prefs must
 * be assigned before the preference helpers read or write stored values. The other two cache a
 * reflective trace lookup made by isTraceEnabled. getThemeResId reads its two settings through the
 * preference getters, and executeWithRedirects logs through logDebug, which, like the other log
 * helpers, builds its tag with buildTag.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.Window;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import b.i.j.a0;
import b.u.b.p;

import com.dp.appdriver.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public final class AppUtils {
    /**
     * Stays null until assigned; while null, the getters return their defaults and putBooleanPref
     * writes nothing.
     */
    public static SharedPreferences prefs;
    /**
     * Reflective handle cached by isTraceEnabled; while it is null, each call first tries
     * Trace.isEnabled directly.
     */
    public static Method isTagEnabledMethod = null;
    /**
     * Holds the value read from Trace.TRACE_TAG_APP and passed to isTagEnabled; it is 0 until the
     * reflective lookup has run.
     */
    public static long traceTagApp = 0L;

    // Repeats the call while the response carries a redirect URL, up to the given count.
    public static <TInput, TResult, TException extends Throwable>
    TResult executeWithRedirects(int redirectsRemaining, TInput input,
                                 c.c.b.a.e.b_2<TInput, TResult, TException> backend,
                                 c.c.b.a.f.p.a_2<TInput, TResult> redirectChecker) throws TException {
        // With no redirects allowed, the backend is called once and the result is neither cast nor
        // checked for a redirect.
        if (redirectsRemaining < 1) {
            return backend.a(input);
        }
        TResult result;

        // Makes at most redirectsRemaining calls in total. With 3, a redirect after each call
        // takes the counter to 2, then 1, then 0, and the third result is returned even if it
        // still carries a redirect URL.
        do {
            result = backend.a(input);
            // These casts require input and result to be the request and response types of
            // c.c.b.a.e.d_2; any other type throws ClassCastException here, after the backend
            // call.
            c.c.b.a.e.d_2.a_2 httpRequest = (c.c.b.a.e.d_2.a_2) input;
            c.c.b.a.e.d_2.b_2 response = (c.c.b.a.e.d_2.b_2) result;
            URL url = response.b;
            if (url != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", url);
                // The follow-up request takes the redirect URL and copies the b and c fields of
                // the previous request.
                input = (TInput) new c.c.b.a.e.d_2.a_2(response.b, httpRequest.b, httpRequest.c);
            } else {
                input = null;
            }
        } while (input != null && --redirectsRemaining >= 1);

        return result;
    }

    /**
     * Navigates to the next destination only if the controller is currently
     * on the given destination.
     *
     * @param navController The NavController to perform navigation on
     * @param currentId     The Id you are currently on
     * @param nextId        The Id you are attempting to navigate to
     * @param args          Arguments to pass to the destination
     */
    public static void navigateIfOnDestination (NavController navController, int currentId, int nextId, Bundle args) {
        // Navigation happens only when the destination read here is non-null and its m equals
        // currentId; otherwise the call is silently ignored.
        b.s.j currentDestination = navController.e ();
        if (currentDestination == null || currentDestination.m != currentId) {
            return;
        }
        if (args == null) {
            navController.h(nextId, null, null);
        }
        else {
            navController.h(nextId, args, null);
        }
    }

    /**
     * Both calls on the wrapper's a field get the same lightBars flag, so the two settings always
     * change together.
     */
    public static void setLightStatusAndNavBars(final Window window, final boolean lightBars) {
        View decorView = window.getDecorView();
        a0 insetsController = new a0(window, decorView);
        insetsController.a.b(lightBars);
        insetsController.a.a(lightBars);
    }

    /**
     * Deserializes a byte array into content URI triggers.
     */
    public static b.d0.d_2 deserializeContentUris(byte[] bytes) {
        b.d0.d_2 triggers = new b.d0.d_2();
        // Null input gives an empty trigger set rather than an error.
        if (bytes == null) {
            return triggers;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            // Expected layout is an int count followed by that many pairs of a UTF string, parsed
            // as a Uri, and a boolean; a count of zero or less yields no entries.
            for (int i = objectInputStream.readInt(); i > 0; i--) {
                Uri uri = Uri.parse(objectInputStream.readUTF());
                boolean triggerForDescendants = objectInputStream.readBoolean();
                b.d0.d_2.a_2 trigger = new b.d0.d_2.a_2(uri, triggerForDescendants);
                triggers.a.add(trigger);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            // Null here means the ObjectInputStream constructor failed, for example on bytes
            // without a stream header, so only the byte stream is closed.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return triggers;
    }

    /**
     * Whether or not trace is enabled.
     */
    @SuppressLint("NewApi")
    public static boolean isTraceEnabled() {
        try {
            // If Trace.isEnabled is missing on the running platform, the thrown error is swallowed
            // and the reflective path below is used instead.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError ignore) {
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            if (isTagEnabledMethod == null) {
                // Field and method are looked up once and cached. If getMethod fails,
                // isTagEnabledMethod stays null and the lookup is retried on the next call.
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = traceTagAppField.getLong(null);

                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception ex) {
            // InvocationTargetException means isTagEnabled itself threw; its cause is rethrown
            // unchecked, wrapped when it is a checked exception.
            if (ex instanceof InvocationTargetException) {
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
            // Any other reflection failure, such as a missing field or an access error, is only
            // logged verbose, and the method reports false.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", ex);
        }
        return false;
    }

    /**
     * Returns the enum's ordinal unchanged for ordinals 0 to 5, so ordinal 2 gives 2; any other
     * ordinal throws IllegalArgumentException.
     */
    public static int stateToInt (final b.d0.l state) {
        switch (state.ordinal ()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new IllegalArgumentException (
                        "Could not convert " + state + " to int");
        }
    }

    /**
     * defValue is returned both when the key is absent and when prefs has not been assigned.
     */
    public static int getIntPref (String key, int defValue) {
        return prefs != null ? prefs.getInt (key, defValue) : defValue;
    }

    public static boolean getBooleanPref (String key, boolean defValue) {
        return prefs != null ? prefs.getBoolean (key, defValue) : defValue;
    }

    /**
     * apply() commits asynchronously, so a read right after this call sees the new value only
     * through the same SharedPreferences instance.
     */
    public static void putBooleanPref (String key, boolean value) {
        if (prefs != null) prefs.edit ().putBoolean (key, value).apply ();
    }

    /**
     * Accepts only 0 (EXPONENTIAL) and 1 (LINEAR); any other int throws IllegalArgumentException.
     */
    public static b.d0.a_2 toBackoffPolicy (final int policyInt) {
        switch (policyInt) {
            case 0:
                return b.d0.a_2.EXPONENTIAL;
            case 1:
                return b.d0.a_2.LINEAR;
            default:
                throw new IllegalArgumentException (
                        "Could not convert " + policyInt + " to BackoffPolicy");
        }
    }

    /**
     * Divides the available bytes by 1048576 (2^20), so 2147483648 bytes gives 2048.0. The result
     * is 0 when no ActivityManager is available.
     */
    public static double getAvailableMemoryMb (Context context) {
        double retVal = 0;
        ActivityManager am = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo ();
            am.getMemoryInfo (mi);
            retVal = mi.availMem / 1048576.0;
        }
        return retVal;
    }

    /**
     * Accepts 0 to 5 only; any other int throws IllegalArgumentException.
     */
    public static b.d0.l toWorkState (final int stateInt) {
        switch (stateInt) {
            case 0:
                return b.d0.l.ENQUEUED;
            case 1:
                return b.d0.l.RUNNING;
            case 2:
                return b.d0.l.SUCCEEDED;
            case 3:
                return b.d0.l.FAILED;
            case 4:
                return b.d0.l.BLOCKED;
            case 5:
                return b.d0.l.CANCELLED;
            default:
                throw new IllegalArgumentException (
                        "Could not convert " + stateInt + " to State");
        }
    }

    /**
     * Accepts 0 to 4 only; any other int throws IllegalArgumentException.
     */
    public static b.d0.h toNetworkType (final int networkTypeInt) {
        switch (networkTypeInt) {
            case 0:
                return b.d0.h.NOT_REQUIRED;
            case 1:
                return b.d0.h.связанный;
            case 2:
                return b.d0.h.UNMETERED;
            case 3:
                return b.d0.h.NOT_ROAMING;
            case 4:
                return b.d0.h.METERED;
            default:
                throw new IllegalArgumentException (
                        "Could not convert " + networkTypeInt + " to NetworkType");
        }
    }

    public static Spanned highlightText (final String source, final String... lookFor) {
        try {
            SpannableStringBuilder spannable = new SpannableStringBuilder (source);
            for (String s : lookFor) {
                // Only the first occurrence of each term is bolded: in "abcabc", the term "bc"
                // gets a span over positions 1 to 3 only.
                int startPos = source.indexOf (s);
                // A term that does not occur in the source is skipped.
                if (startPos < 0)
                    continue;
                int endPos   = startPos + s.length ();
                spannable.setSpan (new StyleSpan (Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        } catch (Exception e) {
            return new SpannableStringBuilder ("Exception : " + e.getMessage ());
        }
    }

    /**
     * Falls back to the backtick-escaped column name when the plain
     * name is not found.
     */
    public static int getColumnIndexSafe (Cursor cursor, String colName) {
        // getColumnIndex returns -1 for an unknown name. The backtick-quoted retry (for example
        // "id" becomes "`id`") throws IllegalArgumentException through getColumnIndexOrThrow if
        // that name is absent too.
        int colIndex = cursor.getColumnIndex(colName);

        if (colIndex < 0) {
            colName = "`" + colName + "`";
            colIndex = cursor.getColumnIndexOrThrow(colName);
        }
        return colIndex;
    }

    /**
     * Returns an empty map when no ActivityManager is available. "total", "free" and "used" hold
     * Double mebibytes, and "percent" holds an Integer.
     */
    public static Map<String, Object> getMemoryUsage (Context context) {
        Map<String, Object> map = new ArrayMap<> ();

        ActivityManager am = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo ();
            am.getMemoryInfo(mi);

            double megaTotal = mi.totalMem	/ 1048576.0;

            // Used memory is total minus available. With 4096 MB total and 1024 MB available, used
            // is 3072 and percent is 75, truncated toward zero by the int cast.
            double megaAlloc = (mi.totalMem - mi.availMem) / 1048576.0;
            double percentage = 100.0 * megaAlloc / megaTotal;

            map.put ("total",   megaTotal);
            map.put ("free",    mi.availMem	/ 1048576.0);
            map.put ("used",    megaAlloc);
            map.put ("percent", (int) percentage);
        }

        return map;
    }

    public static String formatDate (long date, String format) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads. An invalid pattern throws IllegalArgumentException, and the time is rendered in
        // the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat (format, Locale.getDefault ());
        Calendar calendar = Calendar.getInstance ();
        calendar.setTimeInMillis (date);
        return sdf.format (calendar.getTime ());
    }

    public static String formatSize (long bytes) {
        // Units are decimal (1000-based, not 1024) with two fractional digits, and the separator
        // follows the default locale. 1500000 bytes gives "1.50 MB", and anything under 1000000,
        // including 512, stays in KB as "0.51 KB".
        DecimalFormat df = new DecimalFormat ("#0.00");
        StringBuilder sb;
        String unit;
        if (bytes >= 1000000000L) {
            sb = new StringBuilder ();
            sb.append (df.format (bytes / 1E09));
            unit = " GB";
        }
        else if (bytes >= 1000000L) {
            sb = new StringBuilder ();
            sb.append (df.format (bytes / 1E06));
            unit = " MB";
        }
        else {
            sb = new StringBuilder ();
            sb.append (df.format (bytes / 1000.0));
            unit = " KB";
        }
        return sb.append (unit).toString ();
    }

    /**
     * Deletes depth-first, children before the directory itself, and stops at the first failure,
     * leaving the remaining entries in place. Null or nonexistent paths return false.
     */
    public static boolean deleteRecursively (File dir) {
        if (dir != null && dir.isDirectory ()) {
            String[] children = dir.list ();
            // A null listing, which File.list returns on an I/O error, is treated as having no
            // children, so only the directory delete is attempted.
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteRecursively (new File (dir, child));
                    if (!success) return false;
                }
            }
            return dir.delete ();
        }
        else if (dir != null && dir.isFile ()) {
            return dir.delete ();
        }
        else {
            return false;
        }
    }

    public static void openUrl (Context context, String url) {
        try {
            Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (url));
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Failures, such
            // as no app handling the URI, are swallowed.
            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity (intent);
        } catch (Exception ignore) {}
    }

    public static void openMarketPage (Context context, String pkg) {
        try {
            final Uri marketUri = Uri.parse ("market://details?id=" + pkg);
            Intent goMarket = new Intent (Intent.ACTION_VIEW, marketUri);
            // NO_HISTORY keeps the launched store activity out of the back stack; any launch
            // failure is ignored.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                              Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity (goMarket);
        } catch (Exception ignore) {}
    }

    /**
     * Chooses between eight styles from two settings: colors 0 to 3 pick specific colors, and any
     * other value, negatives included, gives ORANGE. Night mode with color 2 gives
     * Theme_Dark_BLUE, and unassigned prefs give Theme_Light_Yellow.
     */
    public static int getThemeResId () {
        boolean isNightMode = AppUtils.getBooleanPref ("night_mode", false);
        int     colorTheme  = AppUtils.getIntPref     ("color",      0);
        int     themeResId  = R.style.Theme_Light_Yellow;

        if   (isNightMode) {
            if      (colorTheme == 0) themeResId = R.style.Theme_Dark_Yellow;
            else if (colorTheme == 1) themeResId = R.style.Theme_Dark_PINK;
            else if (colorTheme == 2) themeResId = R.style.Theme_Dark_BLUE;
            else if (colorTheme == 3) themeResId = R.style.Theme_Dark_GREEN;
            else                      themeResId = R.style.Theme_Dark_ORANGE;
        }
        else {
            if      (colorTheme == 0) themeResId = R.style.Theme_Light_Yellow;
            else if (colorTheme == 1) themeResId = R.style.Theme_Light_PINK;
            else if (colorTheme == 2) themeResId = R.style.Theme_Light_BLUE;
            else if (colorTheme == 3) themeResId = R.style.Theme_Light_GREEN;
            else                      themeResId = R.style.Theme_Light_ORANGE;
        }

        return themeResId;
    }

    public static boolean hasUsageStatsPermission (Context context) {
        boolean retVal = false;

        try {
            final PackageManager   pm   = context.getPackageManager   ();
            final AppOpsManager appOps  = (AppOpsManager) context.getSystemService (Context.APP_OPS_SERVICE);
            if (pm != null && appOps != null) {
                final ApplicationInfo app = pm.getApplicationInfo (context.getPackageName (), 0);
                // From Android Q onward, unsafeCheckOpNoThrow is used; older releases use
                // checkOpNoThrow. Both take the same op, uid and package.
                final int mode    = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? appOps.unsafeCheckOpNoThrow (AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid, app.packageName)
                        : appOps.checkOpNoThrow (AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid, app.packageName);
                // Only MODE_ALLOWED counts. MODE_DEFAULT and any exception, such as a failed
                // package lookup, report false.
                retVal    = mode == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception ignore) { }

        return retVal;
    }

    //----------------------------------------------------------------------------------------------
    public static String buildTag (String name) {
        // For example, "CctTransportBackend" becomes "TransportRuntime.CctTransportBackend".
        return "TransportRuntime." + name;
    }

    public static void logDebug (String tag, String fmt, Object a) {
        // The message is formatted before Log.d is called, even when debug output is filtered; a
        // pattern that does not match the argument throws IllegalFormatException.
        Log.d (buildTag (tag), String.format (fmt, a));
    }

    public static void logError (String tag, String msg, Throwable tr) {
        Log.e (buildTag (tag), msg, tr);
    }

    public static void logInfo (String tag, String msg) {
        Log.i (buildTag (tag), msg);
    }

    public static void logDebugArgs (String tag, String fmt, Object... argList) {
        Log.d (buildTag (tag), String.format (fmt, argList));
    }

    //----------------------------------------------------------------------------------------------
    public static <T> ObjectAnimator createPathAnimator (T target,
                                                         Property<T, PointF> property,
                                                         Path          path) {
        // With a null TypeConverter, the animator passes the PointF values along the path straight
        // to the property.
        return ObjectAnimator.ofObject (target, property, null, path);
    }

    //----------------------------------------------------------------------------------------------
    public static int countItemsBetween (RecyclerView.y    state,
                                         p helper,
                                         View anchor,
                                         View target,
                                         RecyclerView.m    lm,
                                         boolean isReverse) {
        // Every scroll helper here returns 0 when lm.K() or state.b() is 0 or either view is null.
        if (lm.K () == 0 || state.b () == 0 || anchor == null || target == null) {
            return 0;
        }

        if (!isReverse) {
            // Counts inclusively: a0 values 3 and 7 give 5. In reverse mode, the result is instead
            // helper.b(target) minus helper.e(anchor), capped at helper.l().
            return Math.abs (lm.a0 (anchor) - lm.a0 (target)) + 1;
        }
        else {
            int distanceBetweenItems = helper.b (target) - helper.e (anchor);
            return Math.min (helper.l (), distanceBetweenItems);
        }
    }

    public static int computeScrollOffsetBetween (RecyclerView.y    state,
                                                  p helper,
                                                  View anchor,
                                                  View target,
                                                  RecyclerView.m lm,
                                                  boolean canScrollHorizontally,
                                                  boolean isReverse) {
        if (lm.K () == 0 || state.b () == 0 || anchor == null || target == null) {
            return 0;
        }

        final int minPosition = Math.min (lm.a0 (anchor), lm.a0 (target));
        final int maxPosition = Math.max (lm.a0 (anchor), lm.a0 (target));

        int startIndex;
        if (isReverse) {
            // Reverse mode counts from the far end: with state.b() at 20 and maxPosition at 15,
            // startIndex is 4. Clamping at 0 stops it from going negative.
            startIndex = Math.max (0, state.b () - maxPosition - 1);
        }
        else {
            startIndex = Math.max (0, minPosition);
        }

        if (!canScrollHorizontally) {
            return startIndex;
        }
        else {
            final int start = helper.e (anchor);
            final int end   = helper.b (target);
            // The average extent per item is the absolute span between the two views over their
            // inclusive item count. A span of 300 over 3 items gives 100, so startIndex 4 scales
            // to 400, plus helper.k() minus helper.e(anchor), then rounded.
            final int diff      = Math.abs (end - start);
            final int itemRange = Math.abs (lm.a0 (anchor) - lm.a0 (target)) + 1;
            final float avgSizePerRow = (float)diff / itemRange;
            return Math.round (startIndex * avgSizePerRow + (helper.k () - helper.e (anchor)));
        }
    }

    public static int computeScrollRange (RecyclerView.y    state,
                                          p helper,
                                          View anchor,
                                          View target,
                                          RecyclerView.m lm,
                                          boolean canScrollHorizontally) {
        if (lm.K () == 0 || state.b () == 0 || anchor == null || target == null) {
            return 0;
        }

        // Without horizontal scrolling, the range is the item count itself.
        if (!canScrollHorizontally) {
            return state.b ();
        }
        else {
            final int start     = helper.e (anchor);
            final int end       = helper.b (target);
            // Unlike the offset computation, this difference is not made absolute. A span of 300
            // over 3 items with state.b() at 20 gives 2000, truncated by the int cast.
            final int diff      = end - start;
            final int itemRange = Math.abs (lm.a0 (anchor) - lm.a0 (target)) + 1;
            final float avgSizePerRow = (float) diff / itemRange;
            return (int) (avgSizePerRow * state.b ());
        }
    }

    //----------------------------------------------------------------------------------------------
    /**
     * Interleaves two Strings together.
     * @param s1 The first string whose characters will appear first in the output
     * @param s2 The second string whose characters will appear later in the output
     * @return The interweaved strings
     */
    public static String interleave (String s1, String s2) {
        // s1 must be as long as s2 or exactly one longer; "abc" and "xy" give "axbyc", and any
        // other length pair throws.
        int diff = s1.length () - s2.length ();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException ("Invalid input received");
        }
        int len = s1.length () + s2.length ();
        StringBuilder result = new StringBuilder (len);
        for (int i = 0; i < s1.length (); i++) {
            result.append (s1.charAt (i));
            // This check only skips a character when s1 is one longer, on the final iteration.
            if (s2.length () > i) {
                result.append (s2.charAt (i));
            }
        }
        return result.toString ();
    }
}
