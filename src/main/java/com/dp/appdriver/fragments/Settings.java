/*
 * Builds a settings screen with a dark-mode switch, a hide option and a group of colour radio
 * buttons, and keeps those widgets in step with stored preferences. Z binds every required view
 * into a SettingsBinding, loads the saved values into the widgets and attaches listeners. For
 * non-premium users it also creates a banner ad. onClick flips a setting and saves it; for dark
 * mode it also asks the ThemeListener taken from the context in S to refresh, then recolours
 * tagged views through applyThemeToViews. a0, b0, j0 and p0 release, clear, pause and resume what
 * was set up.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.n.b.m;

import app.actions.ColorSelectedListener;
import app.ads.AdContainer;
import app.binding.SettingsBinding;
import app.callbacks.ThemeListener;
import c.c.b.d.a_2;

import com.dp.appdriver.App;
import com.dp.appdriver.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import app.util.AppUtils;

public class Settings extends m implements View.OnClickListener {

    public final int[] colorOptions = {
            R.color.color_yellow,
            R.color.color_pink,
            R.color.color_blue,
            R.color.color_green,
            R.color.color_orange
    };
    public SettingsBinding binding;
    public Context context;
    public ThemeListener themeListener;
    public AdContainer adBanner;

    /**
     * Walks the view tree depth first. A nested ViewGroup is recursed into and is never recoloured
     * itself. A leaf view is matched by its string tag: "primary" and "secondary" must be
     * MaterialTextView and "icon" must be ImageView, or the cast throws ClassCastException. Leaves
     * with no tag or another tag stay unchanged. Each colour is read through a_2.l with
     * binding.root and a theme attribute, so binding must be set before this runs.
     */
    public final void applyThemeToViews(ViewGroup layout) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup)
                applyThemeToViews((ViewGroup) child);
            else {
                Object tag = child.getTag();
                if (tag == null)
                    continue;
                // A tag that is not a String never equals these literals, so it falls through
                // every branch and nothing changes.
                if (tag.equals("primary"))
                    ((MaterialTextView) child).setTextColor(a_2.l(binding.root, R.attr.attr_primary_text));
                else if (tag.equals("secondary"))
                    ((MaterialTextView) child).setTextColor(a_2.l(binding.root, R.attr.attr_secondary_text));
                else if (tag.equals("divider"))
                    child.setBackgroundColor(a_2.l(binding.root, R.attr.attr_divider));
                else if (tag.equals("icon"))
                    ((ImageView) child).setImageTintList(ColorStateList.valueOf(a_2.l(binding.root, R.attr.attr_icon)));
            }
        }
    }

    @Override
    public View Z(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId is set before each lookup, so if one returns null the exception at the end
        // names that view.
        int missingId = R.id.btn_color_1;
        RadioButton colorButton1 = (RadioButton) view.findViewById(R.id.btn_color_1);
        if (colorButton1 != null) {
            missingId = R.id.btn_color_2;
            RadioButton colorButton2 = (RadioButton) view.findViewById(R.id.btn_color_2);
            if (colorButton2 != null) {
                missingId = R.id.btn_dark_mode;
                ConstraintLayout darkModeLayout = (ConstraintLayout) view.findViewById(R.id.btn_dark_mode);
                if (darkModeLayout != null) {
                    missingId = R.id.btn_hide;
                    ConstraintLayout hideLayout = (ConstraintLayout) view.findViewById(R.id.btn_hide);
                    if (hideLayout != null) {
                        missingId = R.id.cb_hide;
                        MaterialCheckBox hideCheckBox = (MaterialCheckBox) view.findViewById(R.id.cb_hide);
                        if (hideCheckBox != null) {
                            missingId = R.id.color_3;
                            RadioButton colorButton3 = (RadioButton) view.findViewById(R.id.color_3);
                            if (colorButton3 != null) {
                                missingId = R.id.color_4;
                                RadioButton colorButton4 = (RadioButton) view.findViewById(R.id.color_4);
                                if (colorButton4 != null) {
                                    missingId = R.id.color_5;
                                    RadioButton colorButton5 = (RadioButton) view.findViewById(R.id.color_5);
                                    if (colorButton5 != null) {
                                        missingId = R.id.colorGroup;
                                        RadioGroup colorGroup = (RadioGroup) view.findViewById(R.id.colorGroup);
                                        if (colorGroup != null) {
                                            missingId = R.id.imageView1;
                                            ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
                                            if (imageView1 != null) {
                                                missingId = R.id.imageView2;
                                                ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
                                                if (imageView2 != null) {
                                                    missingId = R.id.imageView5;
                                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.imageView5);
                                                    if (imageView5 != null) {
                                                        missingId = R.id.settings_banner;
                                                        RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(R.id.settings_banner);
                                                        if (bannerLayout != null) {
                                                            missingId = R.id.sw_dark_mode;
                                                            SwitchCompat darkModeSwitch = (SwitchCompat) view.findViewById(R.id.sw_dark_mode);
                                                            if (darkModeSwitch != null) {
                                                                missingId = R.id.textView1;
                                                                TextView textView1 = (TextView) view.findViewById(R.id.textView1);
                                                                if (textView1 != null) {
                                                                    missingId = R.id.textView2;
                                                                    TextView textView2 = (TextView) view.findViewById(R.id.textView2);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.textView4;
                                                                        TextView textView4 = (TextView) view.findViewById(R.id.textView4);
                                                                        if (textView4 != null) {
                                                                            missingId = R.id.title_appearance;
                                                                            TextView appearanceTitle = (TextView) view.findViewById(R.id.title_appearance);
                                                                            if (appearanceTitle != null) {
                                                                                missingId = R.id.title_general;
                                                                                TextView generalTitle = (TextView) view.findViewById(R.id.title_general);
                                                                                if (generalTitle != null) {
                                                                                    // Reached only when every lookup succeeded; the
                                                                                    // inflated root is cast to ConstraintLayout for the
                                                                                    // binding.
                                                                                    binding = new SettingsBinding((ConstraintLayout) view, colorButton1,
                                                                                            colorButton2, darkModeLayout, hideLayout, hideCheckBox, colorButton3,
                                                                                            colorButton4, colorButton5, colorGroup, imageView1, imageView2,
                                                                                            imageView5, bannerLayout, darkModeSwitch, textView1, textView2,
                                                                                            textView4, appearanceTitle, generalTitle);
                                                                                    // The widgets show the saved prefs. If nothing was
                                                                                    // stored yet, night mode defaults to off and hide
                                                                                    // defaults to on.
                                                                                    binding.switchView.setChecked(AppUtils.getBooleanPref("night_mode", false));
                                                                                    binding.checkBox.setChecked(AppUtils.getBooleanPref("hide_appdriver", true));
                                                                                    // Both whole rows go to this object's onClick, which
                                                                                    // toggles the widget inside the row from code.
                                                                                    binding.darkModeLayout.setOnClickListener(this);
                                                                                    binding.hideLayout.setOnClickListener(this);
                                                                                    // The color pref is a child index within the radio
                                                                                    // group, not a view id. A stored 2 checks the third
                                                                                    // child through its id, and the default 0 checks the
                                                                                    // first. This happens before the listener is
                                                                                    // attached on the next line, so restoring the saved
                                                                                    // choice does not reach ColorSelectedListener.
                                                                                    binding.radioGroup.check(binding.radioGroup.getChildAt(
                                                                                            AppUtils.getIntPref("color", 0)
                                                                                    ).getId());
                                                                                    // The listener gets this fragment, so later colour
                                                                                    // changes are handled with access to it.
                                                                                    binding.radioGroup.setOnCheckedChangeListener(new ColorSelectedListener(this));

                                                                                    // Unlike the service list, there is no bundle or
                                                                                    // unit-id check here. Every non-premium user gets an
                                                                                    // ad container whose unit id comes from getUnitId,
                                                                                    // and adBanner stays null only for premium users.
                                                                                    if (!AppUtils.getBooleanPref("is_premium", false)) {
                                                                                        AdContainer container1 = new AdContainer(context);
                                                                                        // The banner layout is given to the container before
                                                                                        // loadAd is called.
                                                                                        container1.container = binding.bannerLayout;
                                                                                        String unitId = getUnitId();
                                                                                        container1.adView.setAdUnitId(unitId);
                                                                                        container1.loadAd();
                                                                                        this.adBanner = container1;
                                                                                    }

                                                                                    return binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId holds that view's id, reported by
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        // Destroys the ad, if one was made, and drops the binding; onClick and applyThemeToViews
        // use binding.
        O = true;
        if (adBanner != null) {
            adBanner.destroy();
        }
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        // Clears both references that S set from the same context, so neither is kept after this
        // point.
        context = null;
        themeListener = null;
    }

    @Override
    public void j0() {
        // Pauses the ad only if Z created one.
        O = true;
        if (adBanner != null) {
            adBanner.pause();
        }
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by identity against the bound views. Each branch reads the widget's
        // current state, inverts it, shows it and saves it under its pref key.
        if (v == binding.darkModeLayout) {
            boolean nightMode = !binding.switchView.isChecked();
            binding.switchView.setChecked(nightMode);
            AppUtils.putBooleanPref("night_mode", nightMode);
            // refreshTheme runs before the background and the tagged views are recoloured from
            // theme attributes, so those lookups happen after the listener has refreshed.
            themeListener.refreshTheme();
            binding.root.setBackgroundColor(a_2.l(binding.root, R.attr.attr_background));
            applyThemeToViews(binding.root);
            // The ripple follows the new state: turning night mode on gives both rows
            // ripple_effect_dark, and turning it off gives ripple_effect_light.
            int ripple = nightMode ? R.drawable.ripple_effect_dark : R.drawable.ripple_effect_light;
            binding.darkModeLayout.setBackgroundResource(ripple);
            binding.hideLayout.setBackgroundResource(ripple);
            // Sets the shared static flag App.needsRefresh; nothing here clears it.
            App.needsRefresh = true;
        } else if (v == binding.hideLayout) {
            // The hide toggle only updates the check box and its pref; it does not refresh the
            // theme or recolour anything.
            boolean hide = !binding.checkBox.isChecked();
            binding.checkBox.setChecked(hide);
            AppUtils.putBooleanPref("hide_appdriver", hide);
        }
    }

    @Override
    public void p0() {
        O = true;
        // Resumes the ad only if Z created one.
        if (adBanner != null) {
            adBanner.resume();
        }
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
        // The context must implement ThemeListener, or this cast throws ClassCastException;
        // onClick calls refreshTheme on it.
        themeListener = (ThemeListener) context;
    }

    /**
     * Implemented in native code; Z passes its result to the ad view as the banner unit id.
     */
    public final native String getUnitId();
}
