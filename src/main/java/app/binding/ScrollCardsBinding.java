/*
 * Maps the views of a scrolling tools screen to named fields: five MaterialCardViews and eight
 * LinearLayouts under a ScrollView root. The constructor takes positional, generically named
 * arguments and assigns each one to a button field. The order of the arguments alone therefore
 * decides which view becomes which button.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.card.MaterialCardView;

public final class ScrollCardsBinding {

    public final MaterialCardView toolsAdContainer;

    public final MaterialCardView btnWidgetManager;

    public final MaterialCardView btnAppUsage;

    public final MaterialCardView btnResourceMonitor;

    public final MaterialCardView btnMemoryCleaner;

    public final LinearLayout btnStorage;

    public final LinearLayout btnSound;

    public final LinearLayout btnBattery;

    public final LinearLayout btnUsageAccess;

    public final LinearLayout btnDeviceInfo;

    public final LinearLayout btnDataUsage;

    public final ScrollView scrollView;

    public final LinearLayout btnAccessibility;

    public final LinearLayout btnAppInfo;

    public ScrollCardsBinding(ScrollView scrollView,
                              LinearLayout sectionOne,
                              LinearLayout sectionTwo,
                              MaterialCardView cardOne,
                              LinearLayout rowOne,
                              LinearLayout rowTwo,
                              LinearLayout rowThree,
                              MaterialCardView cardTwo,
                              MaterialCardView cardThree,
                              LinearLayout rowFour,
                              LinearLayout rowFive,
                              LinearLayout rowSix,
                              MaterialCardView cardFour,
                              MaterialCardView cardFive) {
        // Assignment follows the fields' alphabetical order. Sections one and two are
        // accessibility and app info, card one is app usage, and rows one to three are battery,
        // data usage and device info. Cards two and three are memory cleaner and resource monitor,
        // rows four to six are sound, storage and usage access, and cards four and five are the
        // widget manager and ad container.
        this.scrollView = scrollView;
        this.btnAccessibility = sectionOne;
        this.btnAppInfo = sectionTwo;
        this.btnAppUsage = cardOne;
        this.btnBattery = rowOne;
        this.btnDataUsage = rowTwo;
        this.btnDeviceInfo = rowThree;
        this.btnMemoryCleaner = cardTwo;
        this.btnResourceMonitor = cardThree;
        this.btnSound = rowFour;
        this.btnStorage = rowFive;
        this.btnUsageAccess = rowSix;
        this.btnWidgetManager = cardFour;
        this.toolsAdContainer = cardFive;
    }
}
