/*
 * Connects layout resource ids to their generated binding classes for the data binding runtime. A
 * static table, IDS, maps each of twelve layout resource ids to a small local id from 1 to 12.
 * getDataBinder looks a layout up there, checks the root view's tag against the expected tag
 * string and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * layout resource id, and convertBrIdToString turns a variable index into its name. Class
 * initialization runs the static block, so the table is filled before any lookup.
 */
package app.resource.ids;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import ch.bkw.homeenergy.R;

import app.databinding.DayMonthYearPickerBindingImpl;
import app.databinding.LandingBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MonthYearPickerBindingImpl;
import app.databinding.PickerNavigationBindingImpl;
import app.databinding.PickerNavigationSimpleBindingImpl;
import app.databinding.RetryBindingImpl;
import app.databinding.SerialNoBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SwipeWebViewBindingImpl;
import app.databinding.ViewPagerTabsBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.YearPickerBindingImpl;
import app.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean unmapped.
     */
    private static final int LAYOUT_ACTIVITYLANDING = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYSERIALNOACTIVATION = 3;

    private static final int LAYOUT_ACTIVITYSETTINGS = 4;

    private static final int LAYOUT_ACTIVITYSPLASH = 5;

    private static final int LAYOUT_FRAGMENTDATEPICKER = 6;

    private static final int LAYOUT_FRAGMENTTABBED = 7;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 8;

    private static final int LAYOUT_LAYOUTDATEPICKERJAHR = 9;

    private static final int LAYOUT_LAYOUTDATEPICKERMONAT = 10;

    private static final int LAYOUT_LAYOUTDATEPICKERTAG = 11;

    private static final int LAYOUT_LAYOUTHEADERDATEPICKER = 12;

    /**
     * Sized for the twelve entries put below; keys are layout resource ids, values are the local
     * ids above.
     */
    public static final SparseIntArray IDS = new SparseIntArray(12);

    static {
        // Runs once at class load, so the table is complete before any getDataBinder call can read
        // it.
        DataBinderMapper.IDS.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
        DataBinderMapper.IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        DataBinderMapper.IDS.put(R.layout.activity_serial_no_activation, LAYOUT_ACTIVITYSERIALNOACTIVATION);
        DataBinderMapper.IDS.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        DataBinderMapper.IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        DataBinderMapper.IDS.put(R.layout.fragment_datepicker, LAYOUT_FRAGMENTDATEPICKER);
        DataBinderMapper.IDS.put(R.layout.fragment_tabbed, LAYOUT_FRAGMENTTABBED);
        DataBinderMapper.IDS.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        DataBinderMapper.IDS.put(R.layout.layout_date_picker_jahr, LAYOUT_LAYOUTDATEPICKERJAHR);
        DataBinderMapper.IDS.put(R.layout.layout_date_picker_monat, LAYOUT_LAYOUTDATEPICKERMONAT);
        DataBinderMapper.IDS.put(R.layout.layout_date_picker_tag, LAYOUT_LAYOUTDATEPICKERTAG);
        DataBinderMapper.IDS.put(R.layout.layout_header_date_picker, LAYOUT_LAYOUTHEADERDATEPICKER);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Sized for exactly one dependency, the base-adapters mapper, which the data binding
        // runtime consults alongside this one.
        final ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Example: R.layout.activity_main maps to 2, the
     * view's tag must equal layout/activity_main_0, and a MainBindingImpl is returned; any other
     * tag for that layout throws IllegalArgumentException naming the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // A layout id that was never put gives 0 and falls through to return null.
        final int localizedLayoutId = DataBinderMapper.IDS.get(layoutId);
        // A mapped layout always has a local id from 1 to 12, so this test alone tells mapped from
        // unmapped.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check applies only to mapped layouts; an unmapped layout returns null even
            // for an untagged view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns or throws, so no case falls through into the next one.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYLANDING: {
                    if ("layout/activity_landing_0".equals(tag)) {
                        return new LandingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_landing is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_main is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYSERIALNOACTIVATION: {
                    if ("layout/activity_serial_no_activation_0".equals(tag)) {
                        return new SerialNoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_serial_no_activation is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_settings is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new RetryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_splash is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTDATEPICKER: {
                    if ("layout/fragment_datepicker_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_datepicker is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTABBED: {
                    if ("layout/fragment_tabbed_0".equals(tag)) {
                        return new ViewPagerTabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_tabbed is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTWEBVIEW: {
                    if ("layout/fragment_webview_0".equals(tag)) {
                        return new SwipeWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_webview is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTDATEPICKERJAHR: {
                    if ("layout/layout_date_picker_jahr_0".equals(tag)) {
                        return new YearPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_date_picker_jahr is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTDATEPICKERMONAT: {
                    if ("layout/layout_date_picker_monat_0".equals(tag)) {
                        return new MonthYearPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_date_picker_monat is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTDATEPICKERTAG: {
                    if ("layout/layout_date_picker_tag_0".equals(tag)) {
                        return new DayMonthYearPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_date_picker_tag is invalid. Received: ", tag));
                }
                // This layout is the one here with two accepted tags, each built by its own
                // binding class.
                case LAYOUT_LAYOUTHEADERDATEPICKER: {
                    if ("layout/layout_header_date_picker_0".equals(tag)) {
                        return new PickerNavigationBindingImpl(bindingComponent, view);
                    }
                    // landscape variant of the same layout
                    if ("layout-land/layout_header_date_picker_0".equals(tag)) {
                        return new PickerNavigationSimpleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_header_date_picker is invalid. Received: ", tag));
                }
            }
        }
        // Reached for a layout id missing from IDS, since every local id the static block puts has
        // a case that returns or throws.
        return null;
    }

    /**
     * Overload for a layout whose root is several views: after the same tag check on the first
     * view, it returns null for every layout in this table.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // A null or empty array gives null before any lookup, which also keeps views[0] from going
        // out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = DataBinderMapper.IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on the other views are not checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The tags getDataBinder accepts, each with its layout; any other tag gives 0.
     */
    @Override
    public int getLayoutId(final String tag) {
        // Switching on a null String throws NullPointerException, so null is turned into 0 here
        // first.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // Each tag starts with the resource folder, layout or layout-land, and ends in _0, the
            // same strings getDataBinder compares against.
            case "layout/activity_landing_0": return R.layout.activity_landing;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_serial_no_activation_0": return R.layout.activity_serial_no_activation;
            case "layout/activity_settings_0": return R.layout.activity_settings;
            case "layout/activity_splash_0": return R.layout.activity_splash;
            case "layout/fragment_datepicker_0": return R.layout.fragment_datepicker;
            case "layout/fragment_tabbed_0": return R.layout.fragment_tabbed;
            case "layout/fragment_webview_0": return R.layout.fragment_webview;
            case "layout/layout_date_picker_jahr_0": return R.layout.layout_date_picker_jahr;
            case "layout/layout_date_picker_monat_0": return R.layout.layout_date_picker_monat;
            case "layout/layout_date_picker_tag_0": return R.layout.layout_date_picker_tag;
            // Both tags map to one layout id, matching the two tags getDataBinder accepts for it.
            case "layout/layout_header_date_picker_0":
            case "layout-land/layout_header_date_picker_0": return R.layout.layout_header_date_picker;
            default: return 0;
        }
    }

    /**
     * Names of the variable ids the binding classes use in setVariable and notifyPropertyChanged.
     */
    private static final String[] VARIABLE_NAMES = {"_all", "clickListener", "onRetryClickListener", "retryVisible", "pagerAdapter", "enabled", "viewModel"};

    @Override
    public String convertBrIdToString(final int localId) {
        // Indexes the array directly behind a bounds check: 6 gives viewModel, 0 gives _all, and
        // -1 or 7 give null.
        return localId >= 0 && localId < VARIABLE_NAMES.length ? VARIABLE_NAMES[localId] : null;
    }
}
