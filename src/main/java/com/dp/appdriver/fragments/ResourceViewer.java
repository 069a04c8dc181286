/*
 * Shows one screen of device facts as label and value rows in a RecyclerView, chosen by the "type"
 * string in a Bundle: System, Battery, RAM, Storage, Device, SOC or Sensors. Z inflates and checks
 * the views, adds the rows for that screen to the shared items list, wraps the list in one
 * ResourceAdapter and may load a banner ad. The Battery screen adds no rows in Z: a
 * BroadcastReceiver that p0 registers and j0 unregisters clears and refills the same list on each
 * broadcast. S keeps the Context that Z, j0 and p0 use, and b0 drops it. a0 empties the list,
 * destroys the ad and drops the binding.
 */
package com.dp.appdriver.fragments;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.b.m;
import b.u.b.v;

import app.ads.AdContainer;
import app.binding.RecyclerListBinding;
import app.list.adapter.ResourceAdapter;
import app.list.adapter.ResourceItem;

import com.dp.appdriver.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.util.AppUtils;

public class ResourceViewer extends m {
    /**
     * Set by Z from the inflated views and set to null by a0, so code that runs after a0 must not
     * read it.
     */
    public RecyclerListBinding binding;
    /**
     * Set in S and cleared in b0. Z, the battery receiver setup, j0 and p0 all read it, so they
     * depend on S having run first.
     */
    public Context context;
    /**
     * The one list the adapter shows. Each case in Z and the battery receiver add to it, and the
     * receiver and a0 clear it, so rows appear in the order they are added.
     */
    public final ArrayList<ResourceItem> items = new ArrayList<>();
    /**
     * Built in Z after the switch and wraps items. The battery receiver calls notifyDataSetChanged
     * on it after each refill.
     */
    public ResourceAdapter adapter;
    /**
     * Set in Z on the Battery screen; registered with batteryFilter from p0 until j0.
     */
    public BroadcastReceiver batteryReceiver;
    /**
     * Holds the power-connected, power-disconnected and battery-changed actions. It is set only in
     * the Battery case, together with batteryReceiver.
     */
    public IntentFilter batteryFilter;
    /**
     * Created in Z only when is_premium is false and the Bundle carries a unit_id. It stays null
     * otherwise, which is why a0, j0 and p0 check it.
     */
    public AdContainer adBannerLoader;

    // Inflates the layout and fills the list for the resource type given in the arguments
    @Override
    public View Z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // Inflated with attachToRoot false, so the caller of Z attaches the returned root.
        View root = layoutInflater.inflate(R.layout.fragment_resource_viewer, viewGroup, false);
        RecyclerView recyclerView = root.findViewById(R.id.res_recycler_view);
        RelativeLayout banner = root.findViewById(R.id.resource_viewer_banner);
        View divider = root.findViewById(R.id.rv_divider);
        ImageView icon = root.findViewById(R.id.rv_icon_view);
        TextView label = root.findViewById(R.id.rv_label);
        // Zero means no view is missing. The chain records only the first missing view, checked in
        // the order recycler, banner, divider, icon, label.
        int missingId = 0;
        if (recyclerView == null) {
            missingId = R.id.res_recycler_view;
        } else if (banner == null) {
            missingId = R.id.resource_viewer_banner;
        } else if (divider == null) {
            missingId = R.id.rv_divider;
        } else if (icon == null) {
            missingId = R.id.rv_icon_view;
        } else if (label == null) {
            missingId = R.id.rv_label;
        }
        if (missingId != 0) {
            // Fails at once with the resource name of the missing id, so a broken layout names the
            // absent view instead of failing later inside the binding.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = new RecyclerListBinding((ConstraintLayout) root, recyclerView, banner, divider, icon, label);
        Bundle extras = q;
        // With no Bundle, Z returns the bare layout with no title, no rows, no adapter and no ad.
        if (extras != null) {
            String title = extras.getString("type");
            binding.titleText.setText(title);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The title must be non-null, because a switch on a null String throws
            // NullPointerException. A title that matches no case leaves items empty, but the
            // adapter and ad below are still set up.
            switch (title) {
                case ("System"): {
                    binding.iconImage.setImageResource(R.drawable.ic_resource_android);
                    PackageManager pm = context.getPackageManager();
                    items.add(new ResourceItem("Android version", Build.VERSION.RELEASE));
                    items.add(new ResourceItem("Api level", Build.VERSION.SDK_INT + ""));
                    // Whole seconds since boot are split by repeated division. For example, 93784
                    // s gives secs 4 and 1563 min, then mins 3 and 26 h, then hours 2 and 1 day,
                    // shown as "1 days, 02:03:04".
                    long elapsed = SystemClock.elapsedRealtime() / 1000;
                    long secs = elapsed % 60;
                    elapsed /= 60;
                    long mins = elapsed % 60;
                    elapsed /= 60;
                    long hours = elapsed % 24;
                    long diffInDays = (elapsed / 24);
                    String uptime;
                    // Below one day the days part is left out, giving a value such as "02:03:04".
                    if (diffInDays > 0) {
                        uptime = String.format(Locale.getDefault(), "%d days, %02d:%02d:%02d", diffInDays, hours, mins, secs);
                    } else {
                        uptime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, mins, secs);
                    }
                    items.add(new ResourceItem("System uptime", uptime));
                    items.add(new ResourceItem("Security patch level", Build.VERSION.SECURITY_PATCH));
                    items.add(new ResourceItem("Загрузчик", Build.BOOTLOADER));
                    items.add(new ResourceItem("Build ID", Build.DISPLAY));
                    items.add(new ResourceItem("Java VM", System.getProperty("java.vm.version")));
                    items.add(new ResourceItem("Kernel Architecture", System.getProperty("os.arch")));
                    items.add(new ResourceItem("Kernel Version", System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")"));
                    // Each package lookup has its own try, so a package that is not installed
                    // drops only its own row. The resulting exception is swallowed.
                    try {
                        PackageInfo pInfo = pm.getPackageInfo("com.google.android.gms", 0);
                        items.add(new ResourceItem("Google Play Service", pInfo.versionName));
                    } catch (Exception ignored) {}
                    try {
                        PackageInfo pInfo = pm.getPackageInfo("com.huawei.hwid", 0);
                        items.add(new ResourceItem("Huawei Mobile Service", pInfo.versionName));
                    } catch (Exception ignored) {}
                    break;
                }
                case ("Battery"): {
                    binding.iconImage.setImageResource(R.drawable.ic_tools_battery);
                    IntentFilter iFilter = new IntentFilter();
                    iFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                    iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                    iFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                    // The receiver rebuilds the whole battery list from each intent it gets, so
                    // rows never pile up across broadcasts.
                    batteryReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Log.d("ResourceViewer", ">>>>>> broadcast fired");
                            // Cleared first so the list shows only the state carried by the latest
                            // intent.
                            items.clear();
                            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                            // Health is shown only when the intent reports a battery as present. A
                            // missing extra counts as not present.
                            if (present) {
                                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                                String healthString;
                                switch (health) {
                                    case BatteryManager.BATTERY_HEALTH_COLD:
                                        healthString = "Cold";
                                        break;
                                    case BatteryManager.BATTERY_HEALTH_DEAD:
                                        healthString = "Dead";
                                        break;
                                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                                        healthString = "Over voltage";
                                        break;
                                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                                        healthString = "Overheat";
                                        break;
                                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                                        healthString = "Unspecified failure";
                                        break;
                                    case BatteryManager.BATTERY_HEALTH_GOOD:
                                        healthString = "Хорошо";
                                        break;
                                    default:
                                        healthString = "Unknown";
                                }
                                items.add(new ResourceItem("Health", healthString));
                            }
                            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                            // Both extras default to -1, so the row is added only when both are
                            // present. For example, level 45 with scale 50 gives 0.9 and "90%".
                            // The int cast truncates rather than rounds.
                            if (level != -1 && scale != -1) {
                                float fraction = level/(float)scale;
                                items.add(new ResourceItem("Level", (int)(fraction*100) + "%"));
                            }
                            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                            String chargeSource;
                            switch (plugged) {
                                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                                    chargeSource = "Wireless";
                                    break;
                                case BatteryManager.BATTERY_PLUGGED_USB:
                                    chargeSource = "USB";
                                    break;
                                case BatteryManager.BATTERY_PLUGGED_AC:
                                    chargeSource = "AC";
                                    break;
                                // An unplugged device reports 0, and any value not listed also
                                // falls through to "Battery".
                                case 0:
                                default:
                                    chargeSource = "Battery";
                                    break;
                            }
                            items.add(new ResourceItem("Power source", chargeSource));
                            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                            String chargingStatus;
                            switch (status) {
                                case BatteryManager.BATTERY_STATUS_CHARGING:
                                    chargingStatus = "Charging";
                                    break;
                                case BatteryManager.BATTERY_STATUS_FULL:
                                    chargingStatus = "Full";
                                    break;
                                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                                    chargingStatus = "Discharging";
                                    break;
                                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                                    chargingStatus = "Not charging";
                                    break;
                                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                                    chargingStatus = "Unknown";
                                    break;
                                // Codes not listed here, including the -1 default when the extra
                                // is absent, produce no Status row.
                                default:
                                    chargingStatus = null;
                            }
                            if (chargingStatus != null) items.add(new ResourceItem("Status", chargingStatus));
                            if (intent.getExtras() != null) {
                                String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                                // An empty technology string adds no row.
                                if (!"".equals(technology)) {
                                    items.add(new ResourceItem("Technology", technology));
                                }
                            }
                            // The extra is in tenths of a degree Celsius, so 315 becomes "31.5°C".
                            // Zero or absent values add no row.
                            int temp  = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                            if (temp > 0) items.add(new ResourceItem("Temperature", (float)temp/10 + "°C"));
                            int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                            // Voltage is shown as reported, in millivolts. Zero or absent values
                            // add no row.
                            if (volt > 0) items.add(new ResourceItem("Voltage", volt + "mV"));
                            // The whole list is refreshed because rows may have been both added
                            // and removed since the last broadcast.
                            adapter.notifyDataSetChanged();
                        }
                    };
                    // ACTION_BATTERY_CHANGED is sticky, so registering in p0 delivers the current
                    // battery state right away. The list is first filled from that intent, not in
                    // this method.
                    batteryFilter = iFilter;
                    break;
                }
                case ("RAM"): {
                    binding.iconImage.setImageResource(R.drawable.ic_resource_ram);
                    // AppUtils.getMemoryUsage must return an ArrayMap with Double values under
                    // total, used and free. A key that is absent only skips its row.
                    ArrayMap<String, Object> memory = (ArrayMap) AppUtils.getMemoryUsage(context);
                    Double total = (Double)memory.get("total");
                    Double used = (Double)memory.get("used");
                    Double free = (Double)memory.get("free");
                    // "##.##" drops trailing zeros and keeps at most two decimals, so 3.0 prints
                    // "3" and 2.567 prints "2.57".
                    DecimalFormat df = new DecimalFormat("##.##");
                    if (total != null) {
                        // Each value is divided by 1024 before the GB label is added, so 3072.0
                        // becomes "3 GB".
                        items.add(new ResourceItem("Общий", df.format(total / 1024.0) + " GB"));
                    }
                    if (used != null) {
                        items.add(new ResourceItem("Использовано", df.format(used / 1024.0) + " GB"));
                    }
                    if (free != null) {
                        items.add(new ResourceItem("Доступно", df.format(free / 1024.0) + " GB"));
                    }
                    break;
                }
                case ("Storage"): {
                    binding.iconImage.setImageResource(R.drawable.ic_tools_storage);
                    // Measures the filesystem that holds the data directory.
                    String path = Environment.getDataDirectory().getPath();
                    StatFs st = new StatFs(path);
                    long bSize = st.getBlockSizeLong();
                    long blockCount = st.getBlockCountLong();
                    long freeB = st.getAvailableBlocksLong();
                    // Block size times block count gives bytes, and dividing by 2^30 gives GB. For
                    // example, 4096-byte blocks times 15,000,000 blocks is 61,440,000,000 bytes,
                    // about 57.22 GB. The product is computed in long arithmetic before the
                    // division.
                    double total = bSize*blockCount / 1073741824.0;
                    double free = bSize*freeB / 1073741824.0;
                    DecimalFormat df = new DecimalFormat("##.##");
                    items.add(new ResourceItem("Внутреннее хранилище", ""));
                    items.add(new ResourceItem("Общий", df.format(total) + " GB"));
                    // Used space is not read from StatFs. It is the total minus the blocks
                    // available to the app.
                    items.add(new ResourceItem("Использовано", df.format(total - free) + " GB"));
                    items.add(new ResourceItem("Доступно", df.format(free) + " GB"));
                    break;
                }
                case ("Device"): {
                    binding.iconImage.setImageResource(R.drawable.ic_resource_device);
                    items.add(new ResourceItem("Model", Build.MODEL + " (" + Build.PRODUCT + ")"));
                    items.add(new ResourceItem("Brand", Build.BRAND));
                    items.add(new ResourceItem("Manufacturer", Build.MANUFACTURER));
                    items.add(new ResourceItem("Board", Build.BOARD));
                    items.add(new ResourceItem("Hardware", Build.HARDWARE));
                    Display display;
                    // Context.getDisplay is used from API 30 onward. Older versions fall back to
                    // the WindowManager default display.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        display = context.getDisplay();
                    } else {
                        display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    }
                    Point size = new Point();
                    // getRealSize fills in the full pixel size of the display. The row prints
                    // height first, then width.
                    display.getRealSize(size);
                    int width = size.x;
                    int height = size.y;
                    items.add(new ResourceItem("Resolution", height + " x " + width));
                    items.add(new ResourceItem("Fingerprint", Build.FINGERPRINT));
                    DisplayMetrics dm = G().getDisplayMetrics();
                    // Pixels divided by dots per inch give each side in inches, and the square
                    // root of the sum of squares gives the diagonal. For example, 1080 px at 400
                    // xdpi and 2340 px at 400 ydpi give 2.7 and 5.85 inches, so about "6.44".
                    double diagonal = Math.sqrt(Math.pow(width / dm.xdpi, 2) + Math.pow(height / dm.ydpi, 2));
                    items.add(new ResourceItem("Screen size", String.format(Locale.getDefault(), "%.2f", diagonal) + "inches"));
                    break;
                }
                case ("SOC"): {
                    binding.iconImage.setImageResource(R.drawable.ic_resources_soc);
                    items.add(new ResourceItem("Core", String.valueOf(Runtime.getRuntime().availableProcessors())));
                    // Only the first entry of SUPPORTED_ABIS is shown, which is the device's most
                    // preferred ABI.
                    items.add(new ResourceItem("Abi", Build.SUPPORTED_ABIS[0]));
                    // This text stays when no candidate file gives a usable reading or when any
                    // step inside the try throws.
                    String temperature = "n\\a";
                    try {
                        String []paths = {
                                "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
                                "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
                                "/sys/devices/virtual/thermal/thermal_zone1/temp",
                                "/sys/devices/virtual/thermal/thermal_zone0/temp",
                                "/sys/devices/virtual/hwmon/hwmon1/temp1_input",
                                "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
                                "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
                                "/sys/devices/platform/tegra_tmon/temp1_input",
                                "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/ext_temperature",
                                "/sys/devices/platform/tegra-tsensor/tsensor_temperature",
                                "/sys/devices/platform/s5p-tmu/temperature",
                                "/sys/devices/platform/s5p-tmu/curr_temp",
                                "/sys/devices/platform/s5p-tmu/temperature",
                                "/sys/devices/virtual/thermal/thermal_zone9/temp",
                                "/sys/class/thermal/thermal_zone0/temp",
                                "/sys/class/thermal/thermal_zone1/temp",
                                "/sys/class/thermal/thermal_zone3/temp",
                                "/sys/class/thermal/thermal_zone4/temp",
                                "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
                                "/sys/class/hwmon/hwmon0/temp1_input",
                                "/sys/class/hwmon/hwmonX/temp1_input",
                                "/sys/class/hwmon/hwmon0/device/temp1_input",
                                "/sys/kernel/debug/tegra_thermal/temp_tj",
                                "/sys/htc/cpu_temp",
                                "/sys/class/hwmon/hwmon0/device/temp1_input",
                                "/sys/class/hwmon/hwmon1/device/soc_temp_input",
                                "/sys/class/hwmon/hwmon2/device/soc_temp_input",
                                "/sys/devices/system/cpu/cpufreq/cput_attributes/cur_temp"
                        };
                        // Keeps the largest raw reading across all readable candidate files. Units
                        // differ between files, so scaling waits until the loop ends.
                        float maxValue = 0;
                        for (String path : paths) {
                            File file = new File(path);
                            // Paths that do not exist or cannot be read are skipped without error.
                            if (file.exists() && file.canRead()) {
                                StringBuilder text = new StringBuilder();
                                FileReader fileReader = new FileReader(file);
                                BufferedReader reader = new BufferedReader(fileReader);
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    text.append(line);
                                    text.append('\n');
                                }
                                reader.close();
                                String tempText = text.toString().trim();
                                // Only content made of digits alone counts, so negative or decimal
                                // readings are ignored. The lines are joined first, so a file with
                                // several lines fails this test even after trim.
                                if (tempText.matches("^[0-9]+$")) {
                                    float temp = Float.parseFloat(tempText.replaceAll("[^0-9.]+", ""));
                                    if (temp > maxValue) maxValue = temp;
                                }
                            }
                        }
                        // Scale the highest raw reading down and clamp it to 15..90. Without a
                        // reading the temperature stays "n\a".
                        if (maxValue > 0) {
                            // The divisions run in order and can chain. 45000 becomes 45, 4500
                            // becomes 45 and 350 becomes 35, while 123456 becomes 123.456 and then
                            // 12.3456, which the next clamp raises to 15.
                            if (maxValue > 10000) maxValue = maxValue/1000;
                            if (maxValue > 1000) maxValue = maxValue/100;
                            if (maxValue > 100) maxValue = maxValue/10;
                            if (maxValue < 15) maxValue = 15;
                            if (maxValue >= 90) maxValue = 90;
                            temperature = new DecimalFormat("##.##").format(maxValue) + "°C";
                        }
                    } catch (Exception ignored) {}
                    items.add(new ResourceItem("Temperature", temperature));
                    // getGlEsVersion gives the supported OpenGL ES version as a "major.minor"
                    // string.
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    ConfigurationInfo info = am.getDeviceConfigurationInfo();
                    items.add(new ResourceItem("OpenGl ES", info.getGlEsVersion()));
                    try {
                        // Each line of /proc/cpuinfo becomes a row, placed after the OpenGL ES
                        // row.
                        FileReader fileReader = new FileReader("/proc/cpuinfo");
                        BufferedReader reader = new BufferedReader(fileReader);
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Splits on every colon but shows only the first two parts, keeping
                            // their spacing, so "processor\t: 0" gives label "processor\t" and
                            // value " 0". Lines with no colon, or with nothing after it, become an
                            // empty row.
                            String[] strLine = line.split(":");
                            if (strLine.length <= 1) { items.add(new ResourceItem("", "")); } else {
                                items.add(new ResourceItem(strLine[0], strLine[1]));
                            }
                        }
                        reader.close();
                    } catch (Exception ignored) {}
                    break;
                }
                case "Sensors": {
                    binding.iconImage.setImageResource(R.drawable.ic_resource_sensor);
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    // TYPE_ALL asks for every sensor the device reports.
                    List<Sensor> deviceSensors = sm.getSensorList(Sensor.TYPE_ALL);
                    for (int i = 0;  i< deviceSensors.size(); i++) {
                        Sensor currentSensor = deviceSensors.get(i);
                        // Sensors are numbered from 1 in the order the list returns them.
                        items.add(new ResourceItem("Датчик-" + (i + 1), currentSensor.getName()));
                    }
                    break;
                }
            }
            // The adapter wraps the same items list that the cases and the battery receiver fill,
            // so later changes show once the adapter is notified.
            adapter = new ResourceAdapter(items);
            v animator = (v) binding.recyclerView.getItemAnimator();
            if (animator != null) {
                animator.g = false;
            }
            binding.recyclerView.setAdapter(adapter);
            // The ad is skipped when the stored is_premium flag is true or the Bundle has no
            // unit_id.
            if (!AppUtils.getBooleanPref("is_premium", false)) {
                String unitId = extras.getString("unit_id");
                if (unitId != null) {
                    adBannerLoader = new AdContainer(context);
                    // The banner layout from the binding is handed over as the ad's container
                    // before the unit id is set and loading starts.
                    adBannerLoader.container = binding.bannerLayout;
                    adBannerLoader.adView.setAdUnitId(unitId);
                    adBannerLoader.loadAd();
                }
            }
        }
        return binding.root;
    }

    // Clears the list and releases the ad and the binding
    @Override
    public void a0() {
        super.a0();
        // items is final and outlives the view, while Z only appends to it. Emptying it here keeps
        // a recreated view from showing the old rows twice.
        items.clear();
        if (adBannerLoader != null) adBannerLoader.destroy();
        binding = null;
    }

    // Drops the kept context
    @Override
    public void b0() {
        super.b0();
        // After this, code that reads context, such as Z, and j0 and p0 on the Battery screen,
        // must not run until S sets it again.
        context = null;
    }

    // Keeps the context the fragment is attached to
    @Override
    public void S(Context context) {
        super.S(context);
        // Kept in a field because Z, the receiver registration in p0 and the unregistration in j0
        // all need it.
        this.context = context;
    }

    // Stops battery updates and pauses the ad
    @Override
    public void j0() {
        super.j0();
        // The receiver was registered on the kept context and must be unregistered there. p0
        // registers it again.
        if (batteryReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so each j0 has to follow a matching p0.
            context.unregisterReceiver(batteryReceiver);
        }
        if (adBannerLoader != null) adBannerLoader.pause();
    }

    // Starts battery updates and resumes the ad
    @Override
    public void p0() {
        super.p0();
        if (batteryReceiver != null) {
            // batteryFilter is non-null whenever batteryReceiver is, since the Battery case sets
            // both.
            context.registerReceiver(batteryReceiver, batteryFilter);
        }
        if (adBannerLoader != null) adBannerLoader.resume();
    }
}
