/*
 * Builds a province and city chooser in an AlertDialog from a string array resource. The
 * constructor splits each entry once into parallel arrays, mProvinces[i] with its cities
 * mCities[i]. ShowDialog creates fresh wheels, keeps the city wheel in step with the province
 * wheel through a change listener and preselects the place read from a TextView. On OK it passes
 * the two names, joined by a space, to the listener set with setClickCityListen.
 */
package com.yl.lib.widget.wheelcity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lib.R;

/**
 * A province wheel and a city wheel (res/values array wheelcity_cities: "province|city,city,...");
 * confirming hands "province city" to the ClickCityListen.
 */
public class CityPickerDialog {

    public interface ClickCityListen {
        void ChooseCityListen(String city);
    }

    private final Context mContext;
    private final String[] mProvinces;
    private final String[][] mCities;
    private ClickCityListen mListen;

    public CityPickerDialog(Context context) {
        mContext = context;
        String[] entries = context.getResources().getStringArray(R.array.wheelcity_cities);
        mProvinces = new String[entries.length];
        mCities = new String[entries.length][];
        for (int i = 0; i < entries.length; i++) {
            // The bar is escaped because split takes a regular expression, where a bare | means
            // alternation; "A|x,y" gives province "A" and cities ["x", "y"].
            String[] parts = entries[i].split("\\|");
            mProvinces[i] = parts[0];
            mCities[i] = parts[1].split(",");
        }
    }

    public void setClickCityListen(ClickCityListen listen) {
        mListen = listen;
    }

    /**
     * Wraps an array as a WheelAdapter, item i being items[i].
     */
    private static WheelAdapter adapter(final String[] items) {
        return new WheelAdapter() {
            @Override
            public String getItem(int index) {
                return items[index];
            }

            @Override
            public int getItemsCount() {
                return items.length;
            }

            @Override
            public int getMaximumLength() {
                int max = 0;
                for (String item : items) {
                    max = Math.max(max, item.length());
                }
                return max;
            }
        };
    }

    /** Shows the wheels, starting at the place the TextView shows if it is in the list. */
    public void ShowDialog(TextView current) {
        final WheelView province = new WheelView(mContext);
        final WheelView city = new WheelView(mContext);
        province.setAdapter(adapter(mProvinces));
        city.setAdapter(adapter(mCities[0]));
        province.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Replacing the adapter resets the city wheel to index 0, so each newly chosen
                // province starts at its first city.
                city.setAdapter(adapter(mCities[newValue]));
            }
        });
        // A null TextView is treated as empty text, so the matching below runs without it.
        String shown = current == null ? "" : current.getText().toString();
        for (int i = 0; i < mProvinces.length; i++) {
            // The province is matched by prefix and the city by suffix, so "A x" picks province A,
            // then city x. The loops don't stop early, so when several names match, the last one
            // in the list wins.
            if (shown.startsWith(mProvinces[i])) {
                province.setCurrentItem(i);
                // The city wheel gets this province's cities before the suffix match picks an
                // index among them.
                city.setAdapter(adapter(mCities[i]));
                for (int j = 0; j < mCities[i].length; j++) {
                    if (shown.endsWith(mCities[i][j])) {
                        city.setCurrentItem(j);
                    }
                }
            }
        }
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives each wheel half of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(province, params);
        layout.addView(city, params);
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton(R.string.wheelcity_cancel, null)
                .setPositiveButton(R.string.wheelcity_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int p = province.getCurrentItem();
                        if (mListen != null) {
                            // Both indexes are read at click time; the city index points into the
                            // chosen province's cities because every province change swaps the
                            // city adapter.
                            mListen.ChooseCityListen(mProvinces[p] + " " + mCities[p][city.getCurrentItem()]);
                        }
                    }
                })
                .show();
    }
}
