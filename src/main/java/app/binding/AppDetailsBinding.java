/*
 * Holds already-found views of the app details screen in final fields, so screen code reaches them
 * without lookups. The constructor only stores its arguments: it inflates nothing and checks
 * nothing, so a null argument stays null in its field. Some fields share one view object.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of the app details screen: icon, label, package, version, dates, install location and
 * sizes, the activities, permissions and services rows, the usage-access button, the native ad
 * container and the actions button.
 */
public final class AppDetailsBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    /**
     * Takes the constructor's label argument, which is the fourth parameter, not the second.
     */
    public final TextView titleText;
    public final TextView locationText;
    public final TextView packageText;
    public final TextView sizeText;
    public final TextView lastUpdateText;
    public final TextView versionText;
    public final TextView installDateText;
    /**
     * Same object as sizeText, since both are assigned sizeView, so text set through either field
     * changes one view.
     */
    public final TextView appSizeText;
    public final TextView cacheSizeText;
    public final TextView dataSizeText;
    /**
     * Same object as cacheSizeText; dataView is likewise the same object as dataSizeText.
     */
    public final TextView cacheView;
    public final TextView dataView;
    /**
     * Takes infoCache; dataLabel below takes infoData.
     */
    public final TextView cacheLabel;
    public final TextView dataLabel;
    public final LinearLayout activitiesButton;
    public final LinearLayout permissionsButton;
    public final LinearLayout servicesButton;
    /**
     * Takes the usageButton argument.
     */
    public final ImageView btnUsage;
    /**
     * Takes nativeContainer, the RelativeLayout argument.
     */
    public final RelativeLayout appinfoNative;
    /**
     * Takes the fab argument.
     */
    public final ExtendedFloatingActionButton launchManageButton;
    public final ScrollView scrollView;

    /**
     * Arguments in the order of the view ids: label is appinfo_label, location appinfo_location
     * and so on.
     */
    public AppDetailsBinding(ConstraintLayout root, ImageView appIcon, TextView installDate, TextView label,
                              TextView lastUpdate, TextView location, RelativeLayout nativeContainer,
                              TextView packageView, TextView versionView, LinearLayout activitiesButton,
                              LinearLayout permissionsButton, LinearLayout servicesButton, ImageView usageButton,
                              TextView cacheView, TextView dataView, ExtendedFloatingActionButton fab,
                              TextView infoCache, TextView infoData, ScrollView scrollView, TextView sizeView) {
        // Fields are assigned in field order rather than parameter order, so match each field to
        // its parameter name when editing.
        this.root = root;
        this.icon = appIcon;
        this.titleText = label;
        this.locationText = location;
        this.packageText = packageView;
        this.sizeText = sizeView;
        this.lastUpdateText = lastUpdate;
        this.versionText = versionView;
        this.installDateText = installDate;
        this.appSizeText = sizeView;
        this.cacheSizeText = cacheView;
        this.dataSizeText = dataView;
        this.cacheView = cacheView;
        this.dataView = dataView;
        this.cacheLabel = infoCache;
        this.dataLabel = infoData;
        this.activitiesButton = activitiesButton;
        this.permissionsButton = permissionsButton;
        this.servicesButton = servicesButton;
        this.btnUsage = usageButton;
        this.appinfoNative = nativeContainer;
        this.launchManageButton = fab;
        this.scrollView = scrollView;
    }
}
